/*
 * Resolves the feedback layout's views into a four-slot array, keeps slots 1 and 2 as click views,
 * and gives both the handler on each binding pass. The setter marks dirty bit 0x1 and requests a
 * rebind. executeBindings clears all flags and applies the current handler, null included.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlhh.hh4.R;

/** Binds activity_feedback; the feedback handler takes the back and commit clicks. */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {
  /**
   * Only the content editor is found by ID, at slot 3; the click views come from their binding
   * tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.content, 3);
  }

  public final View[] mClickViews;

  public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (EditText) bindings[3]);
    mClickViews = new View[] {(View) bindings[1], (View) bindings[2]};
    for (View view : mClickViews) {
      view.setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Marks a full rebind; hasPendingBindings stays true until executeBindings zeroes the flags.
    mDirtyFlags = 0x2L;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirtyFlags != 0;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id other than 19 is rejected and leaves the handler unchanged.
    if (19 != variableId) {
      return false;
    }
    setFeedbackHandler((View.OnClickListener) variable);
    return true;
  }

  @Override
  public void setFeedbackHandler(View.OnClickListener handler) {
    this.mFeedbackHandler = handler;
    mDirtyFlags |= 0x1L;
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    mDirtyFlags = 0;
    View.OnClickListener listener = mFeedbackHandler;
    for (View view : mClickViews) {
      view.setOnClickListener(listener);
    }
  }

  public long mDirtyFlags = -1L;
}
