/*
 * Declares the CommentDlgHandler variable of the comment dialog layout, which has no typed views.
 * The subclass's setHandler stores the handler and requests a rebind so the clicks reach the new
 * handler.
 */
package com.k.letter.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.k.letter.dialog.CommentDialog;

/** Base of the dialog_comment binding: its views and handler. */
public abstract class DialogCommentBinding extends ViewDataBinding {
  @Bindable public CommentDialog.CommentDlgHandler mHandler;

  public DialogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable CommentDialog.CommentDlgHandler handler);
}
