/*
 * Fetches one user's account from the server, calling onBegin before the request and onFinish
 * before the parsed response or error message.
 */
package app.module.base.api.user;

import com.dasc.base_self_innovate.base_network.Api;
import com.dasc.base_self_innovate.model.LoginResponse;

/**
 * Fetches a user's account (user, config, switches) from /api/user/info.
 */
public class UserInfoModel {
    public UserInfoCallback callback;

    public UserInfoModel(UserInfoCallback callback) {
        this.callback = callback;
    }

    public void fetchUserInfo(long userId) {
        callback.onBegin();
        // The same id goes out twice, under both userId and uid, and onFinish always runs before
        // the result or failure is handled.
        Api.<LoginResponse>post("/api/user/info", LoginResponse.class, data -> {
            callback.onFinish();
            callback.onLoginResult(data);
        }, (result, msg) -> {
            callback.onFinish();
            callback.onLoginFailed(msg);
        }, "userId", userId, "uid", userId);
    }
}
