package app.module.base.api.login;

import com.dasc.base_self_innovate.base_network.Api;
import com.dasc.base_self_innovate.model.LoginResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Logs in on the server (/api/user/login, by type: 2 phone and code, 3 mini program, 4 auto login
 * by device id) and hands the answer to the callback.
 */
public class LoginModel {
    public LoginCallback callback;

    public LoginModel(LoginCallback callback) {
        this.callback = callback;
    }

    public void loginByPhone(String phone, String code) {
        login(2, "phone", phone, "code", code);
    }

    public void miniProgramLogin(Map<String, String> params) {
        login(3, pairs(params));
    }

    /**
     * params carries "deviceId" (and optionally "sex"); the server returns the user of that device
     * or creates one.
     */
    public void autoLogin(Map<String, String> params) {
        login(4, pairs(params));
    }

    private static Object[] pairs(Map<String, String> params) {
        List<Object> kv = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            kv.add(entry.getKey());
            kv.add(entry.getValue());
        }
        return kv.toArray();
    }

    private void login(int type, Object... kv) {
        Object[] all = new Object[kv.length + 2];
        all[0] = "type";
        all[1] = type;
        System.arraycopy(kv, 0, all, 2, kv.length);
        callback.onBegin();
        Api.<LoginResponse>post("/api/user/login", LoginResponse.class, data -> {
            callback.onFinish();
            callback.onLoginResult(data);
        }, (result, msg) -> {
            callback.onFinish();
            callback.onLoginFailed(msg);
        }, all);
    }
}
