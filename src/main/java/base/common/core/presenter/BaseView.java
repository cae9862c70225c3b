package base.common.core.presenter;

/**
 * What every presenter's view hears: a request starts, it ends, a message to show.
 */
public interface BaseView {
    void onBegin();

    void onFinish();

    void onMessageShow(String msg);
}
