/*
 * A plain entity for one local chat row, which ChatDao maps to columns in the order id, toNick,
 * toHead, content, time. id is a boxed Long, so null marks a row not yet inserted. ChatDao writes
 * the row id back into it after an insert.
 */
package com.k.base.db;

/**
 * Row of the CHAT table: one local message with the partner's nick and head.
 */
public class Chat {
    public Long id;
    public String toNick;
    public String toHead;
    public String content;
    public long time;

    public String getContent() {
        return this.content;
    }

    public Long getId() {
        return this.id;
    }

    public long getTime() {
        return this.time;
    }

    public String getToHead() {
        return this.toHead;
    }

    public String getToNick() {
        return this.toNick;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToHead(String toHead) {
        this.toHead = toHead;
    }

    public void setToNick(String toNick) {
        this.toNick = toNick;
    }

    /**
     * The argument order matches the cursor columns that ChatDao.readEntity passes in.
     */
    public Chat(Long id, String toNick, String toHead, String content, long time) {
        this.id = id;
        this.toNick = toNick;
        this.toHead = toHead;
        this.content = content;
        this.time = time;
    }

    public Chat() {
    }
}
