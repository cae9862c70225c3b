/*
 * Asks the server, through BasePresenter.post, whether one user is frozen toward another, and
 * passes the parsed details or only the failure message to the view.
 */
package base.common.core.mvp.freeze;

import base.common.core.presenter.BasePresenter;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;

/**
 * Asks whether a user is frozen: /api/user/freeze.
 */
public class FreezePresenter extends BasePresenter<FreezeView> {

    public FreezePresenter(FreezeView view) {
        super(view);
    }

    public void getUserFreeze(long userId, long toUserId) {
        post("/api/user/freeze", UserDetailResponse.class, view::getUserFreezeSucc,
                (result, msg) -> view.getUserFreezeFailed(msg), "userId", userId, "toUserId", toUserId);
    }
}
