package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

public class ConfigParser
{
    long dailyShowCap,dailyClickCap,appLaunch,randomNumberCap,showByCount,delay;
    String network,adUnitId;

    /*
    ConfigParser(String config)
    Parses the config string and unwrap the values
    Format<@>dailyShowCap,dailyClickCap,appLaunch,randomNumberCap,showByCount,delay,network,adUnitId
    Input string format in all this cases should follow the above sequence
    With fewer than eight values, or when a check fails, all values are reset to zero or empty
     */
    public ConfigParser(String config)
    {
        //When initializing a class, unwrap it's config into individual variables
        String[] configlist= config.split(",");
        if(configlist.length>7)
        {
            //enough values - lets check and extract them..
            if(isNumeric(configlist[0].replace(" ", "")) && //dailyShowCap
                    isNumeric(configlist[1].replace(" ", "")) && //dailyClickCap
                    isNumeric(configlist[2].replace(" ", "")) && //appLaunch
                    isNumeric(configlist[3].replace(" ", "")) && //randomNumberCap
                    isNumeric(configlist[4].replace(" ", "")) && //showByCount
                    isNumeric(configlist[5].replace(" ", ""))) //delay
            {
                //Config tests are met. lets just continue
                dailyShowCap=Long.parseLong(configlist[0].replace(" ",""));
                dailyClickCap=Long.parseLong(configlist[1].replace(" ",""));
                appLaunch=Long.parseLong(configlist[2].replace(" ",""));
                randomNumberCap=Long.parseLong(configlist[3].replace(" ",""));
                showByCount=Long.parseLong(configlist[4].replace(" ",""));
                if(showByCount<1)
                    showByCount=1; //in case malformated...
                delay=Long.parseLong(configlist[5].replace(" ",""));
                network=configlist[6].replace(" ","").toLowerCase();
                adUnitId=configlist[7].replace(" ","");
            }
            else
            {
                dailyShowCap=0;
                dailyClickCap=0;
                appLaunch=0;
                randomNumberCap=0;
                showByCount=0;
                delay=0;
                network="";
                adUnitId="";
            }
        }
        else
        {
            dailyShowCap=0;
            dailyClickCap=0;
            appLaunch=0;
            randomNumberCap=0;
            showByCount=0;
            delay=0;
            network="";
            adUnitId="";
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
