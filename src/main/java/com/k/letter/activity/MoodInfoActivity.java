/*
 * Shows one circle post with its comment list, and lets the user laud it, comment on it, report
 * its author or preview its picture. onCreate injects the routed circle id and type, builds the
 * presenters, the refresh layout, the header view and the comment adapter, and then asks for the
 * post detail. When the detail arrives it is kept in circleListRespone, drawn into the header and
 * followed by the first comment page. Pull-down and load-more then page through comments via
 * pageInfo. Each presenter reports back through the view callbacks this class implements, and a
 * successful laud updates the header in place and posts a CircleUpdateEvent.
 */
package com.k.letter.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.dasc.base_self_innovate.model.CircleListRespone;
import com.dasc.base_self_innovate.model.CircleResourceVo;
import com.dasc.base_self_innovate.model.SelectModel;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.dasc.base_self_innovate.util.SpacesItemDecoration;
import com.dlhh.hh4.R;
import com.k.letter.adapter.CommentAdapter;
import com.k.letter.databinding.ActivityMoodInfoBinding;
import com.k.letter.dialog.CommentDialog;
import com.k.letter.my_interface.CommentListener;
import com.yy.chat.dialog.GG_ReportDialog;

import lib.photo.preview.PhotoPreviewBuilder;
import base.common.core.event.CircleUpdateEvent;
import base.common.core.presenter.report.ReportPresenter;
import base.common.core.presenter.report.ReportView;
import base.common.core.presenter.comment.CommentPublishPresenter;
import base.common.core.presenter.comment.CommentPublishView;
import base.common.core.presenter.circledetail.CircleDetailPresenter;
import base.common.core.presenter.circledetail.CircleDetailView;
import base.common.core.presenter.commentlist.CommentListPresenter;
import base.common.core.presenter.commentlist.CommentListView;
import base.common.core.presenter.laud.LaudCirclePresenter;
import base.common.core.presenter.laud.LaudCircleView;
import base.common.core.util.AccountStore;
import base.common.core.util.PageInfo;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Route(path = "/app/mood_info_activity")
public class MoodInfoActivity extends BaseActivity implements CommentListener,
        CircleDetailView,
        CommentListView,
        CommentPublishView,
        LaudCircleView,
        ReportView,
        View.OnClickListener {
    /**
     * Filled from the "circle_id" intent extra by ARouter injection in onCreate; the detail,
     * comment, publish and laud requests all use it.
     */
    @Autowired(name = "circle_id")
    public long circleId;
    /**
     * Filled from the "circleType" extra and only passed along in the CircleUpdateEvent posted
     * after a laud.
     */
    @Autowired(name = "circleType")
    public int type;
    public CircleDetailPresenter circleDetailPresenter;
    public CommentListPresenter commentListPresenter;
    public LaudCirclePresenter laudCirclePresenter;
    public ActivityMoodInfoBinding moodInfoBinding;
    public CommentAdapter commentAdapter;
    public View headView;
    public CommentPublishPresenter commentPublishPresenter;
    /**
     * Post detail from the last successful detail request and null until then. The readers check
     * for null first, except laudCircleSuccess, which is reached only after laudCircle has seen it
     * non-null.
     */
    public CircleListRespone circleListRespone;
    public ReportPresenter reportPresenter;
    /**
     * Page cursor for comments: reset on pull-down, advanced after each successful page, and read
     * by getCommentData to choose the page to fetch.
     */
    public PageInfo pageInfo;

    private void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTransparent();
        setStatusBarTextBlack();
        super.onCreate(savedInstanceState);
        // Must run before getCircleData below, which reads circleId; this call copies the routed
        // extras into the @Autowired fields.
        ARouter.getInstance().inject(this);
        moodInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_mood_info);
        moodInfoBinding.setMoodInfoHandler(new MoodInfoHandler());
        init();
        initRefreshLayout();
        // The header has to be inflated before initCommentAdapter, which attaches headView to the
        // adapter as its header.
        initHeadView();
        initCommentAdapter();
        // Starts the chain: a successful detail response draws the header and then requests the
        // first comment page.
        getCircleData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event.getAction();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void init() {
        pageInfo = new PageInfo();
        // Each presenter gets this activity as its view, so its results come back through the
        // callback methods below.
        circleDetailPresenter = new CircleDetailPresenter(this);
        commentListPresenter = new CommentListPresenter(this);
        commentPublishPresenter = new CommentPublishPresenter(this);
        laudCirclePresenter = new LaudCirclePresenter(this);
        reportPresenter = new ReportPresenter(this);
    }

    private void initCommentAdapter() {
        commentAdapter = new CommentAdapter(R.layout.rcv_comment_item);
        moodInfoBinding.moodList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        moodInfoBinding.moodList.addItemDecoration(new SpacesItemDecoration(20, 10));
        moodInfoBinding.moodList.setAdapter(commentAdapter);
        commentAdapter.setHeaderView(headView);
    }

    private void initHeadView() {
        // Inflated without a parent; the comment adapter hosts it as the list header, and
        // setHeadData fills it once the post detail arrives.
        headView = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_mood_info_head, null, false);
    }

    private void initRefreshLayout() {
        // This activity receives the pull-down and load-more callbacks handled at the end of the
        // class.
        moodInfoBinding.refreshLayout.setDelegate(this);
        moodInfoBinding.refreshLayout.setIsShowLoadingMoreView(true);
        // Sets the label shown for each state: pulling, refreshing, release and loading more.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder.setPullDownRefreshText("下拉刷新");
        refreshViewHolder.setRefreshingText("加载中...");
        refreshViewHolder.setReleaseRefreshText("松开加载");
        refreshViewHolder.setLoadingMoreText("玩命加载更多...");
        moodInfoBinding.refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private <T extends View> T getView(View root, @IdRes int viewId) {
        return root.findViewById(viewId);
    }

    private void setCircleImg(View view, @IdRes int viewId, String url) {
        ImageView imageView = getView(view, viewId);
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }

    private void setText(View view, @IdRes int viewId, String txt) {
        TextView textView = getView(view, viewId);
        textView.setText(txt);
    }

    private void setImgRes(View view, @IdRes int viewId, @DrawableRes int imgRes) {
        ImageView imageView = getView(view, viewId);
        Glide.with(imageView).load(imgRes).centerCrop().into(imageView);
    }

    /**
     * The flag means gone: true hides the view with GONE, and false makes it VISIBLE.
     */
    private void setVisibility(View view, @IdRes int viewId, boolean gone) {
        getView(view, viewId).setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends clicks on each listed child of the given root to this activity's onClick.
     */
    private void setClick(View view, @IdRes int... viewIds) {
        for (int id : viewIds) {
            getView(view, id).setOnClickListener(this);
        }
    }

    private void getCircleData() {
        circleDetailPresenter.getCircleDetail(circleId);
    }

    private void getCommentData() {
        // Requests the page pageInfo currently points at, 20 comments per page, for this circle.
        commentListPresenter.getComments(pageInfo.getPage(), 20, circleId);
    }

    private void setHeadData() {
        // Skipped until both the header exists and a detail response has been stored.
        if (headView == null || circleListRespone == null) {
            return;
        }
        Glide.with(this).load(circleListRespone.getUserVo().getFace()).circleCrop()
                .into((ImageView) getView(headView, R.id.head));
        setText(headView, R.id.nick, circleListRespone.getUserVo().getNick());
        setText(headView, R.id.time, circleListRespone.getCircleVo().getTimeStr());
        setText(headView, R.id.content, circleListRespone.getCircleVo().getContent());
        // The photo view is made visible only when the post has at least one resource, and only
        // the first resource's URL is loaded into it.
        if (circleListRespone.getCircleResourceVos() != null && circleListRespone.getCircleResourceVos().size() > 0) {
            setVisibility(headView, R.id.photo, false);
            Glide.with(getBaseContext()).load(circleListRespone.getCircleResourceVos().get(0).getUrl()).centerCrop()
                    .into((ImageView) getView(headView, R.id.photo));
        }
        // Shows the selected icon when the current user has already lauded the post; the comment
        // and like counts are shown as decimal text.
        setImgRes(headView, R.id.happy_img, circleListRespone.getCircleVo().isHasLaud() ? R.mipmap.happy_s : R.mipmap.happy_n);
        setText(headView, R.id.comment, circleListRespone.getCircleVo().getComments() + "");
        setText(headView, R.id.happy_num, circleListRespone.getCircleVo().getLikes() + "");

        // Clicks on the photo and on the laud icon go to onClick, which previews the photo or
        // toggles the laud.
        setClick(headView, R.id.photo, R.id.happy_img);
    }

    private void showReportDialog() {
        // A report is refused with a toast when the post author's id equals the logged-in user's
        // id. If no detail is loaded yet, the dialog still opens, but its callback then sends
        // nothing.
        if (circleListRespone != null && circleListRespone.getUserVo().getUserId() == AccountStore.getLoginResponse().getUserVo().getUserId()) {
            showCustomToast("不能举报自己哦");
            return;
        }
        new GG_ReportDialog(this, new GG_ReportDialog.OnReportListener() {
            @Override
            public void report(SelectModel model) {
                if (circleListRespone == null) {
                    return;
                }
                // The report targets the post's author and carries the reason position and detail
                // text chosen in the dialog.
                if (circleListRespone.getUserVo() != null) {
                    UserVo userVo = circleListRespone.getUserVo();
                    reportPresenter.report(userVo.getUserId(), model.getPos(), model.getDetail());
                }
            }
        }).show();
    }

    /**
     * Click handler set on the layout binding for the back button, the more button (report) and
     * the comment field.
     */
    public class MoodInfoHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.more:
                    showReportDialog();
                    break;
                case R.id.editTv:
                    // The dialog gets this activity as its CommentListener, so submitted text
                    // arrives in onCommitClick.
                    CommentDialog commentDialog = new CommentDialog(MoodInfoActivity.this, MoodInfoActivity.this);
                    commentDialog.show();
                    break;
            }
        }
    }

    @Override
    public void getCircleDetailSuccess(final CircleListRespone circleListRespone) {
        // A null response leaves the screen unchanged, and no comments are requested.
        if (circleListRespone == null) {
            return;
        }
        this.circleListRespone = circleListRespone;
        setHeadData();
        // Comments are first requested here, once the header has data.
        getCommentData();
    }

    @Override
    public void getCircleDetailFailed(NetWordResult netWordResult, String msg) {
        showCustomToast(msg);
    }

    @Override
    public void getCommentSuccess(List<CircleCommentsVo> commentsVoList) {
        // Both indicators are stopped, whichever of pull-down or load-more started the request.
        moodInfoBinding.refreshLayout.endRefreshing();
        moodInfoBinding.refreshLayout.endLoadingMore();
        // Sorts this page newest first by createTime; for example, times 100, 300, 200 become 300,
        // 200, 100. Only the incoming page is sorted, so appended pages are not merged with
        // earlier ones.
        Collections.sort(commentsVoList, new Comparator<CircleCommentsVo>() {
            @Override
            public int compare(CircleCommentsVo o1, CircleCommentsVo o2) {
                return Long.compare(o2.getCreateTime(), o1.getCreateTime());
            }
        });
        // A refresh replaces the whole list, and otherwise the page is appended; in both cases the
        // cursor then moves to the next page.
        if (pageInfo.isRefresh()) {
            commentAdapter.setList(commentsVoList);
        } else {
            commentAdapter.addData(commentsVoList);
        }
        pageInfo.nextPage();
    }

    @Override
    public void getCommentFailed(NetWordResult netWordResult, String msg) {
        moodInfoBinding.refreshLayout.endRefreshing();
        moodInfoBinding.refreshLayout.endLoadingMore();
        showCustomToast(msg);
    }


    @Override
    public void onCommitClick(String content) {
        // With no detail loaded, the comment is dropped without a message.
        if (circleListRespone == null) {
            return;
        }
        // Publishes to this circle with type value 1, passing the post author's user id along with
        // the text.
        commentPublishPresenter.publishComment(circleId, 1, circleListRespone.getUserVo().getUserId(), content);
    }

    @Override
    public void commentSuccess() {
        // The new comment is not added to the list here; the toast tells the user that it awaits
        // review.
        showCustomToast("评论成功，请等待我们的审核");
    }

    @Override
    public void commentFailed(NetWordResult netWordResult, String msg) {
        showCustomToast(msg);
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void laudCircleSuccess() {
        // Flips the local laud state instead of reloading the post. For example, hasLaud true with
        // 5 likes becomes false with 4, and false with 5 becomes true with 6.
        boolean hasLaud = circleListRespone.getCircleVo().isHasLaud();
        long likeNum = circleListRespone.getCircleVo().getLikes();
        circleListRespone.getCircleVo().setHasLaud(!hasLaud);
        circleListRespone.getCircleVo().setLikes(hasLaud ? --likeNum : ++likeNum);
        setImgRes(headView, R.id.happy_img, circleListRespone.getCircleVo().isHasLaud() ? R.mipmap.happy_s : R.mipmap.happy_n);
        setText(headView, R.id.happy_num, circleListRespone.getCircleVo().getLikes() + "");
        // Screens subscribed to CircleUpdateEvent receive the updated post together with the
        // circle type.
        EventBus.getDefault().post(new CircleUpdateEvent(circleListRespone, type));
    }

    @Override
    public void laudCircleFailed(NetWordResult netWordResult, String msg) {
        showCustomToast(msg);
    }

    @Override
    public void reportSuccess() {
        showCustomToast("举报成功，我们将跟进处理");
    }

    @Override
    public void reportFailed(NetWordResult netWordResult, String msg) {
        showCustomToast(msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo:
                if (circleListRespone != null) {
                    showPhotoView(circleListRespone.getCircleResourceVos());
                }
                break;
            case R.id.happy_img:
                if (circleListRespone != null) {
                    laudCircle();
                }
                break;
        }
    }

    private void showPhotoView(List<CircleResourceVo> circleResourceVos) {
        // Nothing opens when the post has no resources.
        if (circleResourceVos == null || circleResourceVos.size() <= 0) {
            return;
        }
        // only the first picture is previewed
        ArrayList<String> photoUrls = new ArrayList<>();
        photoUrls.add(circleResourceVos.get(0).getUrl());
        if (photoUrls.size() <= 0) {
            return;
        }
        // Opens the preview at index 0 over the single-URL list, with the delete option enabled.
        PhotoPreviewBuilder photoPreviewBuilder = PhotoPreviewBuilder.create();
        photoPreviewBuilder.from(this);
        photoPreviewBuilder.setCurrentIndex(0);
        photoPreviewBuilder.setPhotos(photoUrls);
        photoPreviewBuilder.setShowDelete(true);
        photoPreviewBuilder.setPreviewPosition(0);
        photoPreviewBuilder.start();
    }

    private void laudCircle() {
        if (circleListRespone == null) {
            return;
        }
        // Sends 2 when the post is already lauded and 1 otherwise, matching the toggle done in
        // laudCircleSuccess; the third argument is always 1.
        laudCirclePresenter.laudCircle(circleId, circleListRespone.getCircleVo().isHasLaud() ? 2 : 1, 1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        getCommentData();
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        super.onBGARefreshLayoutBeginRefreshing(refreshLayout);
        pageInfo.reset();
        getCommentData();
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
}
