/*
 * Base activity for screens that need a see-through status bar, short toasts, a reusable blocking
 * progress dialog and a refresh layout delegate. fullScreen calls setTransparent and then, if
 * asked, setStatusBarTextBlack, and each of them ORs flags into the decor view's current system UI
 * visibility. The progress dialog is created on first show and reused afterwards.
 */
package com.dasc.base_self_innovate.base_;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Base of the app's screens: status bar styling, toasts, a progress dialog and a refresh layout's
 * callbacks (nothing to do; no load-more).
 */
public class BaseActivity extends FragmentActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private ProgressDialog progressDialog;

    /** Lays the content under a transparent status bar, with dark status bar text when asked. */
    public void fullScreen(boolean isBlack) {
        setTransparent();
        if (isBlack) {
            setStatusBarTextBlack();
        }
    }

    public void setTransparent() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = getWindow().getDecorView();
        // The flags are ORed onto the current visibility, so flags set earlier, such as a light
        // status bar, are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void setStatusBarTextBlack() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void showCustomToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDlg() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancelable, so back or an outside touch cannot close it; only
            // dissmissProgressDlg does.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dissmissProgressDlg() {
        // Checking isShowing lets this be called when no dialog was ever shown or it is already
        // closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
