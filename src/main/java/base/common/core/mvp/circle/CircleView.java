/*
 * Callbacks for a mood list request: the parsed page of moods on success, or the network result
 * and message on failure.
 */
package base.common.core.mvp.circle;

import base.common.core.presenter.BaseView;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleListRespone;
import java.util.List;

/**
 * Hears a page of the mood list.
 */
public interface CircleView extends BaseView {
    void getCircleV1Success(List<CircleListRespone> data);

    void getCircleV1Failed(NetWordResult netWordResult, String msg);
}
