/*
 * Lets the user pick up to three hobbies from a list fetched by GetHobbyListPresenter, in a
 * bottom-anchored dialog, and returns them through OnClicklistener.onSave. builder() inflates the
 * view, starts the request and creates the Dialog that show() and dissmiss() act on, so builder()
 * must run first. When the list arrives, getHobbyListSuccess fills hobbyData and initAdapter marks
 * the user's stored hobbies and installs a grid adapter whose taps toggle choices within the
 * limit.
 */
package com.k.letter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dlhh.hh4.R;
import com.k.letter.adapter.LG_HobbyAdapter;
import com.k.letter.tool.LG_PrashGsonUtil;

import lib.core.app.mvp.hobby.GetHobbyListPresenter;
import lib.core.app.mvp.hobby.GetHobbyListView;
import base.common.core.util.AccountStore;
import base.common.core.util.LogUtil;
import base.common.core.util.ToastUtil;
import lib.data.model.entity.Hobby;

import java.util.ArrayList;
import java.util.List;

public class LG_HobbyDlg implements GetHobbyListView {
    public Context context;
    public View view;
    public Dialog dialog;
    public OnClicklistener listener;
    public RecyclerView rlv;
    public TextView tv_title;
    public LG_HobbyAdapter adapter;
    public GetHobbyListPresenter getHobbyListPresenter;
    /**
     * Shared by the success callback, the adapter and the save button; this same list instance is
     * what onSave receives.
     */
    public ArrayList<Hobby> hobbyData = new ArrayList<>();

    public LG_HobbyDlg(Context context, OnClicklistener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface OnClicklistener {
        void onSave(ArrayList<Hobby> hobbys);
    }

    private void initAdapter(TextView tv_title, RecyclerView rlv, ArrayList<Hobby> hobbys) {
        // The logged-in user's stored hobbies are converted to Hobby objects and matched by id;
        // each match starts checked.
        List<Hobby> userData = LG_PrashGsonUtil.obj2List(AccountStore.getLoginResponse().getUserVo().getHobby(), Hobby.class);
        for (int i = 0; i < hobbys.size(); i++) {
            for (int j = 0; j < userData.size(); j++) {
                if (hobbys.get(i).getId() == userData.get(j).getId()) {
                    hobbys.get(i).setChecked(true);
                }
            }
        }
        tv_title.setText("兴趣(" + userData.size() + "/3)");
        adapter = new LG_HobbyAdapter(hobbys, new LG_HobbyAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {

                int count = 0;
                for (int i = 0; i < hobbys.size(); i++) {
                    if (hobbys.get(i).isChecked()) {
                        count++;
                    }
                }

                // A fourth pick is refused, but with three checked an already checked item can
                // still be unticked.
                if (count == 3 && !hobbys.get(position).isChecked()) {
                    ToastUtil.show(context, "最多选择3个");
                    return;
                }

                hobbys.get(position).setChecked(!hobbys.get(position).isChecked());
                // Adjusts the pre-toggle count: with 2 checked, ticking one shows 3/3 and
                // unticking one shows 1/3.
                tv_title.setText("兴趣(" + (hobbys.get(position).isChecked() ? count + 1 : count - 1) + "/3)");
                adapter.notifyDataSetChanged();
            }
        });
        rlv.setAdapter(adapter);
    }

    public LG_HobbyDlg builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(R.layout.dialog_hobby, null);
        tv_title = view.findViewById(R.id.tv_title);
        rlv = view.findViewById(R.id.rlv);
        getHobbyListPresenter = new GetHobbyListPresenter(this);
        // The result arrives later through getHobbyListSuccess or getHobbyListFailed; tv_title and
        // rlv are assigned above so the success path can build the adapter.
        getHobbyListPresenter.getHobbyList(1);
        rlv.setLayoutManager(new GridLayoutManager(context, 4));

        // 取消按钮
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dissmiss();
            }
        });
        view.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int count = 0;
                for (int i = 0; i < hobbyData.size(); i++) {
                    if (hobbyData.get(i).isChecked()) {
                        count++;
                    }
                }
                // Save requires at least one checked hobby; otherwise a toast shows and the dialog
                // stays open.
                if (count <= 0) {
                    ToastUtil.show(context, "请选择兴趣");
                    return;
                }
                // Closes first, then passes the whole hobbyData list, unchecked entries included,
                // so only isChecked marks the choices.
                dissmiss();
                listener.onSave(hobbyData);
            }
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.Dialog);
        dialog.setCanceledOnTouchOutside(false);
        // Removes decor padding so the MATCH_PARENT width below spans edge to edge; the background
        // is dimmed by half.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        return this;
    }

    public void dissmiss() {
        // Does nothing when builder() has not run or the dialog is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        // Throws if builder() has not created the dialog yet.
        dialog.show();
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String message) {

    }

    @Override
    public void getHobbyListFailed(NetWordResult errorResult, String message) {
        // On failure only the message is logged; hobbyData stays empty and no adapter is set.
        LogUtil.error(message);
    }

    @Override
    public void getHobbyListSuccess(List<String> hobbyList) {
        for (int i = 0; i < hobbyList.size(); i++) {
            // Each entry gets its list index as id and starts unchecked; every call appends to
            // hobbyData.
            this.hobbyData.add(new Hobby(i, hobbyList.get(i), false));
        }
        if (tv_title != null && rlv != null) {
            initAdapter(tv_title, rlv, hobbyData);
        }
    }
}
