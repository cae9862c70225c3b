package com.app.base.presenter.user;

import base.common.core.presenter.BaseView;
import com.dasc.base_self_innovate.base_network.NetWordResult;

/**
 * Hears whether the profile was saved.
 */
public interface UpdateUserView extends BaseView {
    void updateSuccess(NetWordResult result);

    void updateFailed(String msg);
}
