package shared.base.core.presenter.account;

import base.common.core.presenter.BaseView;

/**
 * Hears that the account was cancelled.
 */
public interface ProfileView extends BaseView {
    void onCancellation();
}
