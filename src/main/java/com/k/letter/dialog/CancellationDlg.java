/*
 * Shows dlg_cancellation in the app's Dialog style and wires its two taps once onCreate runs. The
 * listener given at construction sits in a public field, and the confirm tap reads that field at
 * the moment of the tap.
 */
package com.k.letter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dlhh.hh4.R;

/**
 * Asks before cancelling the account. Confirm closes it and tells the listener; cancel only closes.
 */
public class CancellationDlg extends Dialog {
    public OnClickListener listener;

    public interface OnClickListener {
        void confirm();
    }

    public CancellationDlg(@NonNull Context context, OnClickListener listener) {
        super(context, R.style.Dialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_cancellation);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // Runs after dismiss, so the dialog is already closing when the listener hears of it;
            // a null listener throws here.
            listener.confirm();
        });
    }
}
