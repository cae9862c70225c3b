/*
 * Plain holder for one MY_LABEL row: its row key, the user it belongs to and the label text,
 * filled by the constructor or the setters.
 */
package com.k.base.db;

/**
 * Row of the MY_LABEL table: a label a user picked.
 */
public class MyLabel {
    public Long id;
    /**
     * Kept apart from id: id is the row key, userId names the owning user.
     */
    public Long userId;
    public String label;

    public Long getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public MyLabel(Long id, Long userId, String label) {
        this.id = id;
        this.userId = userId;
        this.label = label;
    }

    public MyLabel() {
    }
}
