/*
 * Maps the main layout into an eight-slot array, keeps slots 1 to 6 as click views, and assigns
 * them the stored handler on each binding pass. The setter marks dirty bit 0x1 and requests a
 * rebind. executeBindings zeroes the flags and sets the same listener, possibly null, on all six
 * views.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlhh.hh4.R;

/** Binds activity_main; the main handler takes the clicks of the six entry buttons. */
public class ActivityMainBindingImpl extends ActivityMainBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The fragment container sits at slot 7, after the six tagged click views, which is why
    // mapBindings is sized 8.
    sViewsWithIds.put(R.id.msg_fragment, 7);
  }

  public final View[] mClickViews;

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[7]);
    // Array order follows the slot numbers. All six views get one listener, so telling the clicked
    // view apart is left to the handler's onClick.
    mClickViews = new View[] {(View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6]};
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
    if (17 != variableId) {
      return false;
    }
    setMainHandler((View.OnClickListener) variable);
    return true;
  }

  @Override
  public void setMainHandler(View.OnClickListener handler) {
    this.mMainHandler = handler;
    mDirtyFlags |= 0x1L;
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    mDirtyFlags = 0;
    View.OnClickListener listener = mMainHandler;
    for (View view : mClickViews) {
      view.setOnClickListener(listener);
    }
  }

  public long mDirtyFlags = -1L;
}
