/*
 * Shows the given hint in a dialog that the user closes with its confirm button.
 */
package com.dasc.base_self_innovate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dlhh.hh4.R;

/** Tells the user the account is frozen; confirm closes it. */
public class FreezeDlg extends Dialog {
    /**
     * Read once in onCreate, so changing it after the dialog is first shown does not update the
     * text.
     */
    public String hint;

    public FreezeDlg(Context context, String hint) {
        super(context);
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_freeze);
        // Back presses and taps outside do not close the dialog, so confirm is the user's way out.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_content)).setText(hint);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
