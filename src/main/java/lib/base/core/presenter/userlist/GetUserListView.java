/*
 * GetUserListPresenter hands the parsed user page to GetUserListSuccess, and only the message to
 * GetUserListFailed.
 */
package lib.base.core.presenter.userlist;

import base.common.core.presenter.BaseView;
import com.dasc.base_self_innovate.model.vo.UserVo;
import java.util.List;

/**
 * Hears a page of other users.
 */
public interface GetUserListView extends BaseView {
    void GetUserListSuccess(List<UserVo> userVos);

    void GetUserListFailed(String msg);
}
