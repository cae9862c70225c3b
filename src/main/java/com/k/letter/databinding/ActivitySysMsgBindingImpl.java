/*
 * Binds the system-message layout, which has views but no variables. The constructor maps three
 * ids into slots 1 to 3 and schedules one bind, and that bind only clears the dirty flags.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.dlhh.hh4.R;

/** Binds activity_sys_msg. */
public class ActivitySysMsgBindingImpl extends ActivitySysMsgBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The array from mapBindings has 4 slots, so the ids placed at 1, 2 and 3 fit, and none of
    // these fields uses slot 0.
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  public ActivitySysMsgBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  public ActivitySysMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (BGARefreshLayout) bindings[2],
        (RecyclerView) bindings[3]);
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
    // There are no variables here, so every id is refused with false.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to bind beyond the views themselves; clearing the flags makes
    // hasPendingBindings return false.
    mDirtyFlags = 0;
  }

  public long mDirtyFlags = -1L;
}
