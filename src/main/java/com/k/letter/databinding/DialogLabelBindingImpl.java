/*
 * Binds the label dialog to a LabelHandler. Slots 1 to 3 become click targets, the list comes from
 * slot 4 by id, and the label field in slot 5 gets a text watcher. setVariable with id 12, or
 * setHandler, stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings
 * reattaches the three click listeners, while text edits reach the handler directly through the
 * watcher.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dlhh.hh4.R;
import com.k.letter.dialog.LabelDialog;

/** Binds dialog_label; the label handler takes the close, refresh and commit clicks and the typed label. */
public class DialogLabelBindingImpl extends DialogLabelBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These two ids fill slots 4 and 5, the last two of the six-slot array that mapBindings
    // builds.
    sViewsWithIds.put(R.id.rcv, 4);
    sViewsWithIds.put(R.id.labelEdit, 5);
  }

  public final View[] mClickViews;

  public DialogLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  public DialogLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[4]);
    mClickViews = new View[] {(View) bindings[1], (View) bindings[2], (View) bindings[3]};
    for (View view : mClickViews) {
      view.setTag(null);
    }
    ((android.widget.TextView) bindings[5]).addTextChangedListener(new android.text.TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
      // The current handler is looked up on every edit, so a newly set handler receives text
      // without a rebind, and edits made with no handler are ignored.
      @Override public void afterTextChanged(android.text.Editable s) {
        if (mHandler != null) {
          mHandler.onAfterTextChanged(s);
        }
      }
    });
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
    if (12 != variableId) {
      return false;
    }
    setHandler((LabelDialog.LabelHandler) variable);
    return true;
  }

  @Override
  public void setHandler(LabelDialog.LabelHandler handler) {
    this.mHandler = handler;
    mDirtyFlags |= 0x1L;
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    mDirtyFlags = 0;
    // A null handler yields a null listener, so all three click views stop responding until a
    // handler is set.
    View.OnClickListener listener = mHandler == null ? null : mHandler::onClick;
    for (View view : mClickViews) {
      view.setOnClickListener(listener);
    }
  }

  public long mDirtyFlags = -1L;
}
