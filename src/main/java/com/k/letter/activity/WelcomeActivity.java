/*
 * After two seconds, or earlier when skip is tapped, next reads the IsLogin flag, opens
 * MainActivity when it is set and LoginActivity otherwise, then closes the launcher.
 */
package com.k.letter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dlhh.hh4.R;
import com.k.base.utils.SharedPreferencesUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Launcher: shows the start picture, then opens home when logged in, else login.
 */
public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.app_start_ad_iv)
    ImageView appStartAdIv;
    @BindView(R.id.app_start_ad_skip)
    TextView appStartAdSkip;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        fullScreen(false);
        appStartAdSkip.setOnClickListener(v -> next());
        handler.postDelayed(this::next, 2000);
    }

    private void next() {
        // Cancels the pending timer so a skip tap followed by the delayed call cannot open the
        // next screen twice.
        handler.removeCallbacksAndMessages(null);
        // After the first call has finished the activity, any later call stops here.
        if (isFinishing()) {
            return;
        }
        boolean isLogin = SharedPreferencesUtil.getSPBoolean("IsLogin", "isLogin");
        startActivity(new Intent(this, isLogin ? MainActivity.class : LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing queued callbacks keeps next from running after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
