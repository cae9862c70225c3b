/*
 * Shows a titled message with a confirm button that hands the message text to a copy callback. The
 * constructor stores title, text and listener and logs them; onCreate builds the full-width,
 * centred window and wires the two buttons.
 */
package com.k.letter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dlhh.hh4.R;

import base.common.core.util.LogUtil;

public class ComplaintDlg extends Dialog {
    public String title;
    public String connectStr;
    public OnClickListener listener;
    public Context context;

    public interface OnClickListener {
        void copy(String connectStr);
    }

    public ComplaintDlg(@NonNull Context context, String title, String connectStr, OnClickListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.connectStr = connectStr;
        this.listener = listener;
        LogUtil.info("connectDlg  title:" + title + "   content:" + connectStr);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_complaint);
        // Back presses and outside taps do not cancel it; only confirm or the close icon dismiss
        // it.
        setCancelable(false);
        Window window = getWindow();
        // A transparent window background leaves the layout's own drawing as the visible frame.
        window.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1.0f;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives connectStr and the dialog then closes; the close icon
                // below dismisses without calling the listener.
                listener.copy(connectStr);
                ComplaintDlg.this.dismiss();
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComplaintDlg.this.dismiss();
            }
        });

        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);

        // Both values come straight from the constructor arguments.
        tv_title.setText(title);
        tv_content.setText(connectStr);

    }
}
