/*
 * Stores three untyped variables for a layout with no views and binds nothing. setVariable assigns
 * the variables by id and records which ones changed in dirty bits.
 */
package com.k.letter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds bga_adapter_item_databinding_dummy; it only keeps the viewHolder, itemEventHandler and model variables. */
public class BgaAdapterItemDatabindingDummyBindingImpl extends BgaAdapterItemDatabindingDummyBinding {
  public BgaAdapterItemDatabindingDummyBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Bit 0x8 is the next bit above the three variable bits 0x1, 0x2 and 0x4.
    mDirtyFlags = 0x8L;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirtyFlags != 0;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (1 == variableId) {
      mViewHolder = variable;
    } else if (2 == variableId) {
      mItemEventHandler = variable;
    } else if (3 == variableId) {
      mModel = variable;
    } else {
      return false;
    }
    // Each id maps to its own bit: id 1 gives 1 << 0 = 0x1, id 2 gives 0x2 and id 3 gives 0x4. Ids
    // outside 1 to 3 have already returned false, so the shift never goes negative.
    mDirtyFlags |= 1L << (variableId - 1);
    notifyPropertyChanged(variableId);
    requestRebind();
    return true;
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
