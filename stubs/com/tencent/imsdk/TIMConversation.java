// Stand-in for the Tencent IM SDK (com.tencent.imsdk): one user's conversation with a peer, held in memory.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    final String peer;
    final TIMConversationType type;
    final List<TIMMessage> msgs = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    synchronized void add(TIMMessage msg) {
        msgs.add(msg);
    }

    public synchronized TIMMessage getLastMsg() {
        return msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
    }

    public synchronized long getUnreadMessageNum() {
        long unread = 0;
        for (TIMMessage m : msgs) {
            if (!m.read) {
                unread++;
            }
        }
        return unread;
    }

    /** Marks every message up to and including msg read (all when msg is null). */
    public void setReadMessage(TIMMessage msg, TIMCallBack cb) {
        synchronized (this) {
            for (TIMMessage m : msgs) {
                if (msg == null || m.seq <= msg.seq) {
                    m.read = true;
                }
            }
        }
        if (cb != null) {
            cb.onSuccess();
        }
    }

    /** Up to count messages older than lastMsg (the newest when null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> page = new ArrayList<>();
        synchronized (this) {
            for (int i = msgs.size() - 1; i >= 0 && page.size() < count; i--) {
                if (lastMsg == null || msgs.get(i).seq < lastMsg.seq) {
                    page.add(msgs.get(i));
                }
            }
        }
        cb.onSuccess(page);
    }
}
