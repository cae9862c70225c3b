package com.k.letter.my_interface;

/**
 * Result of the comment dialog.
 */
public interface CommentListener {

    void onCommitClick(String content);

    void onCancelClick();

}
