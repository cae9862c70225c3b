/*
 * Wires the release-mood layout to a ReleaseHandler. The constructor maps eight slots, keeps six
 * views as click targets, attaches a text watcher to the content field and schedules the first
 * bind. setVariable with id 9, or setHandler, stores the handler, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then gives every click target a listener that forwards to the handler,
 * or removes the listeners when the handler is null.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlhh.hh4.R;
import com.k.letter.activity.ReleaseMoodActivity;

/** Binds activity_release_mood; the release handler takes the clicks and the text of the content field. */
public class ActivityReleaseMoodBindingImpl extends ActivityReleaseMoodBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The content field is found by id and placed in slot 7; the array from mapBindings has 8
    // slots, so index 7 fits.
    sViewsWithIds.put(R.id.content, 7);
  }

  public final View[] mClickViews;

  public ActivityReleaseMoodBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  public ActivityReleaseMoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4]);
    // Slots 2 to 6 are also the typed fields passed to super, so those views serve as click
    // targets as well as slot 1.
    mClickViews = new View[] {(View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6]};
    for (View view : mClickViews) {
      view.setTag(null);
    }
    ((android.widget.TextView) bindings[7]).addTextChangedListener(new android.text.TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
      // The handler is read on each edit rather than captured, so a handler set later receives
      // edits without a rebind; with no handler the edit is dropped.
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
    if (9 != variableId) {
      return false;
    }
    setHandler((ReleaseMoodActivity.ReleaseHandler) variable);
    return true;
  }

  @Override
  public void setHandler(ReleaseMoodActivity.ReleaseHandler handler) {
    this.mHandler = handler;
    mDirtyFlags |= 0x1L;
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    mDirtyFlags = 0;
    // The method reference binds to the handler present at bind time; a null handler yields a null
    // listener, which clears clicks on all six views.
    View.OnClickListener listener = mHandler == null ? null : mHandler::onClick;
    for (View view : mClickViews) {
      view.setOnClickListener(listener);
    }
  }

  public long mDirtyFlags = -1L;
}
