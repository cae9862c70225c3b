/*
 * Requests the user protocol through ProtocolModel and acts on it when it arrives. The callback
 * saves the protocol, shows the bound root view, opens a non-cancelable authorization dialog, and
 * fills the bound text view with clickable HTML. initPresenter must run before attachActivity,
 * which sends the request; without a presenter, attachActivity returns before storing the
 * activity, so no dialog can appear. onProtocolLoaded uses only the views and activity that are
 * set when the callback runs. The static instance keeps those references until they are replaced.
 */
package app.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.vo.ProtocolVo;
import com.dasc.module_login_register.R;
import com.dasc.module_login_register.view.PPDialog;

import app.module.base.api.protocol.ProtocolCallback;
import app.module.base.api.protocol.ProtocolModel;
import base.common.core.util.AccountStore;
import app.module.base.util.HtmlUtil;
import base.common.core.util.ToastUtil;

public class ProtocolHelper implements ProtocolCallback {

    public Activity activity;
    public ProtocolVo protocol;
    public TextView pactTextView;
    public View rootView;
    public ProtocolModel presenter;

    @SuppressLint("StaticFieldLeak")
    public static ProtocolHelper instance;

    public static ProtocolHelper getInstance() {
        if (instance == null) {
            synchronized (ProtocolHelper.class) {
                if (instance == null) {
                    instance = new ProtocolHelper();
                }
            }
        }
        return instance;
    }

    public void initPresenter() {
        presenter = new ProtocolModel(this);
    }


    @Override
    public void onProtocolLoaded(ProtocolVo vo) {
        // The protocol is stored and saved even when vo is null; in that case the root view is
        // still shown, but no dialog or text is set.
        protocol = vo;
        AccountStore.saveProtocol(protocol);


        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }

        if (protocol != null && activity != null) {
            // buildAuthDialog reads protocol fields, so it is only called after this null check.
            buildAuthDialog(activity).show();
        }

        if (protocol != null && pactTextView != null) {
            pactTextView.setText(HtmlUtil.fromHtml(activity, protocol.getPactTipTitle()));
            // LinkMovementMethod makes links in the HTML-derived text respond to taps rather than
            // only being styled.
            pactTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }


    }

    @Override
    public void onError(String error) {
        ToastUtil.show(BaseApplication.getInstance().getBaseContext(), error);
    }


    /**
     * Requires protocol to be non-null. setCancelable(false) stops the back key and outside taps
     * from closing the dialog, so only the two buttons close it. Both buttons dismiss it, and the
     * confirm button also shows a toast.
     */
    public final AlertDialog buildAuthDialog(Activity activity) {

        PPDialog dialogView = new PPDialog(activity);
        dialogView.titleTv.setText(protocol.getUserAuthTipTitle());
        dialogView.contentTv.setText(HtmlUtil.fromHtml(activity, protocol.getUserAuthTip()));
        dialogView.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        dialogView.dismissTv.setText(protocol.getRefuseButtonTitle());
        dialogView.confirmTv.setText(protocol.getAgreeButtonTitle());
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogView).setCancelable(false).create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.trans);
        dialogView.dismissTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(BaseApplication.getInstance().getBaseContext(), BaseApplication.getInstance().getBaseContext().getString(R.string.pls_red_terms));
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public void attachActivity(Activity activity) {

        // With no presenter, neither the request nor the activity assignment happens.
        if (presenter == null) {
            return;
        }
        // 请求用户协议
        presenter.requestProtocol();
        this.activity = activity;
    }

    /**
     * Returns this so calls can chain, for example getInstance().bindViews(root, tv).
     */
    public ProtocolHelper bindViews(View rootView, TextView pactTextView) {
        this.pactTextView = pactTextView;
        this.rootView = rootView;
        return this;
    }
}
