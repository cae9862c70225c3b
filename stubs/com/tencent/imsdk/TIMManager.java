// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the client and, in memory, the IM cloud it talks to.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    /** Every account's conversations, by account and peer. */
    private final Map<String, Map<String, TIMConversation>> accounts = new HashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private String loginUser;
    private long seq;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        // Any non-empty identifier logs in and userSig is ignored; the SDK checks the UserSig with
        // the IM service and reports an error when it is invalid.
        if (identifier == null || identifier.isEmpty()) {
            cb.onError(6017, "empty identifier");
            return;
        }
        loginUser = identifier;
        cb.onSuccess();
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    /** The logged-in user's conversations, latest message first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list;
        synchronized (this) {
            list = loginUser == null ? new ArrayList<>() : new ArrayList<>(conversations(loginUser).values());
        }
        Collections.sort(list, (a, b) -> Long.compare(seqOf(b), seqOf(a)));
        return list;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        if (loginUser == null) {
            return new TIMConversation(type, peer);
        }
        return conversation(loginUser, peer, type);
    }

    /**
     * The cloud's send: a copy in the sender's conversation (own, read) and one in the receiver's
     * (unread). The app's server calls it.
     */
    public void sendMsg(String from, String to, TIMMessage msg) {
        final TIMMessage received;
        synchronized (this) {
            msg.seq = ++seq;
            msg.time = System.currentTimeMillis() / 1000;
            msg.self = true;
            msg.read = true;
            conversation(from, to, TIMConversationType.C2C).add(msg);
            received = msg.copy(false);
            conversation(to, from, TIMConversationType.C2C).add(received);
        }
        if (to.equals(loginUser)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                for (TIMMessageListener listener : new ArrayList<>(listeners)) {
                    listener.onNewMessages(Collections.singletonList(received));
                }
            });
        }
    }

    private Map<String, TIMConversation> conversations(String account) {
        return accounts.computeIfAbsent(account, a -> new LinkedHashMap<>());
    }

    private TIMConversation conversation(String account, String peer, TIMConversationType type) {
        return conversations(account).computeIfAbsent(peer, p -> new TIMConversation(type, p));
    }

    private static long seqOf(TIMConversation conversation) {
        TIMMessage last = conversation.getLastMsg();
        return last == null ? 0 : last.seq;
    }
}
