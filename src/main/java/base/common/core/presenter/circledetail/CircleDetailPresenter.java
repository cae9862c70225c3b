/*
 * Loads a single mood by id through BasePresenter.post, which adds the uid and brackets the call
 * with onBegin and onFinish, then passes the parsed mood or the failure to the view.
 */
package base.common.core.presenter.circledetail;

import base.common.core.presenter.BasePresenter;
import com.dasc.base_self_innovate.model.CircleListRespone;

/**
 * Loads one mood: /api/circle/detail.
 */
public class CircleDetailPresenter extends BasePresenter<CircleDetailView> {

    public CircleDetailPresenter(CircleDetailView view) {
        super(view);
    }

    public void getCircleDetail(long circleId) {
        post("/api/circle/detail", CircleListRespone.class, view::getCircleDetailSuccess,
                view::getCircleDetailFailed, "circleId", circleId);
    }
}
