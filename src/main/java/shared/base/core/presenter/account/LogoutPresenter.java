package shared.base.core.presenter.account;

import base.common.core.presenter.BasePresenter;

/**
 * Cancels the signed-in account on the server: /api/user/cancel.
 */
public class LogoutPresenter extends BasePresenter<ProfileView> {

    public LogoutPresenter(ProfileView view) {
        super(view);
    }

    /**
     * A refusal reaches the view as onMessageShow.
     */
    public void cancelAccount() {
        post("/api/user/cancel", null, data -> view.onCancellation(), (result, msg) -> view.onMessageShow(msg));
    }
}
