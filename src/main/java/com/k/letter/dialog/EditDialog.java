/*
 * Builds a titled text-entry panel as a FrameLayout, inflating dialog_edit into itself and binding
 * its title, input and two button views.
 */
package com.k.letter.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dlhh.hh4.R;

public class EditDialog extends FrameLayout {
    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.contentEt)
    public EditText contentEt;
    @BindView(R.id.confirmTv)
    public TextView confirmTv;
    @BindView(R.id.cancelTv)
    public TextView cancelTv;


    public EditDialog(@NonNull Context context, final String title, final int maxLength) {
        super(context);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.dialog_edit, this));
        titleTv.setText(title);
        // The LengthFilter cuts typing or pasting beyond maxLength; with maxLength 20, a
        // 25-character paste keeps its first 20 characters, and the hint states the same limit.
        contentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        contentEt.setHint("最多输入" + maxLength + "字符");
    }
}
