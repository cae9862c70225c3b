/*
 * Binds the friend-mood fragment layout, which has no variables. The constructor maps two slots,
 * takes the refresh layout from slot 0 and the list from slot 1, and the single bind only clears
 * the dirty flags.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.dlhh.hh4.R;

/** Binds fragment_friend_mood. */
public class FragmentFriendMoodBindingImpl extends FragmentFriendMoodBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the list is found by id; the refresh layout comes from slot 0, which this map never
    // fills.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  public FragmentFriendMoodBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  public FragmentFriendMoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (BGARefreshLayout) bindings[0],
        (RecyclerView) bindings[1]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A single bit is enough, since with no variables there is no other flag to track.
    mDirtyFlags = 0x1L;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirtyFlags != 0;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id returns false, because this binding declares no variables.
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
