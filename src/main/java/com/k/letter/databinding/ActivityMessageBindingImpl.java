/*
 * Locates all five message-screen views by ID in a six-slot array and passes them to the base
 * class; there are no tagged click views and no variables. Binding only clears the dirty flag, so
 * hasPendingBindings turns false after each pass.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dlhh.hh4.R;

/** Binds activity_message. */
public class ActivityMessageBindingImpl extends ActivityMessageBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Indices 1 to 5 line up with the casts in the three-argument constructor; no listed id uses
    // index 0.
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.systemMessageLayout, 2);
    sViewsWithIds.put(R.id.systemMessageContent, 3);
    sViewsWithIds.put(R.id.systemMessageBadge, 4);
    sViewsWithIds.put(R.id.messageList, 5);
  }

  public ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  public ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (LinearLayout) bindings[2],
        (TextView) bindings[3],
        (View) bindings[4],
        (RecyclerView) bindings[5]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirtyFlags != 0;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false: no variable id is accepted.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    mDirtyFlags = 0;
  }

  public long mDirtyFlags = -1L;
}
