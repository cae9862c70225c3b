/*
 * Implements LoginView with empty methods, so a subclass overrides only the callbacks it needs.
 */
package app.login;

import app.module.login.view.LoginView;

import java.util.HashMap;

public class LoginViewAdapter implements LoginView {
    @Override
    public void loginSuccess() {

    }

    @Override
    public void loginFailed(String msg) {

    }

    @Override
    public void unRegister(int platform, HashMap<String, String> params) {

    }
}
