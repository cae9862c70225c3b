/*
 * Lists every locally stored Match row and lets the user delete one, open a chat with it, or
 * report it. Deletion works on local data only, while chat and report go through presenters whose
 * callbacks land back in this activity. For chat, the user's details are fetched first with
 * GetUserPresenter, and navigation to the chat route happens only in getUserSuccess, using the
 * returned nick and IM id rather than the stored ones.
 */
package com.k.letter.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.SelectModel;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.dlhh.hh4.R;
import com.k.base.db.DataBaseManager;
import com.k.base.db.Match;
import com.k.letter.adapter.MatchLogAdapter;
import com.k.letter.databinding.ActivityMatchLogBinding;
import com.k.letter.my_interface.MatchLogItemChildClickListener;
import com.yy.chat.dialog.GG_ReportDialog;

import base.common.core.presenter.userinfo.GetUserPresenter;
import base.common.core.presenter.userinfo.GetUserView;
import base.common.core.presenter.report.ReportPresenter;
import base.common.core.presenter.report.ReportView;
import base.common.core.util.AccountStore;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class MatchLogActivity extends BaseActivity implements MatchLogItemChildClickListener, ReportView, GetUserView {

    public ActivityMatchLogBinding matchLogBinding;
    public MatchLogAdapter matchLogAdapter;
    /**
     * Filled in init with every row of the Match table and handed to the adapter.
     */
    public List<Match> matches = new ArrayList<>();
    public ReportPresenter reportPresenter;
    public GetUserPresenter getUserPresenter;

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTransparent();
        setStatusBarTextBlack();
        super.onCreate(savedInstanceState);
        matchLogBinding = DataBindingUtil.setContentView(this, R.layout.activity_match_log);
        getUserPresenter = new GetUserPresenter(this);
        reportPresenter = new ReportPresenter(this);
        init();
    }

    private void init() {
        matchLogBinding.backButton.setOnClickListener(v -> {
            finish();
        });
        // Shown by the adapter in place of rows when its list is empty.
        View nodataView = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_no_match_log, null, false);
        // No filter or ordering is applied, so rows come back in the query's default order.
        matches = DataBaseManager.getINSTANCE().getDaoSession().getMatchDao().queryBuilder().list();
        matchLogAdapter = new MatchLogAdapter(R.layout.rcv_match_log_item, matches, this);
        matchLogAdapter.setEmptyView(nodataView);
        matchLogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        matchLogBinding.recyclerView.setAdapter(matchLogAdapter);
    }

    @Override
    public void onDeleteClick(int position) {
        // The database row is deleted first, then the same object is removed from the adapter's
        // list and only that row is animated out, keeping list and table in step.
        DataBaseManager.getINSTANCE().getDaoSession().getMatchDao().delete(matchLogAdapter.getData().get(position));
        matchLogAdapter.getData().remove(position);
        matchLogAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onChatClick(int position) {
        // A position beyond the last index gets an error toast, and no request is sent.
        if (position > matchLogAdapter.getData().size() - 1) {
            showCustomToast("用户信息错误");
            return;
        }
        // Sends the signed-in user's id with the stored match's user id; the result arrives in
        // getUserSuccess or getUserFailed.
        getUserPresenter.getUser(AccountStore.getLoginResponse().getUserVo().getUserId(), matchLogAdapter.getData().get(position).getUserId());
    }

    @Override
    public void getUserFailed(String msg) {
        showCustomToast(msg);
    }

    @Override
    public void getUserSuccess(UserDetailResponse userDetailResponse) {
        // Opens the chat route with the fetched details, so a nick or IM id that changed after the
        // match was stored is picked up.
        ARouter.getInstance().build("/chat/chat")
                .withLong("toUserId", userDetailResponse.getUserVo().getUserId())
                .withString("toUserName", userDetailResponse.getUserVo().getNick())
                .withString("toUserImId", userDetailResponse.getUserVo().getImId())
                .navigation();
    }

    @Override
    public void onReportClick(int position) {
        // Same bounds rule as onChatClick: an error toast and no dialog for a position past the
        // end.
        if (position > matchLogAdapter.getData().size() - 1) {
            showCustomToast("用户信息错误");
            return;
        }
        showReportDialog(matchLogAdapter.getData().get(position).getUserId());

    }

    /**
     * The dialog's listener forwards the chosen reason's position and detail text with the
     * captured user id; reportSuccess or reportFailed then shows the outcome as a toast.
     */
    private void showReportDialog(long userId) {
        GG_ReportDialog ggReportDialog = new GG_ReportDialog(this, new GG_ReportDialog.OnReportListener() {
            @Override
            public void report(SelectModel selectModel) {
                reportPresenter.report(userId, selectModel.getPos(), selectModel.getDetail());
            }
        });
        ggReportDialog.show();
    }

    @Override
    public void reportFailed(NetWordResult netWordResult, String msg) {
        showCustomToast(msg);
    }

    @Override
    public void reportSuccess() {
        showCustomToast("举报成功，我们将跟进处理");
    }
}
