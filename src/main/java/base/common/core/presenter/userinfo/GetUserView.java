/*
 * Callbacks for loading another user: parsed details on success, only a message on failure.
 */
package base.common.core.presenter.userinfo;

import base.common.core.presenter.BaseView;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;

/**
 * Hears another user's details.
 */
public interface GetUserView extends BaseView {
    void getUserSuccess(UserDetailResponse userDetailResponse);

    void getUserFailed(String msg);
}
