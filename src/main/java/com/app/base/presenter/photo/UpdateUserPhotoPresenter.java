package com.app.base.presenter.photo;

import base.common.core.presenter.BasePresenter;

/**
 * Adds or removes profile photos: /api/user/photo.
 */
public class UpdateUserPhotoPresenter extends BasePresenter<UpdateUserPhotoView> {

    public UpdateUserPhotoPresenter(UpdateUserPhotoView view) {
        super(view);
    }

    /**
     * photos is a comma-separated list of URLs; type 1 adds them, 2 removes them.
     */
    public void updateUserPhoto(long userId, String photos, int type) {
        post("/api/user/photo", null, data -> view.UpdateUserPhotoSuccess(type),
                (result, msg) -> view.UpdateUserPhotoFailed(result, msg, type), "userId", userId, "photos", photos, "type", type);
    }
}
