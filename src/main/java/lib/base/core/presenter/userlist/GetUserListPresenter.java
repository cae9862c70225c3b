package lib.base.core.presenter.userlist;

import base.common.core.presenter.BasePresenter;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Lists other users: /api/user/list.
 */
public class GetUserListPresenter extends BasePresenter<GetUserListView> {

    public GetUserListPresenter(GetUserListView view) {
        super(view);
    }

    /**
     * Users other than userId, of the given sex (0 any), in an order shuffled by random, paged.
     */
    public void getUserList(long userId, int size, int sex, int random, int page) {
        post("/api/user/list", new TypeToken<List<UserVo>>() {
        }.getType(), view::GetUserListSuccess, (result, msg) -> view.GetUserListFailed(msg), "userId", userId,
                "size", size, "sex", sex, "random", random, "page", page);
    }
}
