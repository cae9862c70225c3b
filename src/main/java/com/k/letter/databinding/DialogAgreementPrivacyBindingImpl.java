/*
 * Binds the agreement dialog to an AgreementHandler. The constructor maps five slots, keeps slots
 * 1 to 4 as click targets and schedules a first bind. setVariable with id 6, or setHandler, stores
 * the handler, sets bit 0x1 and requests a rebind. executeBindings then routes all four clicks to
 * the handler's onClick.
 */
package com.k.letter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.k.letter.dialog.AgreementPrivacyDialog;

/** Binds dialog_agreement_privacy; the handler takes the clicks of the agreement, privacy, agree and exit views. */
public class DialogAgreementPrivacyBindingImpl extends DialogAgreementPrivacyBinding {
  /**
   * This map is empty, so mapBindings fills no slot here by view id.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final View[] mClickViews;

  public DialogAgreementPrivacyBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  public DialogAgreementPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    mClickViews = new View[] {(View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4]};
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
    // Any id other than 6 returns false and leaves the handler untouched. For id 6 the value must
    // be an AgreementHandler or null, or the cast throws.
    if (6 != variableId) {
      return false;
    }
    setHandler((AgreementPrivacyDialog.AgreementHandler) variable);
    return true;
  }

  @Override
  public void setHandler(AgreementPrivacyDialog.AgreementHandler handler) {
    this.mHandler = handler;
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
    mDirtyFlags = 0;
    View.OnClickListener listener = mHandler == null ? null : mHandler::onClick;
    for (View view : mClickViews) {
      view.setOnClickListener(listener);
    }
  }

  public long mDirtyFlags = -1L;
}
