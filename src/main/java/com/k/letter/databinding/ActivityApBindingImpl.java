/*
 * Maps the layout's views into a four-slot array, keeping slots 2 and 3 as the title and content
 * views and slot 1 as the only click view. setHandler stores the handler, sets a dirty bit and
 * asks for a rebind; executeBindings then clears the bits and puts the handler on the click view.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlhh.hh4.R;

/** Binds activity_ap; the handler takes the back click. */
public class ActivityApBindingImpl extends ActivityApBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // View ids are mapped to array slots: title to slot 2, content to slot 3; mapBindings fills an
    // array of size 4 from these.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.content, 3);
  }

  public final View[] mClickViews;

  public ActivityApBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  public ActivityApBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[2],
        (TextView) bindings[3]);
    // Slot 1 is the view that takes clicks; its tag is cleared.
    mClickViews = new View[] {(View) bindings[1]};
    for (View view : mClickViews) {
      view.setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 0x2 marks everything as pending; hasPendingBindings treats any nonzero value as a pass being
    // due.
    mDirtyFlags = 0x2L;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirtyFlags != 0;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 6 is the handler's variable id; any other id is rejected by returning false.
    if (6 != variableId) {
      return false;
    }
    setHandler((View.OnClickListener) variable);
    return true;
  }

  @Override
  public void setHandler(View.OnClickListener handler) {
    this.mHandler = handler;
    // Bit 0x1 marks the handler as changed.
    mDirtyFlags |= 0x1L;
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears all dirty bits, then puts the current handler on every click view; a null handler
    // leaves them with no listener.
    mDirtyFlags = 0;
    View.OnClickListener listener = mHandler;
    for (View view : mClickViews) {
      view.setOnClickListener(listener);
    }
  }

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;
}
