package base.common.core.presenter.chat;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.tencent.imsdk.TIMMessage;

import base.common.core.presenter.BaseView;

/**
 * Hears the IM: each new message, and the chat results its screens answer.
 */
public interface ChatView extends BaseView {
    void updateMessage(TIMMessage message);

    void reportSucce();

    void sendChatSuccess(NetWordResult netWordResult);

    void sendChatFailed(String msg);

    void showVipDlg();
}
