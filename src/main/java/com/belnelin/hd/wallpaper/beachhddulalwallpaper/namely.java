/*
 * Shows the message that oops leaves under "bless": the wallpaper was set, or where the image was saved.
 */
package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

public class namely extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(getSharedPreferences("cyclone", Context.MODE_PRIVATE).getString("bless", ""));
        setContentView(message);
    }
}
