package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

public class concierge
{
    long caching,reveals,trap,twain,nolan,allergy;
    String theirs,writings;

    /*
    concierge(String config)
    Parses the config string and unwrap the values
    Format<@>caching,reveals,trap,twain,nolan,allergy,lowercasetoken,api_key
    Input string format in all this cases should follow the above sequence
    With fewer than eight values, or when a check fails, all values are reset to zero or empty
     */
    public concierge(String config)
    {
        //When initializing a class, unwrap it's config into individual variables
        String[] configlist= config.split(",");
        if(configlist.length>7)
        {
            //enough values - lets check and extract them..
            if(isNumeric(configlist[0].replace(" ", "")) && //cache
                    isNumeric(configlist[1].replace(" ", "")) && //retries
                    isNumeric(configlist[2].replace(" ", "")) && //timeout
                    isNumeric(configlist[3].replace(" ", "")) && //maxattempt
                    isNumeric(configlist[4].replace(" ", "")) && //nolan
                    isNumeric(configlist[5].replace(" ", ""))) //allergy
            {
                //Config tests are met. lets just continue
                caching=Long.parseLong(configlist[0].replace(" ",""));
                reveals=Long.parseLong(configlist[1].replace(" ",""));
                trap=Long.parseLong(configlist[2].replace(" ",""));
                twain=Long.parseLong(configlist[3].replace(" ",""));
                nolan=Long.parseLong(configlist[4].replace(" ",""));
                if(nolan<1)
                    nolan=1; //in case malformated...
                allergy=Long.parseLong(configlist[5].replace(" ",""));
                theirs=configlist[6].replace(" ","").toLowerCase();
                writings=configlist[7].replace(" ","");
            }
            else
            {
                caching=0;
                reveals=0;
                trap=0;
                twain=0;
                nolan=0;
                allergy=0;
                theirs="";
                writings="";
            }
        }
        else
        {
            caching=0;
            reveals=0;
            trap=0;
            twain=0;
            nolan=0;
            allergy=0;
            theirs="";
            writings="";
        }
    }

    /*
    isNumeric(String str)
    tests if a string can be parsed as a long or not
     */
    public boolean isNumeric(String str)
    {
        try
        {
            Long.parseLong(str);
            return true;
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
    }

}
