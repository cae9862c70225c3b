package base.common.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.ProtocolVo;

/** The server account: the last login response and the user protocol, kept as JSON in preferences. */
public class AccountStore {

    public static final String FILE = "account_store";
    private static final String LOGIN = "login_response";
    private static final String PROTOCOL = "protocol";

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The stored login response, or null when none is stored. */
    public static LoginResponse getLoginResponse() {
        return JsonUtil.fromJson(prefs().getString(LOGIN, null), LoginResponse.class);
    }

    public static void saveLoginResponse(LoginResponse response) {
        prefs().edit().putString(LOGIN, JsonUtil.toJson(response)).apply();
    }

    public static void saveProtocol(ProtocolVo protocol) {
        prefs().edit().putString(PROTOCOL, JsonUtil.toJson(protocol)).apply();
    }
}
