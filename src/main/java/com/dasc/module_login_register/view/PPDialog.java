/*
 * Builds the consent content in code as a white vertical column with 16dp padding. The column
 * holds a centered title, the body text, and a row with two equal-width buttons. The four
 * TextViews are public, so the caller sets their texts and click handlers.
 */
package com.dasc.module_login_register.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The consent dialog's content: a title, the text, and refuse / agree buttons side by side. */
public class PPDialog extends LinearLayout {

    public TextView titleTv;
    public TextView contentTv;
    public TextView dismissTv;
    public TextView confirmTv;

    public PPDialog(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Converts 16 dp to pixels. At density 2.0 this gives 32 px, and the cast truncates any
        // fraction.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        titleTv = text(context, 18);
        titleTv.setGravity(Gravity.CENTER);
        contentTv = text(context, 14);
        addView(titleTv);
        addView(contentTv);
        LinearLayout buttons = new LinearLayout(context);
        dismissTv = text(context, 16);
        confirmTv = text(context, 16);
        confirmTv.setTextColor(0xFF1EB4FF);
        // Width 0 with weight 1 on each button splits the row evenly between refuse and agree.
        buttons.addView(dismissTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(buttons);
    }

    private TextView text(Context context, int sp) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(0xFF333333);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        // These 8s are raw pixels, not dp.
        tv.setPadding(0, 8, 0, 8);
        return tv;
    }
}
