package base.common.core.presenter;

import com.dasc.base_self_innovate.base_network.Api;

import java.lang.reflect.Type;

/**
 * Holds the view and sends its requests through Api, telling the view when one begins and ends.
 */
public class BasePresenter<V extends BaseView> {
    public V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    protected <T> void post(String path, Type type, Api.Ok<T> ok, Api.Fail fail, Object... kv) {
        view.onBegin();
        Api.<T>post(path, type, data -> {
            view.onFinish();
            ok.on(data);
        }, (result, msg) -> {
            view.onFinish();
            fail.on(result, msg);
        }, kv);
    }
}
