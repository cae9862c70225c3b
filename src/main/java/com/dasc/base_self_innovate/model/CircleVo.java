/*
 * Gson-filled post fields. Only the like count and the hasLaud flag have setters, so the like
 * state can be changed in place while every other field stays as parsed.
 */
package com.dasc.base_self_innovate.model;

/** One mood post's own fields. */
public class CircleVo {
    private long id;
    private String content;
    private String timeStr;
    private long comments;
    private long likes;
    private boolean hasLaud;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public long getComments() {
        return comments;
    }

    /**
     * The decimal text of comments; for example, 12 gives "12".
     */
    public String getCommentsStr() {
        return String.valueOf(comments);
    }

    public long getLikes() {
        return likes;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public boolean isHasLaud() {
        return hasLaud;
    }

    public void setHasLaud(boolean hasLaud) {
        this.hasLaud = hasLaud;
    }
}
