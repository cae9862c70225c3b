package com.k.base.base;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

/**
 * Dialog whose window attributes subclasses set through mLayoutParams in onCreate; they are
 * applied when the dialog starts.
 */
public class BaseDialog extends Dialog {
    public WindowManager.LayoutParams mLayoutParams;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mLayoutParams = getWindow().getAttributes();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setAttributes(mLayoutParams);
    }
}
