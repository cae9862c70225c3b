/*
 * Declares the AgreementHandler variable for the agreement and privacy dialog layout, which
 * exposes no typed views. The subclass implements setHandler to store the handler and request a
 * rebind.
 */
package com.k.letter.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.k.letter.dialog.AgreementPrivacyDialog;

/** Base of the dialog_agreement_privacy binding: its views and handler. */
public abstract class DialogAgreementPrivacyBinding extends ViewDataBinding {
  @Bindable public AgreementPrivacyDialog.AgreementHandler mHandler;

  public DialogAgreementPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable AgreementPrivacyDialog.AgreementHandler handler);
}
