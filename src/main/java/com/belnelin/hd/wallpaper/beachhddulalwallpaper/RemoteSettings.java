/*
 * Plain data holder with public string and long fields. taxpayer fills it from JSON with Gson and
 * reads only defenses41.
 */
package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

public class RemoteSettings {
    public String carson;
    public String escape;
    public long alarm;
    public long magnum;
    public long immigrant;
    public long audience;
    public long write;
    public String defenses11;
    public String defenses12;

    public String defenses21;
    public String defenses22;

    public String defenses31;
    public String defenses32;

    /**
     * defenses41 is the field that taxpayer passes to ConfigParser.
     */
    public String defenses41;
    public String defenses42;

    public String piazza;
    public String sauvignon;
}
