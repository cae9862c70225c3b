/*
 * Callbacks for posting a comment: bare success, or the network result and message when the server
 * refuses it.
 */
package base.common.core.presenter.comment;

import base.common.core.presenter.BaseView;
import com.dasc.base_self_innovate.base_network.NetWordResult;

/**
 * Hears whether a comment was taken.
 */
public interface CommentPublishView extends BaseView {
    void commentSuccess();

    void commentFailed(NetWordResult netWordResult, String msg);
}
