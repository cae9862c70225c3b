/*
 * GetHobbyListPresenter calls one of these per request: the names on success, or the failed result
 * with its message.
 */
package lib.core.app.mvp.hobby;

import base.common.core.presenter.BaseView;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import java.util.List;

/**
 * Hears the hobby names.
 */
public interface GetHobbyListView extends BaseView {
    void getHobbyListSuccess(List<String> hobbyList);

    void getHobbyListFailed(NetWordResult errorResult, String message);
}
