/*
 * Callbacks for the freeze check: parsed user details on success, only a message on failure.
 */
package base.common.core.mvp.freeze;

import base.common.core.presenter.BaseView;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;

/**
 * Hears a user's freeze state.
 */
public interface FreezeView extends BaseView {
    void getUserFreezeSucc(UserDetailResponse response);

    void getUserFreezeFailed(String msg);
}
