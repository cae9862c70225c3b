package base.common.core.presenter.laud;

import base.common.core.presenter.BasePresenter;

/**
 * Likes or unlikes a mood: /api/circle/laud.
 */
public class LaudCirclePresenter extends BasePresenter<LaudCircleView> {

    public LaudCirclePresenter(LaudCircleView view) {
        super(view);
    }

    /**
     * type 1 likes, 2 takes the like back; the server refuses a like twice or an unlike of no like.
     */
    public void laudCircle(long circleId, int type, int circleType) {
        post("/api/circle/laud", null, data -> view.laudCircleSuccess(), view::laudCircleFailed,
                "circleId", circleId, "type", type, "circleType", circleType);
    }
}
