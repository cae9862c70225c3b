/*
 * Posts one comment on a mood through BasePresenter.post and tells the view whether the server
 * took it.
 */
package base.common.core.presenter.comment;

import base.common.core.presenter.BasePresenter;

/**
 * Comments on a mood: /api/comment/add. The server refuses an empty comment.
 */
public class CommentPublishPresenter extends BasePresenter<CommentPublishView> {

    public CommentPublishPresenter(CommentPublishView view) {
        super(view);
    }

    public void publishComment(long circleId, int type, long toUserId, String content) {
        // No response type is given, and the success callback ignores whatever data arrives.
        post("/api/comment/add", null, data -> view.commentSuccess(), view::commentFailed,
                "circleId", circleId, "type", type, "toUserId", toUserId, "content", content);
    }
}
