package com.LordeTra.love.mood.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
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

        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);

        RelativeLayout container = new RelativeLayout(this);
        TextView text = new TextView(this);

        container.setLayoutParams( new RelativeLayout.LayoutParams(-1, -1));
        text.setText(this.message);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        text.setTextColor(-1);
        
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
        textParams.addRule(13, -1);
        
        container.addView(text, textParams);
        setContentView(container);

        // Finish with a result after the given delay
        if (this.durationMillis > 0) {
            this.timer = new CountDownTimer(this.durationMillis, this.durationMillis) {
                
                public void onTick(long remainingMillis) {
                }

                public void onFinish() {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(haraksa.this.resultKey, "");
                    haraksa.this.setResult(-1, resultIntent);
                    haraksa.this.finish();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (this.timer != null) this.timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
