package com.k.letter.my_interface;

/**
 * Delete tap on a photo, given the photo's position.
 */
public interface DeletePhotoListener {

    void onDeletePhotoClick(int position);

}
