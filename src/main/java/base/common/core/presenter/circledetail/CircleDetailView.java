/*
 * Callbacks for one mood's detail request: the parsed mood on success, or the network result and
 * message on failure.
 */
package base.common.core.presenter.circledetail;

import base.common.core.presenter.BaseView;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleListRespone;

/**
 * Hears one mood.
 */
public interface CircleDetailView extends BaseView {
    void getCircleDetailSuccess(CircleListRespone circleListRespone);

    void getCircleDetailFailed(NetWordResult netWordResult, String msg);
}
