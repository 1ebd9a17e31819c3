/*
 * Delay screen before an ad: AdManager starts it for a result with the extras "swan" (milliseconds)
 * and "curriculum" (the text shown). After the delay it returns RESULT_OK and closes.
 */
package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

public class sermons extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(getIntent().getStringExtra("curriculum"));
        setContentView(message);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("swan", 0L));
    }
}
