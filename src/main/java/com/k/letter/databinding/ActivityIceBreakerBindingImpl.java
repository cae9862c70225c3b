/*
 * Maps the ice-breaker layout into a two-slot array and keeps slot 1 as its single click view,
 * which receives the stored handler on each binding pass. Setting the handler marks dirty bit 0x1
 * and schedules a rebind. executeBindings zeroes the flags and sets the listener.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds activity_ice_breaker; the handler takes the back click. */
public class ActivityIceBreakerBindingImpl extends ActivityIceBreakerBinding {
  /**
   * Left empty, so mapBindings fills slot 1 only from the view's binding tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final View[] mClickViews;

  public ActivityIceBreakerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  public ActivityIceBreakerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // One-element array, so the loop below and executeBindings work the same way as in layouts
    // with several click views.
    mClickViews = new View[] {(View) bindings[1]};
    for (View view : mClickViews) {
      view.setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    mDirtyFlags = 0x2L;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirtyFlags != 0;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (14 != variableId) {
      return false;
    }
    setIcebreakerHandler((View.OnClickListener) variable);
    return true;
  }

  @Override
  public void setIcebreakerHandler(View.OnClickListener handler) {
    this.mIcebreakerHandler = handler;
    mDirtyFlags |= 0x1L;
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    mDirtyFlags = 0;
    View.OnClickListener listener = mIcebreakerHandler;
    for (View view : mClickViews) {
      view.setOnClickListener(listener);
    }
  }

  public long mDirtyFlags = -1L;
}
