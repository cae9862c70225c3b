/*
 * Builds a vertical column of text rows in code, one per entry of report_reasons plus a final
 * cancel row, and docks it full-width at the bottom of the window. Every tap dismisses the dialog.
 */
package com.yy.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dasc.base_self_innovate.model.SelectModel;
import com.dlhh.hh4.R;

/**
 * Bottom dialog listing the report reasons; a tapped reason goes to the listener with its position.
 */
public class GG_ReportDialog extends Dialog {

    public interface OnReportListener {
        void report(SelectModel selectModel);
    }

    public GG_ReportDialog(Context context, OnReportListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        String[] reasons = context.getResources().getStringArray(R.array.report_reasons);
        // Runs one step past the last reason: with three reasons, rows 0 to 2 show them and row 3
        // is cancel.
        for (int i = 0; i <= reasons.length; i++) {
            // A copy of i for the click lambda, which needs an effectively final value.
            final int pos = i;
            TextView item = new TextView(context);
            item.setText(i < reasons.length ? reasons[i] : context.getString(R.string.report_cancel));
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 30, 0, 30);
            item.setOnClickListener(v -> {
                // The cancel row fails this check, so it reports nothing before dismissing.
                if (pos < reasons.length) {
                    listener.report(new SelectModel(pos, reasons[pos]));
                }
                dismiss();
            });
            list.addView(item);
        }
        setContentView(list);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
