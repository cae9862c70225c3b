package com.app.base.presenter.photo;

import base.common.core.presenter.BaseView;
import com.dasc.base_self_innovate.base_network.NetWordResult;

/**
 * Hears whether the photos changed; type is the one sent.
 */
public interface UpdateUserPhotoView extends BaseView {
    void UpdateUserPhotoSuccess(int type);

    void UpdateUserPhotoFailed(NetWordResult result, String msg, int type);
}
