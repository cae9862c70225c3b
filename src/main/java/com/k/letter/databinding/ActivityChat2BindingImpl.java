/*
 * Maps the chat layout's views into a six-slot array, keeps the two views in slots 1 and 2 as
 * click targets, and gives both the stored handler on each binding pass. setChatHandler, or
 * setVariable with id 13, stores the handler, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then zeroes the flags and assigns the listener.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dlhh.hh4.R;

/** Binds activity_chat2; the chat handler takes the back and send clicks. */
public class ActivityChat2BindingImpl extends ActivityChat2Binding {
  /**
   * Slots 3 to 5 are found by ID and must match the casts in the three-argument constructor. Slots
   * 1 and 2 are absent here, so mapBindings takes them from their binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.chatList, 4);
    sViewsWithIds.put(R.id.input, 5);
  }

  public final View[] mClickViews;

  public ActivityChat2BindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  public ActivityChat2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[3],
        (RecyclerView) bindings[4],
        (EditText) bindings[5]);
    mClickViews = new View[] {(View) bindings[1], (View) bindings[2]};
    for (View view : mClickViews) {
      view.setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns instead of ORing, so it drops a pending 0x1. A later setChatHandler then gives 0x2 |
    // 0x1 = 0x3.
    mDirtyFlags = 0x2L;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirtyFlags != 0;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (13 != variableId) {
      return false;
    }
    setChatHandler((View.OnClickListener) variable);
    return true;
  }

  @Override
  public void setChatHandler(View.OnClickListener handler) {
    this.mChatHandler = handler;
    mDirtyFlags |= 0x1L;
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    mDirtyFlags = 0;
    View.OnClickListener listener = mChatHandler;
    for (View view : mClickViews) {
      view.setOnClickListener(listener);
    }
  }

  public long mDirtyFlags = -1L;
}
