/*
 * Posts type to /api/hobby/list and parses the reply as a list of strings for getHobbyListSuccess.
 * A failure's result and message go to getHobbyListFailed.
 */
package lib.core.app.mvp.hobby;

import base.common.core.presenter.BasePresenter;
import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Loads the hobby names: /api/hobby/list.
 */
public class GetHobbyListPresenter extends BasePresenter<GetHobbyListView> {

    public GetHobbyListPresenter(GetHobbyListView view) {
        super(view);
    }

    public void getHobbyList(int type) {
        post("/api/hobby/list", new TypeToken<List<String>>() {
        }.getType(), view::getHobbyListSuccess, view::getHobbyListFailed, "type", type);
    }
}
