/*
 * Exposes the label list view and the LabelHandler variable of the label dialog. The subclass
 * constructor sets the list once, and its setHandler stores the handler and requests a rebind.
 */
package com.k.letter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.k.letter.dialog.LabelDialog;

/** Base of the dialog_label binding: its views and handler. */
public abstract class DialogLabelBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rcv;
  @Bindable public LabelDialog.LabelHandler mHandler;

  public DialogLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcv = rcv;
  }

  public abstract void setHandler(@Nullable LabelDialog.LabelHandler handler);
}
