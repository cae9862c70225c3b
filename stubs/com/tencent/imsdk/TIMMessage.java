// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a message; each side of a conversation holds its own copy.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    List<TIMElem> elems = new ArrayList<>();
    boolean self = true;
    boolean read = true;
    long seq;
    long time;

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public int getElementCount() {
        return elems.size();
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return time;
    }

    TIMMessage copy(boolean self) {
        TIMMessage copy = new TIMMessage();
        copy.elems = elems;
        copy.self = self;
        copy.read = self;
        copy.seq = seq;
        copy.time = time;
        return copy;
    }
}
