package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

public class ConfigParser
{
    long cacheSeconds,retryCount,timeoutMs,maxAttempts,minInterval,delay;
    String lowerKey,key;

    /*
    ConfigParser(String config)
    Parses the config string and unwrap the values
    Format<@>cacheSeconds,retryCount,timeoutMs,maxAttempts,minInterval,delay,lowercasetoken,api_key
    Input string format in all this cases should follow the above sequence
    With fewer than eight values, or when the first checks fail, all values are reset to zero or empty
     */
    public ConfigParser(String config)
    {
        //When initializing a class, unwrap it's config into individual variables
        String[] configlist= config.split(",");
        if(configlist.length>7)
        {
            //enough values - lets check and extract them..
            if(isNumeric(configlist[0].replace(" ", "")) && //cache
                    isNumeric(configlist[1].replace(" ", "")) && //retries
                    isNumeric(configlist[2].replace(" ", "")) && //timeout
                    !configlist[3].replace(" ","").equals("") && //maxattempt
                    !configlist[4].replace(" ","").equals("")) //minInterval
            {
                //Config tests are met. lets just continue
                cacheSeconds=Long.parseLong(configlist[0].replace(" ",""));
                retryCount=Long.parseLong(configlist[1].replace(" ",""));
                timeoutMs=Long.parseLong(configlist[2].replace(" ",""));
                maxAttempts=Long.parseLong(configlist[3].replace(" ",""));
                minInterval=Long.parseLong(configlist[4].replace(" ",""));
                if(minInterval<1)
                    minInterval=1; //in case malformated...
                delay=Long.parseLong(configlist[5].replace(" ",""));
                lowerKey=configlist[6].replace(" ","").toLowerCase();
                key=configlist[7].replace(" ","");
            }
            else
            {
                cacheSeconds=0;
                retryCount=0;
                timeoutMs=0;
                maxAttempts=0;
                minInterval=0;
                delay=0;
                lowerKey="";
                key="";
            }
        }
        else
        {
            cacheSeconds=0;
            retryCount=0;
            timeoutMs=0;
            maxAttempts=0;
            minInterval=0;
            delay=0;
            lowerKey="";
            key="";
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
