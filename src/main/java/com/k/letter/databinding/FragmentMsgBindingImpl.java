/*
 * Binds the message fragment layout, which has one view and no variables. mapBindings builds a
 * one-slot array, and the list is taken from slot 0.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binds fragment_msg. */
public class FragmentMsgBindingImpl extends FragmentMsgBinding {
  /**
   * No view is looked up by id; the single slot 0 supplies the list.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public FragmentMsgBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  public FragmentMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[0]);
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
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to bind, and clearing the flags is all that hasPendingBindings needs to
    // report false.
    mDirtyFlags = 0;
  }

  public long mDirtyFlags = -1L;
}
