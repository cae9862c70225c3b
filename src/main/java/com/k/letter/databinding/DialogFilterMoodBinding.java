/*
 * Declares the FilterMoodHandler variable of the mood filter dialog, a layout with no typed view
 * fields. The subclass's setHandler stores the handler and triggers a rebind of the click
 * listeners.
 */
package com.k.letter.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.k.letter.dialog.FilterMoodDialog;

/** Base of the dialog_filter_mood binding: its views and handler. */
public abstract class DialogFilterMoodBinding extends ViewDataBinding {
  @Bindable public FilterMoodDialog.FilterMoodHandler mHandler;

  public DialogFilterMoodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable FilterMoodDialog.FilterMoodHandler handler);
}
