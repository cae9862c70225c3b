/*
 * Shows a waiting screen with animated dots, then asks a presenter for a list of users and picks
 * one of them at random as a match. The dot loop and the first, delayed request both run on one
 * Handler, which onDestroy clears. GetUserListSuccess drops the signed-in user, draws a match,
 * records it once in the local Match table and swaps the matching layout for the matched one.
 * MatchHandler, bound through data binding, lets the user cancel, request again at once, or open a
 * chat with the drawn user.
 */
package com.k.letter.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.dlhh.hh4.R;
import com.k.base.db.DataBaseManager;
import com.k.base.db.Match;
import com.k.base.db.MatchDao;
import com.k.base.utils.TimeUtil;
import com.k.letter.databinding.ActivityMatchBinding;

import com.bumptech.glide.Glide;
import lib.base.core.presenter.userlist.GetUserListPresenter;
import lib.base.core.presenter.userlist.GetUserListView;
import base.common.core.util.AccountStore;

import java.util.List;
import java.util.Random;

import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.greendao.query.QueryBuilder;

public class MatchActivity extends BaseActivity implements GetUserListView {

    public ActivityMatchBinding matchBinding;
    public GetUserListPresenter getUserListPresenter;
    /**
     * Dot count for the waiting text, cycled 1, 2, 3, 1 by the runnable; 1 shows one dot and 3
     * shows three.
     */
    public int pointSize = 1;
    /**
     * Read from the launching intent's "sex" extra, 0 when absent, and passed unchanged to each
     * user-list request.
     */
    public int sex = 0;
    public Handler handler = new Handler();
    /**
     * The last drawn match; it stays null until a non-empty result arrives, which the chat button
     * checks.
     */
    public UserVo userVo;
    public Runnable runnable;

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
        matchBinding = DataBindingUtil.setContentView(this, R.layout.activity_match);
        matchBinding.setMatchHandler(new MatchHandler());
        init();
    }

    private void init() {
        getUserListPresenter = new GetUserListPresenter(this);
        sex = getIntent().getIntExtra("sex", 0);
        // Each run writes the dots for the current count, advances the count with a wrap from 3
        // back to 1, and reposts itself one TimeUtil.TIME_SECOND later, so it loops until its
        // callbacks are removed.
        runnable = new Runnable() {
            @Override
            public void run() {
                matchBinding.pointText.setText(pointSize == 1 ? "." : pointSize == 2 ? ".." : "...");
                pointSize++;
                if (pointSize > 3) {
                    pointSize = 1;
                }
                handler.postDelayed(this, TimeUtil.TIME_SECOND);
            }
        };
        // Starts the loop at once, so the first dot appears without waiting a second.
        handler.post(runnable);
        // The first request is sent 5,000 ms after start, and only the dots show until then; its
        // fourth argument is a fresh random value from 0 to 9 on each request.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getUserListPresenter.getUserList(AccountStore.getLoginResponse().getUserVo().getUserId(), 20, sex, new Random().nextInt(10), 1);
            }
        }, 5_000);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, both the
            // dot loop and the delayed request if it has not run yet, so neither touches the views
            // after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void GetUserListFailed(String msg) {
        // finish only schedules the close, so the toast call after it still runs.
        finish();
        showCustomToast("未匹配到相匹配的人，请重试");
    }

    @Override
    public void GetUserListSuccess(List<UserVo> userVos) {
        // The signed-in user is never a match, so it is dropped first. A null or empty list changes
        // nothing: the matching layout and dots stay up.
        if (userVos != null) {
            // Walks backwards, so removing an entry does not shift the indices still to be
            // checked.
            for (int i = userVos.size() - 1; i >= 0; i--) {
                if (userVos.get(i).getUserId() == AccountStore.getLoginResponse().getUserVo().getUserId()) {
                    userVos.remove(i);
                }
            }
        }
        if (userVos != null && userVos.size() > 0) {
            // Draws one of the others: with the signed-in user dropped above, one pass is enough.
            do {
                userVo = userVos.get(new Random().nextInt(userVos.size()));
            } while (userVo.getUserId() == AccountStore.getLoginResponse().getUserVo().getUserId());
            // A Match row is inserted only when none exists for this user id, so the log holds one
            // row per user and keeps the time of the first match; drawing the same user again
            // leaves that row unchanged.
            QueryBuilder<Match> builder = DataBaseManager.getINSTANCE().getDaoSession().getMatchDao().queryBuilder();
            builder.where(MatchDao.Properties.UserId.eq(userVo.getUserId()));
            if (builder.list().size() == 0) {
                Match match = new Match();
                match.setUserId(userVo.getUserId());
                match.setNick(userVo.getNick());
                match.setHead(userVo.getFace());
                match.setMatchTime(System.currentTimeMillis());
                DataBaseManager.getINSTANCE().getDaoSession().getMatchDao().insert(match);
            }
            // Hides the dots view only; the dot loop itself keeps reposting in the background.
            matchBinding.matchingLayout.setVisibility(View.GONE);
            matchBinding.matchedLayout.setVisibility(View.VISIBLE);
            // circleCrop renders the face image as a round avatar.
            Glide.with(this).load(userVo.getFace()).circleCrop().into(matchBinding.avatar);
            matchBinding.nickName.setText(userVo.getNick());
        }
    }

    public class MatchHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel_match:
                    finish();
                    break;
                case R.id.re_match:
                    matchBinding.matchingLayout.setVisibility(View.VISIBLE);
                    matchBinding.matchedLayout.setVisibility(View.GONE);
                    // Restarts the dot loop hidden by the matched layout. Its pending repost is
                    // dropped first, so only one loop runs.
                    if (runnable != null) {
                        handler.removeCallbacks(runnable);
                        handler.post(runnable);
                    }
                    // Unlike the first request, this one is sent at once, with no 5,000 ms delay.
                    getUserListPresenter.getUserList(AccountStore.getLoginResponse().getUserVo().getUserId(), 20, sex, new Random().nextInt(10), 1);
                    break;
                case R.id.chat:
                    if (userVo != null) {
                        ARouter.getInstance().build("/chat/chat")
                                .withLong("toUserId", userVo.getUserId())
                                .withString("toUserName", userVo.getNick())
                                .withString("toUserImId", userVo.getImId())
                                .navigation();
                    }
                    // Finishes even when no user has been drawn, so this button always leaves the
                    // screen.
                    finish();
                    break;
            }
        }
    }
}
