/*
 * Routes login requests from the UI to LoginModel and passes the model's callbacks on to a
 * LoginViewAdapter listener. A single shared instance is used. Call initRequests before anything
 * else, because loginByType and fetchUserInfo return silently while the models are null, and set
 * the listener before a response can arrive. A successful login is stored in AccountStore, and
 * fetchUserInfo later reads the user id from there, so user info can only be fetched after a login
 * response has been saved.
 */
package app.login;

import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.module_login_register.R;

import app.module.base.api.login.LoginCallback;
import app.module.base.api.login.LoginModel;
import app.module.base.api.user.UserInfoCallback;
import app.module.base.api.user.UserInfoModel;
import app.module.base.data.DataManager;
import base.common.core.util.AccountStore;
import base.common.core.util.LogUtil;
import lib.app.common.util.StringUtil;
import app.module.base.util.UserStorage;

import java.util.HashMap;

public class LoginPresenter implements LoginCallback, UserInfoCallback {

    public LoginModel loginModel;
    public UserInfoModel userInfoModel;
    public LoginViewAdapter listener;

    public static LoginPresenter instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each creating an
     * instance.
     */
    public static LoginPresenter getInstance() {
        if (instance == null) {
            synchronized (LoginPresenter.class) {
                if (instance == null) {
                    instance = new LoginPresenter();
                }
            }
        }
        return instance;
    }


    /**
     * Each call replaces both models with new ones bound to this presenter as their callback.
     */
    public void initRequests() {
        loginModel = new LoginModel(this);
        userInfoModel = new UserInfoModel(this);
    }

    public void setListener(LoginViewAdapter listener) {
        this.listener = listener;
    }


    /**
     * Type 2 needs non-empty "phone" and "code" entries; types 3 and 4 forward the whole map
     * unchecked; any other type does nothing.
     */
    public void loginByType(int type, HashMap<String, String> params) {

        if (loginModel == null) {
            return;
        }
        switch (type) {
            // 2: 手机号验证码登录
            case 2:
                // 判断参数是否缺少值
                String phone = params.get("phone");
                String code = params.get("code");
                if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(code)) {
                    LogUtil.toast(BaseApplication.getInstance().getString(R.string.missing_necessary_param));
                    return;
                }
                loginModel.loginByPhone(phone, code);
                break;
            case 3:
                loginModel.miniProgramLogin(params);
                break;
            case 4:
                loginModel.autoLogin(params);
                break;
            default:
                break;
        }
    }

    //登陆成功书记到达
    @Override
    public void onLoginResult(LoginResponse response) {


        // The response is saved before the listener check, so it is kept even when no screen is
        // listening; the cache clearing and user id storage below happen only while a listener is
        // set.
        AccountStore.saveLoginResponse(response);
        if (listener == null) {
            return;
        }
        //清理缓存
        DataManager.getInstance().clear();
        UserStorage.saveUserId(response.getUserVo().getUserId());
        listener.loginSuccess();
    }


    @Override
    public void onLoginFailed(String msg) {
        if (listener != null) {
            listener.loginFailed(msg);
        }
    }

    /**
     * onBegin and onFinish are required by the callback interfaces but do nothing here.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onUnRegister(int authPlatform, HashMap<String, String> params) {

        if (listener == null) {
            return;
        }
        listener.unRegister(authPlatform, params);
    }

    //获取用户资料
    public void fetchUserInfo() {

        if (userInfoModel == null) {
            return;
        }
        // Relies on a login response already stored in AccountStore, such as the one onLoginResult
        // saves.
        userInfoModel.fetchUserInfo(AccountStore.getLoginResponse().getUserVo().getUserId());
    }
}
