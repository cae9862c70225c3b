/*
 * Binds the message layout to a MessageHandler. The constructor maps four slots, keeps slots 1 and
 * 2 as click targets and takes the list from slot 3 by its id. setVariable with id 7, or
 * setMessageHandler, stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then points both click targets at the handler.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dlhh.hh4.R;
import com.k.letter.activity.MessageActivity;

/** Binds app_activity_message; the message handler takes the back and friend clicks. */
public class AppActivityMessageBindingImpl extends AppActivityMessageBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.messageRecyclerView, 3);
  }

  public final View[] mClickViews;

  public AppActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  public AppActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[3]);
    mClickViews = new View[] {(View) bindings[1], (View) bindings[2]};
    for (View view : mClickViews) {
      view.setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Bit 0x2 is one above the handler bit 0x1. executeBindings does not test the bits and rebinds
    // the same way for either.
    mDirtyFlags = 0x2L;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirtyFlags != 0;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (7 != variableId) {
      return false;
    }
    setMessageHandler((MessageActivity.MessageHandler) variable);
    return true;
  }

  @Override
  public void setMessageHandler(MessageActivity.MessageHandler handler) {
    this.mMessageHandler = handler;
    mDirtyFlags |= 0x1L;
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    mDirtyFlags = 0;
    // A null handler gives a null listener, which removes clicks from both views instead of
    // leaving a listener that calls a stale handler.
    View.OnClickListener listener = mMessageHandler == null ? null : mMessageHandler::onClick;
    for (View view : mClickViews) {
      view.setOnClickListener(listener);
    }
  }

  public long mDirtyFlags = -1L;
}
