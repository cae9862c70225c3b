/*
 * Shows a paged, pull-to-refresh list of circle posts and lets the user open a post, preview its
 * first photo, report its author or toggle a like. Pages of 20 are requested from CirclePresenter
 * by getData, which runs on first show, on pull-down, on the adapter's load-more and from
 * refreshMood. The success callback replaces or appends rows depending on pageInfo and then
 * advances the page. Like taps are queued in laudItems and each presenter answer flips the oldest
 * queued row locally. Changes made on the detail screen come back as CircleUpdateEvent over
 * EventBus, which is registered while the view exists.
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
import com.k.letter.databinding.FragmentMoodBinding;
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

public class MoodFragment extends Fragment implements CircleView, BGARefreshLayout.BGARefreshLayoutDelegate, OnItemClickListener, OnItemChildClickListener, LaudCircleView, ReportView {


    /**
     * Created in onCreateView and read by every later step, so nothing may touch it before the
     * view is inflated.
     */
    public FragmentMoodBinding moodFragmentBinding;

    /**
     * Paging cursor shared by getData, the success callback and both refresh paths; it decides
     * whether a result replaces or extends the list.
     */
    public PageInfo pageInfo;

    public CirclePresenter circlePresenter;

    public MoodAdapter moodAdapter;

    /**
     * Index of the last tapped row, or -1 before any tap.
     */
    public int clickPos = -1;

    /**
     * Rows whose like request is still unanswered, oldest first: each answer belongs to the oldest.
     */
    public List<CircleListRespone> laudItems = new ArrayList<>();

    public LaudCirclePresenter laudCirclePresenter;

    public ReportPresenter reportPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        moodFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mood, container, false);
        // The check keeps a re-created view from registering the same instance twice, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return moodFragmentBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Presenters and pageInfo must exist before the adapter is wired and getData fires, so
        // init runs first.
        init();
        initRefreshLayout();
        initAdapter();
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        pageInfo = new PageInfo();
        circlePresenter = new CirclePresenter(this);
        laudCirclePresenter = new LaudCirclePresenter(this);
        reportPresenter = new ReportPresenter(this);
    }

    private void initRefreshLayout() {
        moodFragmentBinding.refreshLayout.setDelegate(this);
        // The layout's own loading-more footer stays hidden because paging is handled by the
        // adapter's load-more module.
        moodFragmentBinding.refreshLayout.setIsShowLoadingMoreView(false);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        viewHolder.setPullDownRefreshText("下拉刷新");
        viewHolder.setRefreshingText("加载中...");
        viewHolder.setReleaseRefreshText("松开加载");
        moodFragmentBinding.refreshLayout.setRefreshViewHolder(viewHolder);
    }

    private void initAdapter() {
        moodAdapter = new MoodAdapter(R.layout.rcv_mood_item);
        moodFragmentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        moodFragmentBinding.recyclerView.addItemDecoration(new SpacesItemDecoration(15, 15));
        moodFragmentBinding.recyclerView.setAdapter(moodAdapter);
        ((DefaultItemAnimator) moodFragmentBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        moodAdapter.setEmptyView(R.layout.layout_empty_view);
        // Only these three child views report to onItemChildClick; a tap elsewhere on the row goes
        // to onItemClick.
        moodAdapter.addChildClickViewIds(R.id.more, R.id.photo, R.id.happy_img);
        moodAdapter.setOnItemClickListener(this);
        moodAdapter.setOnItemChildClickListener(this);
        moodAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener(){
            @Override
            public void onLoadMore() {
                getData();
            }
        });
        moodAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // When the first page does not fill the screen, load-more is not triggered automatically.
        moodAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void getData() {
        // The page size of 20 must match the end-of-list check in getCircleV1Success.
        circlePresenter.getCircleV1(pageInfo.getPage(), 20, 0, 1, 2);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void getCircleV1Success(List<CircleListRespone> data) {
        moodFragmentBinding.refreshLayout.endRefreshing();

        // Example: after a pull-down the list is replaced; on a load-more the 20 new rows are
        // appended to the end.
        if (pageInfo.isRefresh()) {
            moodAdapter.setList(data);
        } else {
            moodAdapter.addData(data);
        }
        // A page with fewer than 20 items means there are no more pages.
        if (data.size() < 20) {
            moodAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            moodAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The page advances only on success, so a failed request leaves the cursor in place and
        // the next attempt asks for the same page.
        pageInfo.nextPage();
    }

    @Override
    public void getCircleV1Failed(NetWordResult netWordResult, String msg) {
        moodFragmentBinding.refreshLayout.endRefreshing();
        // Completing rather than ending the load-more lets the user trigger the same page again.
        moodAdapter.getLoadMoreModule().loadMoreComplete();
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageInfo.reset();
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the refresh layout's own load-more, since the adapter drives
        // paging.
        return false;
    }

    @Override
    public void onMessageShow(String msg) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        clickPos = position;
        // A CircleUpdateEvent sent back from the detail screen is applied only after a row tap.
        ARouter.getInstance().build("/app/mood_info_activity")
                .withLong("circle_id", moodAdapter.getData().get(position).getCircleVo().getId())
                .withInt("circleType", 0)
                .navigation();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.more:
                showReportDialog(moodAdapter.getData().get(position));
                break;
            case R.id.photo:
                showPhotoView(moodAdapter.getData().get(position).getCircleResourceVos());
                break;
            case R.id.happy_img:
                clickPos = position;
                // The row is queued before the request goes out, so the answer can find it in
                // laudItems even if the list changes meanwhile. A row that is already liked sends
                // 2, otherwise 1.
                CircleVo circleVo = moodAdapter.getData().get(position).getCircleVo();
                laudItems.add(moodAdapter.getData().get(position));
                laudCirclePresenter.laudCircle(circleVo.getId(), circleVo.isHasLaud() ? 2 : 1, 1);
                break;
        }
    }

    @Override
    public void laudCircleSuccess() {
        if (clickPos == -1) {
            return;
        }
        // The oldest pending row is taken because answers are matched to requests in the order
        // they were sent.
        CircleListRespone item = laudItems.remove(0);
        boolean hasLaud = item.getCircleVo().isHasLaud();
        long likes = item.getCircleVo().getLikes();
        item.getCircleVo().setHasLaud(!hasLaud);
        // The like state is flipped locally without refetching. Example: a liked post with 5 likes
        // becomes unliked with 4, and an unliked post with 5 becomes liked with 6.
        item.getCircleVo().setLikes(hasLaud ? --likes : ++likes);
        // A refresh may have moved the row or dropped it from the list.
        int pos = moodAdapter.getItemPosition(item);
        if (pos >= 0) {
            moodAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void laudCircleFailed(NetWordResult netWordResult, String msg) {
        // The oldest pending row is dropped unchanged, so the queue stays aligned with the
        // requests still outstanding.
        laudItems.remove(0);
        ToastUtil.show(getContext(), msg);
    }

    @Subscribe
    public void refreshCircle(CircleUpdateEvent event) {
        // Only type 0 events are handled here; any other type is ignored.
        if (event.getType() == 0) {
            if (event.getData() == null) {
                return;
            }
            if (clickPos < 0) {
                return;
            }
            // The row is found by the circle's id: a refresh may have moved or dropped it.
            for (int i = 0; i < moodAdapter.getData().size(); i++) {
                CircleVo circleVo = moodAdapter.getData().get(i).getCircleVo();
                // Every row with a matching id is updated, so duplicates after paging all show the
                // new like state and count.
                if (circleVo.getId() == event.getData().getCircleVo().getId()) {
                    circleVo.setHasLaud(event.getData().getCircleVo().isHasLaud());
                    circleVo.setLikes(event.getData().getCircleVo().getLikes());
                    moodAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    private void showPhotoView(List<CircleResourceVo> circleResourceVos) {
        if (circleResourceVos == null || circleResourceVos.size() <= 0) {
            return;
        }
        List<String> urls = new ArrayList<>();
        // Only the first resource's URL is previewed, even when a post carries several.
        urls.add(circleResourceVos.get(0).getUrl());
        if (urls.size() <= 0) {
            return;
        }
        PhotoPreviewBuilder preview = PhotoPreviewBuilder.create();
        preview.from(getContext());
        preview.setCurrentIndex(0);
        preview.setPhotos(urls);  //数据源
        preview.setShowDelete(true);
        preview.setPreviewPosition(0);
        preview.start();
    }


    private void showReportDialog(CircleListRespone item) {
        // Refuses to report the logged-in user's own post before any dialog opens.
        if (item != null && item.getUserVo().getUserId() == AccountStore.getLoginResponse().getUserVo().getUserId()) {
            ToastUtil.show(getContext(), "不能举报自己哦");
            return;
        }
        new GG_ReportDialog(getActivity(), new GG_ReportDialog.OnReportListener() {
            @Override
            public void report(SelectModel selectModel) {
                // The listener checks again because it runs later, when the user picks a reason;
                // the chosen position and detail text are sent with the author's id.
                if (item != null && item.getUserVo() != null) {
                    UserVo userVo = item.getUserVo();
                    reportPresenter.report(userVo.getUserId(), selectModel.getPos(), selectModel.getDetail());
                }
            }
        }).show();
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void reportSuccess() {
        ToastUtil.show(getContext(), "举报成功，我们将跟进处理");
    }

    @Override
    public void reportFailed(NetWordResult netWordResult, String msg) {
        ToastUtil.show(getContext(), msg);
    }

    /**
     * Reloads from the first page like a pull-down, but without starting the refresh layout's
     * indicator.
     */
    public void refreshMood() {
        pageInfo.reset();
        getData();
    }

}
