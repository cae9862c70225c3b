/*
 * Callbacks for a page of comments: the parsed list on success, or the network result and message
 * on failure.
 */
package base.common.core.presenter.commentlist;

import base.common.core.presenter.BaseView;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import java.util.List;

/**
 * Hears a page of a mood's comments.
 */
public interface CommentListView extends BaseView {
    void getCommentSuccess(List<CircleCommentsVo> commentsVoList);

    void getCommentFailed(NetWordResult netWordResult, String msg);
}
