package app.module.base.api.user;

import com.dasc.base_self_innovate.model.LoginResponse;

/**
 * Hears the signed-in user's account as the server holds it now; called on the main thread.
 */
public interface UserInfoCallback {
    void onLoginResult(LoginResponse response);

    void onLoginFailed(String msg);

    void onBegin();

    void onFinish();
}
