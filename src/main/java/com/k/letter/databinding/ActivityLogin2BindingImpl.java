/*
 * Maps the login layout into a five-slot array, keeps slots 1 to 3 as click views, and routes
 * their clicks to the handler's onClick. setLoginHandler, or setVariable with id 20, stores the
 * handler, sets dirty bit 0x1 and requests a rebind. executeBindings clears the flags, builds one
 * listener from the handler and assigns it to all three views.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlhh.hh4.R;
import com.k.letter.activity.LoginActivity;

/** Binds activity_login2; the login handler takes the clicks of the agreement, privacy and login views. */
public class ActivityLogin2BindingImpl extends ActivityLogin2Binding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The check box is the only view located by ID, at slot 4; slots 1 to 3 come from binding
    // tags.
    sViewsWithIds.put(R.id.checkBox, 4);
  }

  public final View[] mClickViews;

  public ActivityLogin2BindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  public ActivityLogin2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CheckBox) bindings[4]);
    mClickViews = new View[] {(View) bindings[1], (View) bindings[2], (View) bindings[3]};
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
    if (20 != variableId) {
      return false;
    }
    setLoginHandler((LoginActivity.LoginHandler) variable);
    return true;
  }

  @Override
  public void setLoginHandler(LoginActivity.LoginHandler handler) {
    this.mLoginHandler = handler;
    mDirtyFlags |= 0x1L;
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    mDirtyFlags = 0;
    // The method reference binds to the handler held now, so a later setter call only takes effect
    // on the next rebind. A null handler yields a null listener instead of a method reference on
    // null, which would throw when created.
    View.OnClickListener listener = mLoginHandler == null ? null : mLoginHandler::onClick;
    for (View view : mClickViews) {
      view.setOnClickListener(listener);
    }
  }

  public long mDirtyFlags = -1L;
}
