package com.k.letter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dlhh.hh4.R;
import com.k.letter.databinding.ActivityMainBinding;
import com.k.letter.fragment.MessageFragment;

import java.util.HashMap;

import app.login.LoginPresenter;
import app.login.LoginViewAdapter;
import base.common.core.util.AccountStore;

/**
 * Home (route /app/main): buttons to the app's screens; opens /app/download when its download
 * extra asks, and logs in to the server when no account is stored; lists messages once one is.
 */
public class MainActivity extends BaseActivity {
    public ActivityMainBinding mainBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mainBinding.setMainHandler(new MainHandler());
        fullScreen(false);
        Intent intent = getIntent();
        if (intent.getBooleanExtra("download", false)) {
            ARouter.getInstance().build("/app/download")
                    .withLong("tailId", intent.getLongExtra("tailId", 0))
                    .withString("image_url", intent.getStringExtra("image_url"))
                    .withString("download_url", intent.getStringExtra("download_url"))
                    .navigation(this);
        }
        LoginResponse account = AccountStore.getLoginResponse();
        if (account == null || account.getUserVo() == null) {
            autoLogin(new LoginViewAdapter() {
                @Override
                public void loginSuccess() {
                    LoginPresenter.getInstance().setListener(null); // the user info answer comes back as a login result
                    LoginPresenter.getInstance().fetchUserInfo();
                    addMessageList();
                }

                @Override
                public void loginFailed(String msg) {
                    showCustomToast(msg);
                }
            });
        } else {
            addMessageList();
        }
    }

    /**
     * The message list connects to the IM with the stored account, so it comes once one is stored;
     * after the auto login home may already be stopped, with its state saved.
     */
    private void addMessageList() {
        getSupportFragmentManager().beginTransaction().add(R.id.msg_fragment, new MessageFragment()).commitAllowingStateLoss();
    }

    /** Server auto login (type 4): the presenter stores the account, then tells the listener. */
    public static void autoLogin(LoginViewAdapter listener) {
        LoginPresenter presenter = LoginPresenter.getInstance();
        presenter.initRequests();
        presenter.setListener(listener);
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", Settings.Secure.getString(BaseApplication.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID));
        presenter.loginByType(4, params);
    }

    public class MainHandler implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            Class<?> screen = id == R.id.mood ? MoodActivity.class : id == R.id.match ? MatchActivity.class
                    : id == R.id.match_log ? MatchLogActivity.class : id == R.id.message ? MessageActivity.class
                    : id == R.id.msg ? MsgActivity.class : id == R.id.my ? MyActivity.class : null;
            if (screen != null) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        }
    }
}
