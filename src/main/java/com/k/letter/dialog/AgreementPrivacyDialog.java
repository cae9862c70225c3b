/*
 * Shows a centred agreement-and-privacy prompt and forwards its four button taps to an
 * AgreementPrivacyClickListener. onCreate inflates the bound layout and hands it an
 * AgreementHandler, whose onClick picks the listener method by view id.
 */
package com.k.letter.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dlhh.hh4.R;
import com.k.base.base.BaseDialog;
import com.k.letter.databinding.DialogAgreementPrivacyBinding;
import com.k.letter.my_interface.AgreementPrivacyClickListener;

public class AgreementPrivacyDialog extends BaseDialog {
    public Context context;
    public DialogAgreementPrivacyBinding agreementPrivacyBinding;
    public AgreementPrivacyClickListener agreementPrivacyClickListener;

    public AgreementPrivacyDialog(@NonNull Context context, AgreementPrivacyClickListener agreementPrivacyClickListener) {
        // Applies the FloatTheme style; context and listener are assigned only after this call
        // returns, and onCreate relies on both being set.
        this(context, R.style.FloatTheme);
        this.context = context;
        this.agreementPrivacyClickListener = agreementPrivacyClickListener;
    }

    /**
     * Sets only the theme; context and listener stay unset on this path.
     */
    public AgreementPrivacyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        agreementPrivacyBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_agreement_privacy, null, false);
        agreementPrivacyBinding.setHandler(new AgreementHandler());
        setContentView(agreementPrivacyBinding.getRoot());
        mLayoutParams.gravity = Gravity.CENTER;
        // Outside taps do not close the dialog; closing is left to the agree and exit buttons,
        // which call dismiss.
        setCanceledOnTouchOutside(false);
    }

    public class AgreementHandler {

        public void onClick(View view) {
            switch (view.getId()) {
                // The two document links only notify the listener and leave the dialog open.
                case R.id.user_agreement:
                    agreementPrivacyClickListener.userAgreementClick();
                    break;

                case R.id.privacy_policy:
                    agreementPrivacyClickListener.privacy_policyClick();
                    break;

                // Agree and exit notify the listener first and then dismiss.
                case R.id.agree:
                    agreementPrivacyClickListener.agreeClick();
                    dismiss();
                    break;

                case R.id.exit:
                    agreementPrivacyClickListener.exitClick();
                    dismiss();
                    break;

            }
        }

    }

}
