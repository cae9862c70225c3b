/*
 * Binds the mood filter dialog to a FilterMoodHandler. The constructor maps six slots and keeps
 * slots 1 to 5 as click targets; no views are found by id. setVariable with id 11, or setHandler,
 * stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings then gives all
 * five views a listener that calls the handler's onClick.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.k.letter.dialog.FilterMoodDialog;

/** Binds dialog_filter_mood; the filter handler takes the type and cancel clicks. */
public class DialogFilterMoodBindingImpl extends DialogFilterMoodBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final View[] mClickViews;

  public DialogFilterMoodBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  public DialogFilterMoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // All five views share one handler method, so the handler can tell them apart only from the
    // View passed to onClick.
    mClickViews = new View[] {(View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5]};
    for (View view : mClickViews) {
      view.setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 0x2 marks a full rebind; it sits one bit above the handler bit 0x1.
    mDirtyFlags = 0x2L;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirtyFlags != 0;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (11 != variableId) {
      return false;
    }
    setHandler((FilterMoodDialog.FilterMoodHandler) variable);
    return true;
  }

  @Override
  public void setHandler(FilterMoodDialog.FilterMoodHandler handler) {
    this.mHandler = handler;
    mDirtyFlags |= 0x1L;
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    mDirtyFlags = 0;
    View.OnClickListener listener = mHandler == null ? null : mHandler::onClick;
    for (View view : mClickViews) {
      view.setOnClickListener(listener);
    }
  }

  public long mDirtyFlags = -1L;
}
