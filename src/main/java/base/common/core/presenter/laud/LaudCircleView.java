package base.common.core.presenter.laud;

import base.common.core.presenter.BaseView;
import com.dasc.base_self_innovate.base_network.NetWordResult;

/**
 * Hears whether a like or unlike was taken.
 */
public interface LaudCircleView extends BaseView {
    void laudCircleSuccess();

    void laudCircleFailed(NetWordResult netWordResult, String msg);
}
