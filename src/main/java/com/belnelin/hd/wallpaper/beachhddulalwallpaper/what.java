/*
 * Pairs a long value with a nested shines object; it has no behavior.
 */
package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

public class what {
    public long brett;
    public shines anabolic;
}
