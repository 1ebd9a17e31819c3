/*
 * The remote entry: its version (brett) and its settings (anabolic); it has no behavior.
 */
package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

public class RemoteEntry {
    public long brett;
    public RemoteSettings anabolic;
}
