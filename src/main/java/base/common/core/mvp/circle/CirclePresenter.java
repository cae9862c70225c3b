package base.common.core.mvp.circle;

import base.common.core.presenter.BasePresenter;
import com.dasc.base_self_innovate.model.CircleListRespone;
import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Loads the mood list: /api/circle/list.
 */
public class CirclePresenter extends BasePresenter<CircleView> {

    public CirclePresenter(CircleView view) {
        super(view);
    }

    /**
     * Mood type sent with each list request: -1 all, 0 negative, 1 positive, 2 unknown.
     */
    public int moodType = -1;

    /**
     * userId 0 lists every user's moods, another id only that user's; scope 1 lists the moods of
     * the signed-in user's friends, 2 everyone's. Newest first.
     */
    public void getCircleV1(int page, int size, long userId, int circleType, int scope) {
        post("/api/circle/list", new TypeToken<List<CircleListRespone>>() {
        }.getType(), view::getCircleV1Success, view::getCircleV1Failed, "page", page, "size", size,
                "userId", userId, "circleType", circleType, "scope", scope, "moodType", moodType);
    }
}
