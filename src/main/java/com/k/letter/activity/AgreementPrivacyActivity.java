/*
 * Picks a title from the title extra or else from PROTOCOL_TYPE, then shows the matching text from
 * the config in the stored login response. When no config is stored yet, the text waits for
 * MainActivity.autoLogin to succeed and is then read from the account that login stored.
 */
package com.k.letter.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dlhh.hh4.R;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.k.letter.databinding.ActivityApBinding;

import app.login.LoginViewAdapter;
import base.common.core.util.AccountStore;

/**
 * Route /login_register/article: the user agreement or the privacy policy, chosen by the title
 * extra or by PROTOCOL_TYPE (1 privacy policy, 2 user agreement).
 */
public class AgreementPrivacyActivity extends BaseActivity {
    public ActivityApBinding apBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apBinding = DataBindingUtil.setContentView(this, R.layout.activity_ap);
        // The handler takes the binding's only click view and closes the screen.
        apBinding.setHandler(v -> finish());
        fullScreen(true);
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            // A missing PROTOCOL_TYPE defaults to 2, so with no extras at all the user agreement
            // is shown.
            title = getIntent().getIntExtra("PROTOCOL_TYPE", 2) == 1 ? "隐私政策" : "用户协议";
        }
        apBinding.titleText.setText(title);
        // Only a title exactly equal to the privacy-policy title selects the privacy text; any
        // other title, passed in or not, shows the user agreement.
        boolean privacy = "隐私政策".equals(title);
        LoginResponse account = AccountStore.getLoginResponse();
        if (account != null && account.getConfigVo() != null) {
            showText(account, privacy);
            return;
        }
        // No config stored yet: the server's auto login brings it.
        MainActivity.autoLogin(new LoginViewAdapter() {
            @Override
            public void loginSuccess() {
                // The account is read again here because the login has just stored a new one.
                showText(AccountStore.getLoginResponse(), privacy);
            }
        });
    }

    private void showText(LoginResponse account, boolean privacy) {
        LoginResponse.ConfigVo config = account.getConfigVo();
        apBinding.contentText.setText(privacy ? config.getPrivacyPolicy() : config.getUserAgreement());
    }
}
