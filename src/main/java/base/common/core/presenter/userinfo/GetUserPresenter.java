/*
 * Loads another user's details for the given viewer through BasePresenter.post; the view gets the
 * parsed details, or on failure just the message without the network result.
 */
package base.common.core.presenter.userinfo;

import base.common.core.presenter.BasePresenter;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;

/**
 * Loads another user: /api/user/get.
 */
public class GetUserPresenter extends BasePresenter<GetUserView> {

    public GetUserPresenter(GetUserView view) {
        super(view);
    }

    public void getUser(long userId, long toUserId) {
        post("/api/user/get", UserDetailResponse.class, view::getUserSuccess, (result, msg) -> view.getUserFailed(msg),
                "userId", userId, "toUserId", toUserId);
    }
}
