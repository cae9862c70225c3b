package app.module.base.api.login;

import com.dasc.base_self_innovate.model.LoginResponse;

import java.util.HashMap;

/**
 * Hears the answer of a login; called on the main thread.
 */
public interface LoginCallback {
    void onLoginResult(LoginResponse response);

    void onLoginFailed(String msg);

    void onBegin();

    void onFinish();

    void onUnRegister(int authPlatform, HashMap<String, String> params);
}
