/*
 * Sends the full profile form to the server through BasePresenter.post and reports to the view
 * either the saved user, wrapped in a success NetWordResult, or the failure message.
 */
package com.app.base.presenter.user;

import base.common.core.presenter.BasePresenter;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.vo.UserVo;

/**
 * Saves the profile: /api/user/update. The server refuses an empty nick.
 */
public class UpdateUserPresenter extends BasePresenter<UpdateUserView> {

    public UpdateUserPresenter(UpdateUserView view) {
        super(view);
    }

    public void updateUserInfo(long userId, String nick, String face, byte sex, long birth, int proCode, int cityCode,
                               String occupation, int height, int weight, String sign, String hobby) {
        // The parsed UserVo is wrapped in a new NetWordResult with the SUCCESS code and an empty
        // message, because updateSuccess takes a result rather than the bare user.
        post("/api/user/update", UserVo.class, data -> view.updateSuccess(new NetWordResult(NetWordResult.SUCCESS, "", data)),
                (result, msg) -> view.updateFailed(msg), "userId", userId, "nick", nick, "face", face, "sex", sex,
                "birth", birth, "proCode", proCode, "cityCode", cityCode, "occupation", occupation, "height", height,
                "weight", weight, "sign", sign, "hobby", hobby);
    }
}
