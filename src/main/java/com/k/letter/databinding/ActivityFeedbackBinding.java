/*
 * Holds the feedback layout's content editor and a click-handler slot. A subclass resolves the
 * editor, passes it to the constructor, and implements the setter that stores and applies the
 * handler.
 */
package com.k.letter.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Base of the activity_feedback binding: its views and handler. */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull public final EditText contentEdit;
  /**
   * Null until setFeedbackHandler runs.
   */
  @Bindable public View.OnClickListener mFeedbackHandler;

  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText contentEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
  }

  public abstract void setFeedbackHandler(@Nullable View.OnClickListener handler);
}
