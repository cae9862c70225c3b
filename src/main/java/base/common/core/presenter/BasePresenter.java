package base.common.core.presenter;

import com.dasc.base_self_innovate.base_network.Api;
import com.dasc.base_self_innovate.model.LoginResponse;

import java.lang.reflect.Type;
import java.util.Arrays;

import base.common.core.util.AccountStore;

/**
 * Holds the view and sends its requests through Api, telling the view when one begins and ends.
 * Each request carries the signed-in user's id as "uid".
 */
public class BasePresenter<V extends BaseView> {
    public V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    protected <T> void post(String path, Type type, Api.Ok<T> ok, Api.Fail fail, Object... kv) {
        LoginResponse login = AccountStore.getLoginResponse();
        Object[] all = Arrays.copyOf(kv, kv.length + 2);
        all[kv.length] = "uid";
        all[kv.length + 1] = login == null || login.getUserVo() == null ? null : login.getUserVo().getUserId();
        view.onBegin();
        Api.<T>post(path, type, data -> {
            view.onFinish();
            ok.on(data);
        }, (result, msg) -> {
            view.onFinish();
            fail.on(result, msg);
        }, all);
    }
}
