/*
 * Requests one page of a mood's comments through BasePresenter.post and hands the parsed list or
 * the failure to the view.
 */
package base.common.core.presenter.commentlist;

import base.common.core.presenter.BasePresenter;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Loads a mood's comments, newest first: /api/comment/list.
 */
public class CommentListPresenter extends BasePresenter<CommentListView> {

    public CommentListPresenter(CommentListView view) {
        super(view);
    }

    public void getComments(int page, int size, long circleId) {
        // The anonymous TypeToken subclass keeps the generic element type, so the response parses
        // as a list of CircleCommentsVo rather than raw maps.
        post("/api/comment/list", new TypeToken<List<CircleCommentsVo>>() {
        }.getType(), view::getCommentSuccess, view::getCommentFailed, "page", page, "size", size,
                "circleId", circleId);
    }
}
