// Stand-in for Android-PickerView (com.contrarywind), no registry serves it: a plain list dialog per level.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final OnOptionsSelectChangeListener changeListener;
    private final boolean outSideCancelable;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private AlertDialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, OnOptionsSelectChangeListener changeListener,
                             boolean outSideCancelable) {
        this.context = context;
        this.outSideCancelable = outSideCancelable;
        this.listener = listener;
        this.changeListener = changeListener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options1 = options1;
        this.options2 = options2;
    }

    public void show() {
        pick(options1, o1 -> {
            // Fires once per first-level choice, with the later levels as 0; the library fires on
            // each wheel change.
            if (changeListener != null) changeListener.onOptionsSelectChanged(o1, 0, 0);
            if (options2 == null || o1 >= options2.size()) {
                // The view is null here; the library passes the clicked submit view.
                listener.onOptionsSelect(o1, 0, 0, null);
            } else {
                pick(options2.get(o1), o2 -> listener.onOptionsSelect(o1, o2, 0, null));
            }
        });
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void pick(List<T> items, Chosen chosen) {
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(items.get(i));
        dialog = new AlertDialog.Builder(context).setItems(texts, (d, which) -> chosen.at(which)).show();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
    }

    private interface Chosen {
        void at(int index);
    }
}
