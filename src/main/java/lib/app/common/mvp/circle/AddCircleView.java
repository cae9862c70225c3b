/*
 * AddCirclePresenter calls addCircleSuccess with no data, or addCircleFailed with the network
 * result and message.
 */
package lib.app.common.mvp.circle;

import base.common.core.presenter.BaseView;
import com.dasc.base_self_innovate.base_network.NetWordResult;

/**
 * Hears whether a mood was posted.
 */
public interface AddCircleView extends BaseView {
    void addCircleSuccess();

    void addCircleFailed(NetWordResult netWordResult, String msg);
}
