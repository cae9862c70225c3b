/*
 * Holds one row of the MOOD table as a mutable object that MoodDao fills from a cursor and binds
 * back into statements. Mood type, like flag and release time are primitives, so the no-argument
 * constructor leaves them at 0, false and 0 rather than null, while the Long and String fields
 * start as null.
 */
package com.k.base.db;

public class Mood {
    public Long id;
    public Long userId;
    public Long moodId;
    public String content;
    public String photo;
    public int moodType;
    /**
     * Stored by MoodDao as the integer 1 or 0 in the IS_LIKE column.
     */
    public boolean isLike;
    public long releaseTime;
    
    public String getContent() {
        return this.content;
    }
    
    public Long getId() {
        return this.id;
    }
    
    public boolean getIsLike() {
        return this.isLike;
    }
    
    public Long getMoodId() {
        return this.moodId;
    }
    
    public int getMoodType() {
        return this.moodType;
    }
    
    public String getPhoto() {
        return this.photo;
    }
    
    public long getReleaseTime() {
        return this.releaseTime;
    }
    
    public Long getUserId() {
        return this.userId;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }
    
    public void setMoodId(Long moodId) {
        this.moodId = moodId;
    }
    
    public void setMoodType(int moodType) {
        this.moodType = moodType;
    }
    
    public void setPhoto(String photo) {
        this.photo = photo;
    }
    
    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }
    
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    
    /**
     * Parameter order matches the MOOD column order that MoodDao.readEntity passes in
     * positionally.
     */
    public Mood(Long id, Long userId, Long moodId,
            String content, String photo, int moodType, boolean isLike,
            long releaseTime) {
        this.id = id;
        this.userId = userId;
        this.moodId = moodId;
        this.content = content;
        this.photo = photo;
        this.moodType = moodType;
        this.isLike = isLike;
        this.releaseTime = releaseTime;
    }
    
    public Mood() {
    }
}
