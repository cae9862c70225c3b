/*
 * Binds the comment dialog to a CommentDlgHandler. Slots 1 and 2 become click targets, and the
 * comment field in slot 3 gets a text watcher that forwards each finished edit. setVariable with
 * id 15, or setHandler, stores the handler, sets dirty bit 0x1 and requests a rebind, after which
 * executeBindings reattaches the click listeners.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlhh.hh4.R;
import com.k.letter.dialog.CommentDialog;

/** Binds dialog_comment; the comment handler takes the commit and cancel clicks and the typed comment. */
public class DialogCommentBindingImpl extends DialogCommentBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The comment field is found by id and placed in slot 3, which the four-slot array from
    // mapBindings can hold.
    sViewsWithIds.put(R.id.commentEdit, 3);
  }

  public final View[] mClickViews;

  public DialogCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  public DialogCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    mClickViews = new View[] {(View) bindings[1], (View) bindings[2]};
    for (View view : mClickViews) {
      view.setTag(null);
    }
    ((android.widget.TextView) bindings[3]).addTextChangedListener(new android.text.TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
      // mHandler is read on each edit, not captured. Edits typed before any handler is set are
      // dropped, and later edits reach whichever handler is current.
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
    // Only id 15 is accepted; any other id returns false and changes nothing.
    if (15 != variableId) {
      return false;
    }
    setHandler((CommentDialog.CommentDlgHandler) variable);
    return true;
  }

  @Override
  public void setHandler(CommentDialog.CommentDlgHandler handler) {
    this.mHandler = handler;
    mDirtyFlags |= 0x1L;
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    mDirtyFlags = 0;
    // With no handler, both click views get a null listener and stop responding.
    View.OnClickListener listener = mHandler == null ? null : mHandler::onClick;
    for (View view : mClickViews) {
      view.setOnClickListener(listener);
    }
  }

  public long mDirtyFlags = -1L;
}
