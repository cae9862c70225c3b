/*
 * Offers a full-width mood filter with all, positive, negative and unknown choices plus cancel,
 * each reported to a FilterMoodClickListener. onCreate binds the layout to a FilterMoodHandler,
 * whose onClick calls the listener method for the tapped id and then closes the dialog.
 */
package com.k.letter.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dlhh.hh4.R;
import com.k.base.base.BaseDialog;
import com.k.letter.databinding.DialogFilterMoodBinding;
import com.k.letter.my_interface.FilterMoodClickListener;

public class FilterMoodDialog extends BaseDialog {
    public Context context;
    public DialogFilterMoodBinding filterMoodBinding;
    public FilterMoodClickListener filterMoodClickListener;

    public FilterMoodDialog(@NonNull Context context, FilterMoodClickListener filterMoodClickListener) {
        // A theme id of 0 makes Dialog fall back to the default dialog theme of the context.
        this(context,0);
        this.context = context;
        this.filterMoodClickListener = filterMoodClickListener;
    }

    public FilterMoodDialog(@NonNull Context context,int themeResId) {
        super(context, themeResId);
    }

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         filterMoodBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_filter_mood, null, false);
        filterMoodBinding.setHandler(new FilterMoodHandler());
         setContentView(filterMoodBinding.getRoot());
         // Outside taps are ignored, so the dialog closes through the handler's dismiss.
         setCanceledOnTouchOutside(false);
         if(getWindow() != null){
             // A null background drops the window's default frame so only the layout draws.
             getWindow().setBackgroundDrawable(null);
         }
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public class FilterMoodHandler {

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.all:
                    filterMoodClickListener.onFilterMoodAllClick();
                    break;
                case R.id.cancel:
                    filterMoodClickListener.onFilterMoodCancelClick();
                    break;
                case R.id.positive:
                    filterMoodClickListener.onFilterMoodPositiveClick();
                    break;
                case R.id.negative:
                    filterMoodClickListener.onFilterMoodNegativeClick();
                    break;
                case R.id.unknown:
                    filterMoodClickListener.onFilterMoodUnknownClick();
                    break;
            }
             // Runs after every case, including cancel and any unmatched id, so each tap closes
             // the dialog after its callback.
             dismiss();
        }
    }

}
