/*
 * Logs in to the Tencent IM SDK with the stored account's IM id and, once that succeeds, registers
 * itself as the message listener, so each incoming message reaches the view one at a time.
 */
package base.common.core.presenter.chat;

import com.dasc.base_self_innovate.model.LoginResponse;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

import base.common.core.presenter.BasePresenter;
import base.common.core.util.AccountStore;

/**
 * Logs in to the IM as the stored account and passes each new message to the view.
 */
public class ChatPresenter extends BasePresenter<ChatView> implements TIMMessageListener {

    public ChatPresenter(ChatView view) {
        super(view);
    }

    public void connect() {
        LoginResponse login = AccountStore.getLoginResponse();
        // Without a stored login there is no IM id to log in with, so the view only gets a
        // message.
        if (login == null || login.getUserVo() == null) {
            view.onMessageShow("not logged in");
            return;
        }
        TIMManager.getInstance().login(login.getUserVo().getImId(), "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                view.onMessageShow(desc);
            }

            @Override
            public void onSuccess() {
                // The listener is added only after a successful login; a failed login just shows
                // the SDK's description.
                TIMManager.getInstance().addMessageListener(ChatPresenter.this);
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            view.updateMessage(msg);
        }
        return false;
    }
}
