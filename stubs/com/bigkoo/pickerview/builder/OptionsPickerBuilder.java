// Stand-in for Android-PickerView (com.contrarywind), no registry serves it: builds the options picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** The styling options (colours, sizes, cyclic, labels, spacing) are taken and not drawn by the plain list. */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private OnOptionsSelectChangeListener changeListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder a(boolean b) { return this; }

    public OptionsPickerBuilder b(int size) { return this; }

    public OptionsPickerBuilder c(boolean b) { return this; }

    public OptionsPickerBuilder c(int color) { return this; }

    public OptionsPickerBuilder d(int option) { return this; }

    public OptionsPickerBuilder f(int color) { return this; }

    public OptionsPickerBuilder g(int color) { return this; }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) { return this; }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, listener, changeListener);
    }
}
