/*
 * Shows a bottom report panel whose single report button confirms with a toast and closes the
 * dialog; the whole setup runs from the constructor.
 */
package com.k.letter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dlhh.hh4.R;

public class ReportDlg extends Dialog {

    public ReportDlg(@NonNull Context context) {
        super(context);
        init();
    }

    private void init(){
        // Has to come before setContentView, since window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_report, null);
        TextView tv_report = view.findViewById(R.id.tv_report);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1f;
        dialogWindow.setAttributes(lp);
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
        }

        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap only shows this toast and dismisses; no report data is sent from here.
                Toast.makeText(getContext(),"举报成功，我们将尽快审核",Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }
}
