/*
 * Shows a paged, pull-to-refresh list of mood posts, and lets the user open, report, preview or
 * like each post. getData asks CirclePresenter for a page, and getCircleV1Success either replaces
 * or appends rows and then advances pageInfo. Like requests are queued in laudItems so that each
 * answer flips the oldest pending row. EventBus events from other screens copy like state onto
 * rows with a matching circle id. Presenters and pageInfo exist only after onActivityCreated runs
 * init, so no request can start before that.
 */
package com.k.letter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleListRespone;
import com.dasc.base_self_innovate.model.CircleResourceVo;
import com.dasc.base_self_innovate.model.CircleVo;
import com.dasc.base_self_innovate.model.SelectModel;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.dasc.base_self_innovate.util.SpacesItemDecoration;
import com.dlhh.hh4.R;
import com.k.letter.adapter.MoodAdapter;
import com.k.letter.databinding.FragmentFriendMoodBinding;
import com.yy.chat.dialog.GG_ReportDialog;

import lib.photo.preview.PhotoPreviewBuilder;

import base.common.core.event.CircleUpdateEvent;
import base.common.core.presenter.report.ReportPresenter;
import base.common.core.presenter.report.ReportView;
import base.common.core.mvp.circle.CirclePresenter;
import base.common.core.mvp.circle.CircleView;
import base.common.core.presenter.laud.LaudCirclePresenter;
import base.common.core.presenter.laud.LaudCircleView;
import base.common.core.util.AccountStore;
import base.common.core.util.PageInfo;
import base.common.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FriendMoodFragment extends Fragment implements CircleView, BGARefreshLayout.BGARefreshLayoutDelegate, OnItemClickListener,
        OnItemChildClickListener, LaudCircleView, ReportView {
    public FragmentFriendMoodBinding friendMoodBinding;
    public MoodAdapter moodAdapter;
    public PageInfo pageInfo;
    public CirclePresenter circlePresenter;
    public LaudCirclePresenter laudCirclePresenter;
    public ReportPresenter reportPresenter;

    /**
     * Position of the last tapped row or like icon. While it is still -1, laudCircleSuccess does
     * nothing. refreshCircle also ignores events while it is negative.
     */
    public int clickPos = -1;
    /**
     * Rows whose like request is still unanswered, oldest first: each answer belongs to the oldest.
     */
    public List<CircleListRespone> laudItems = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        friendMoodBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_mood, container, false);
        // EventBus throws if the same subscriber registers twice, and this method runs again
        // whenever the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return friendMoodBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must run before getData, because getData uses pageInfo and circlePresenter.
        // initAdapter must also run first, because the success callback writes into moodAdapter.
        init();
        initRefreshLayout();
        initAdapter();
        getData();
    }

    private void init() {
        pageInfo = new PageInfo();
        circlePresenter = new CirclePresenter(this);
        laudCirclePresenter = new LaudCirclePresenter(this);
        reportPresenter = new ReportPresenter(this);
    }

    private void initRefreshLayout() {
        friendMoodBinding.refreshLayout.setDelegate(this);
        // Paging is done by the adapter's load-more module, so the refresh layout only handles
        // pull-down. onBGARefreshLayoutBeginLoadingMore returns false to match.
        friendMoodBinding.refreshLayout.setIsShowLoadingMoreView(false);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setPullDownRefreshText("下拉刷新");
        refreshViewHolder.setRefreshingText("加载中...");
        refreshViewHolder.setReleaseRefreshText("松开加载");
        friendMoodBinding.refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initAdapter() {
        moodAdapter = new MoodAdapter(R.layout.rcv_mood_item);
        friendMoodBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        friendMoodBinding.recyclerView.addItemDecoration(new SpacesItemDecoration(15, 15));
        friendMoodBinding.recyclerView.setAdapter(moodAdapter);
        ((DefaultItemAnimator) friendMoodBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        moodAdapter.setEmptyView(R.layout.layout_empty_view);
        // Taps on these three child views go to onItemChildClick, not onItemClick.
        moodAdapter.addChildClickViewIds(R.id.more, R.id.photo, R.id.happy_img);
        moodAdapter.setOnItemClickListener(this);
        moodAdapter.setOnItemChildClickListener(this);
        moodAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });
        moodAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // If the first page does not fill the screen, no automatic load-more is triggered.
        moodAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void getData() {
        // The page size of 20 must match the size < 20 check in getCircleV1Success, or the end of
        // the list is detected wrongly.
        circlePresenter.getCircleV1(pageInfo.getPage(), 20, 0,
                1, 1);
    }

    @Override
    public void reportSuccess() {
        ToastUtil.show(getContext(), "举报成功，我们将跟进处理");
    }

    @Override
    public void reportFailed(NetWordResult netWordResult, String msg) {
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // reset makes pageInfo report a refresh, so the next success replaces the list instead of
        // appending to it.
        pageInfo.reset();
        getData();
    }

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
    public void getCircleV1Success(List<CircleListRespone> moodList) {
        friendMoodBinding.refreshLayout.endRefreshing();
        // A reset page replaces all rows. Any later page is appended after the rows already shown.
        if (pageInfo.isRefresh()) {
            moodAdapter.setList(moodList);
        } else {
            moodAdapter.addData(moodList);
        }
        // A full page of 20 rows keeps load-more enabled. A page of 7 rows calls loadMoreEnd, and
        // automatic loading stops.
        if (moodList.size() < 20) {
            moodAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            moodAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The page advances after every success, so the next getData asks for the following page.
        pageInfo.nextPage();
    }

    @Override
    public void getCircleV1Failed(NetWordResult netWordResult, String msg) {
        friendMoodBinding.refreshLayout.endRefreshing();
        // The page does not advance on failure, so the next load-more asks for the same page
        // again.
        moodAdapter.getLoadMoreModule().loadMoreComplete();
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.photo:
                showPhotoView(moodAdapter.getData().get(position).getCircleResourceVos());
                break;
            case R.id.more:
                showReportDialog(moodAdapter.getData().get(position));
                break;
            case R.id.happy_img:
                // This row is queued before the request is sent, so the answer can take it from
                // the front of laudItems.
                clickPos = position;
                CircleVo circleVo = moodAdapter.getData().get(position).getCircleVo();
                laudItems.add(moodAdapter.getData().get(position));
                // Sends 2 when the post is already liked and 1 when it is not; laudCircleSuccess
                // flips the state to match.
                laudCirclePresenter.laudCircle(circleVo.getId(), circleVo.isHasLaud() ? 2 : 1, 1);
                break;
        }
    }

    private void showReportDialog(CircleListRespone circleListRespone) {
        if (circleListRespone != null) {
            // Reporting your own post is refused by comparing user ids. A null row skips this
            // check, and its report callback then sends nothing.
            if (circleListRespone.getUserVo().getUserId() == AccountStore.getLoginResponse().getUserVo().getUserId()) {
                ToastUtil.show(getContext(), "不能举报自己哦");
                return;
            }
        }
        new GG_ReportDialog(getActivity(), new GG_ReportDialog.OnReportListener() {
            @Override
            public void report(SelectModel selectModel) {
                if (circleListRespone != null && circleListRespone.getUserVo() != null) {
                    UserVo userVo = circleListRespone.getUserVo();
                    // The selected option's position and detail text become the report reason.
                    reportPresenter.report(userVo.getUserId(), selectModel.getPos(), selectModel.getDetail());
                }
            }
        }).show();
    }

    private void showPhotoView(List<CircleResourceVo> photoList) {
        // Only the first resource's URL is previewed, because the loop breaks after one pass. A
        // null or empty list opens nothing.
        if (photoList != null && photoList.size() > 0) {
            List<String> images = new ArrayList<>();
            for (CircleResourceVo vo : photoList) {
                images.add(photoList.get(0).getUrl());
                break;
            }
            if (images.size() <= 0) return;
            PhotoPreviewBuilder imagePreview = PhotoPreviewBuilder.create();
            imagePreview.from(getContext());
            // Index 0 is used because the preview list never holds more than one photo.
            imagePreview.setCurrentIndex(0);
            imagePreview.setPhotos(images);
            imagePreview.setShowDelete(true);
            imagePreview.setPreviewPosition(0);
            imagePreview.start();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Recording clickPos lets refreshCircle accept the update event that comes back from the
        // detail screen.
        clickPos = position;
        ARouter.getInstance().build("/app/mood_info_activity")
                .withLong("circle_id", moodAdapter.getData().get(position).getCircleVo().getId())
                .withInt("circleType", 1)
                .navigation();
    }

    @Override
    public void laudCircleSuccess() {
        if (clickPos == -1) return;
        // Takes the oldest pending row. After taps on row A and then row B, the first answer flips
        // A. A post that was liked with 5 likes becomes not liked with 4.
        CircleListRespone item = laudItems.remove(0);
        boolean isLaudBefore = item.getCircleVo().isHasLaud();
        long laudNumBefore = item.getCircleVo().getLikes();
        item.getCircleVo().setHasLaud(!isLaudBefore);
        item.getCircleVo().setLikes(isLaudBefore ? laudNumBefore - 1 : laudNumBefore + 1);
        // The row's position is looked up again because the list may have been refreshed in the
        // meantime. If the row is gone, the lookup gives -1 and nothing is redrawn.
        int pos = moodAdapter.getItemPosition(item);
        if (pos >= 0) moodAdapter.notifyItemChanged(pos);
    }

    @Override
    public void laudCircleFailed(NetWordResult netWordResult, String msg) {
        // A failure also removes the oldest pending row, so later answers still line up with their
        // rows.
        laudItems.remove(0);
        ToastUtil.show(getContext(), msg);
    }

    @Subscribe
    public void refreshCircle(CircleUpdateEvent updateEvent) {
        // Only type 1 events are handled. Every row whose circle id matches copies the liked flag
        // and the like count, then redraws.
        if (updateEvent.getType() == 1) {
            if (updateEvent.getData() == null) return;
            if (clickPos < 0) return;
            for (int i = 0; i < moodAdapter.getData().size(); i++) {
                CircleVo circleVo = moodAdapter.getData().get(i).getCircleVo();
                if (circleVo.getId() == updateEvent.getData().getCircleVo().getId()) {
                    circleVo.setHasLaud(updateEvent.getData().getCircleVo().isHasLaud());
                    circleVo.setLikes(updateEvent.getData().getCircleVo().getLikes());
                    moodAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void refreshMoodType(int type){
        // Changes the presenter's mood filter and restarts from the first page, so the filtered
        // results replace the current list.
        circlePresenter.moodType = type;
        pageInfo.reset();
        getData();
    }
}
