package app.module.login.view;

import java.util.HashMap;

/**
 * What the login screen hears from LoginPresenter.
 */
public interface LoginView {
    void loginSuccess();

    void loginFailed(String msg);

    void unRegister(int platform, HashMap<String, String> params);
}
