/*
 * Shows a full-screen, title-less screen with one centred line of white 20sp text taken from the
 * "karun" extra. When the "cmos" extra is positive, it closes itself after that many milliseconds
 * with RESULT_OK and an intent that holds an empty string under the key stored as "tommy". On
 * creation it also copies the "shirshirchandra" preference into "nirad", the marker that
 * sumitra.onResume compares with its alternateMarker to decide whether to stay open when this
 * screen returns.
 */
package com.LordeTra.love.mood.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class haraksa extends Activity {
    long durationMillis;
    String message;
    String resultKey;
    Bundle extras;
    SharedPreferences prefs;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.extras = getIntent().getExtras();

        // With no extras the delay is zero, so no timer is made and the screen stays until
        // something else closes it.
        if (this.extras == null) {
            this.durationMillis = 0;
            this.message = "";
        } else {
            this.durationMillis = this.extras.getLong("cmos");
            this.message = this.extras.getString("karun");
        }

        this.prefs = getSharedPreferences("mansfield", 0);
        this.resultKey = this.prefs.getString("tommy", "");
        getSharedPreferences("mansfield", 0).edit().putString("nirad", this.prefs.getString("shirshirchandra", "")).apply();

        // Both window calls must come before setContentView, because requesting a window feature
        // after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout container = new RelativeLayout(this);
        TextView text = new TextView(this);

        container.setLayoutParams( new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        text.setText(this.message);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        text.setTextColor(Color.WHITE);
        
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        
        container.addView(text, textParams);
        setContentView(container);

        // Finish with a result after the given delay
        if (this.durationMillis > 0) {
            // The tick interval equals the whole duration and onTick is empty, so only onFinish
            // does any work.
            this.timer = new CountDownTimer(this.durationMillis, this.durationMillis) {
                
                public void onTick(long remainingMillis) {
                }

                public void onFinish() {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(haraksa.this.resultKey, "");
                    haraksa.this.setResult(RESULT_OK, resultIntent);
                    haraksa.this.finish();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from calling setResult and finish on an activity already being
        // destroyed. The timer is null when the delay was zero or less.
        if (this.timer != null) this.timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
