/*
 * Holds one PHOTO_LIST row, a photo path tied to a user id, as a mutable object that PhotoListDao
 * reads from and writes to the database.
 */
package com.k.base.db;

public class PhotoList {
    public Long id;
    public Long userId;
    public String photoPath;
    
    public Long getId() {
        return this.id;
    }
    
    public String getPhotoPath() {
        return this.photoPath;
    }
    
    public Long getUserId() {
        return this.userId;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
    
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    
    /**
     * Arguments follow column order, as PhotoListDao.readEntity passes them.
     */
    public PhotoList(Long id, Long userId, String photoPath) {
        this.id = id;
        this.userId = userId;
        this.photoPath = photoPath;
    }
    
    public PhotoList() {
    }
}
