/*
 * Runs MoodActivity against TestServer's mood-feed seed after posting 16 own moods. Tests cover
 * paging and refresh, the friend-tab filter after a recreate, likes from a row and from the detail
 * screen, reporting, photo preview, and binding FriendMoodAdapter directly. Server state is
 * changed with TestServer.call between UI steps. Each step that waits on an asynchronous response
 * polls with await.
 */
package com.k.letter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.TestServer.await;
import static server.TestServer.call;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.model.CircleListRespone;
import com.dlhh.hh4.R;
import com.k.base.db.Mood;
import com.k.letter.adapter.FriendMoodAdapter;
import com.k.letter.adapter.MoodAdapter;
import com.k.letter.fragment.MoodFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.common.core.util.AccountStore;
import lib.app.common.util.StringUtil;

import server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MoodActivityTest {
    /**
     * Kept alongside the activity so that a test can recreate the screen and read back the new
     * instance.
     */
    private ActivityController<MoodActivity> controller;
    private MoodActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start("mood-feed");
        // 16 own moods on top of the seed's 6: one full page of 20 and 2 more.
        for (int i = 0; i < 16; i++) {
            call("/api/circle/add", null, "content", "mine " + i, "type", 0);
        }
        controller = Robolectric.buildActivity(MoodActivity.class).setup();
        activity = controller.get();
        // Setup is done only once the first page of 20 has been bound, leaving 2 of the 22 moods
        // for load-more.
        await(() -> activity.moodFragment.moodAdapter.getData().size() == 20);
    }

    @After
    public void tearDown() {
        TestServer.server.stop();
    }

    /**
     * Lays out the feed list and returns one child view of the given row.
     */
    private View row(MoodFragment fragment, int pos, int id) {
        return MatchChatTest.row(fragment.moodFragmentBinding.recyclerView, pos).findViewById(id);
    }

    @Test
    public void feedLoadsAPageThenMoreAndRefreshStartsOver() throws Exception {
        MoodAdapter adapter = activity.moodFragment.moodAdapter;
        // The feed is newest first, so the last own mood posted sits at the top.
        assertEquals("mine 15", adapter.getData().get(0).getCircleVo().getContent());
        // Load-more fetches the remaining 2 moods; that short second page leaves the module in the
        // End state.
        adapter.getLoadMoreModule().loadMoreToLoading();
        await(() -> adapter.getData().size() == 22);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        // A refresh replaces the data with the first page again, so the size returns to 20 instead
        // of growing past 22.
        activity.moodFragment.moodFragmentBinding.refreshLayout.beginRefreshing();
        await(() -> adapter.getData().size() == 20 && !activity.moodFragment.moodFragmentBinding.refreshLayout.isRefreshing());
    }

    @Test
    public void filterReloadsTheFriendTabWithTheChosenType() throws Exception {
        // A recreated screen filters through the fragments its pager restored.
        controller.recreate();
        // recreate destroys the old instance, so the field must be re-read before use.
        activity = controller.get();
        // Liking moods 1 (user 101) and 2 (user 102) makes both friends: their moods are 1, 2, 5, 6.
        call("/api/circle/laud", null, "circleId", 1, "type", 1, "circleType", 1);
        call("/api/circle/laud", null, "circleId", 2, "type", 1, "circleType", 1);
        activity.moodBinding.viewPager.setCurrentItem(1);
        activity.friendMoodFragment.friendMoodBinding.refreshLayout.beginRefreshing();
        List<CircleListRespone> friends = activity.friendMoodFragment.moodAdapter.getData();
        await(() -> friends.size() == 4);
        activity.findViewById(R.id.filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming closes the dialog and reloads the friend tab with 2 of its 4 moods, ids 6
        // then 1.
        dialog.findViewById(R.id.positive).performClick();
        assertTrue(!dialog.isShowing());
        await(() -> activity.friendMoodFragment.moodAdapter.getData().size() == 2);
        assertEquals(6, activity.friendMoodFragment.moodAdapter.getData().get(0).getCircleVo().getId());
        assertEquals(1, activity.friendMoodFragment.moodAdapter.getData().get(1).getCircleVo().getId());
    }

    @Test
    public void likeTogglesTheCountThroughTheServer() throws Exception {
        MoodFragment feed = activity.moodFragment;
        // The count before the tap; a like adds one and a second tap restores it.
        long likes = feed.moodAdapter.getData().get(0).getCircleVo().getLikes();
        TestServer.routeFromTestApp();
        row(feed, 0, R.id.happy_img).performClick();
        // The like's answer still belongs to its row when another row is tapped before it.
        ((View) row(feed, 1, R.id.content).getParent()).performClick();
        // The like is answered asynchronously: the flag, the stored count and the row's text must
        // all follow.
        await(() -> feed.moodAdapter.getData().get(0).getCircleVo().isHasLaud());
        assertEquals(likes + 1, feed.moodAdapter.getData().get(0).getCircleVo().getLikes());
        assertEquals(String.valueOf(likes + 1), ((TextView) row(feed, 0, R.id.happy_num)).getText().toString());
        row(feed, 0, R.id.happy_img).performClick();
        await(() -> !feed.moodAdapter.getData().get(0).getCircleVo().isHasLaud());
        assertEquals(likes, feed.moodAdapter.getData().get(0).getCircleVo().getLikes());
    }

    @Test
    public void reportIsSentForOthersAndRefusedForOneself() throws Exception {
        MoodFragment feed = activity.moodFragment;
        // Row 0 is an own mood, so only a refusal toast appears, with no dialog.
        row(feed, 0, R.id.more).performClick();
        assertEquals("不能举报自己哦", ShadowToast.getTextOfLatestToast());
        // Rows 0 to 15 are the own moods, so row 16 is the newest seed mood; the second reason is
        // chosen this time.
        row(feed, 16, R.id.more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup reasons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        reasons.getChildAt(1).performClick();
        await(() -> "举报成功，我们将跟进处理".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLikeInTheDetailUpdatesTheFeedRow() throws Exception {
        MoodFragment feed = activity.moodFragment;
        TestServer.routeFromTestApp();
        ((View) row(feed, 16, R.id.content).getParent()).performClick();
        Intent intent = MatchChatTest.started(MoodInfoActivity.class);
        // Row 16 carries circle id 6, passed to the detail as circle_id.
        assertEquals(6L, intent.getLongExtra("circle_id", 0));
        long likes = feed.moodAdapter.getData().get(16).getCircleVo().getLikes();
        MoodInfoActivity detail = Robolectric.buildActivity(MoodInfoActivity.class, intent).setup().get();
        await(() -> detail.circleListRespone != null);
        // A new mood and a refresh move the tapped row down by one before the detail's like.
        call("/api/circle/add", null, "content", "new", "type", 0);
        feed.moodFragmentBinding.refreshLayout.beginRefreshing();
        await(() -> feed.moodAdapter.getData().get(17).getCircleVo().getId() == 6);
        detail.headView.findViewById(R.id.happy_img).performClick();
        // The detail's like must update the feed row holding id 6, which now sits at 17, not at
        // the position 16 it was opened from.
        await(() -> feed.moodAdapter.getData().get(17).getCircleVo().getLikes() == likes + 1);
        assertTrue(feed.moodAdapter.getData().get(17).getCircleVo().isHasLaud());
    }

    @Test
    public void tappingAMoodPhotoOpensItsPreview() throws Exception {
        MoodAdapter adapter = activity.moodFragment.moodAdapter;
        adapter.getLoadMoreModule().loadMoreToLoading();
        await(() -> adapter.getData().size() == 22);
        // Scrolling brings row 21 into the laid-out range, so row() can find its view.
        activity.moodFragment.moodFragmentBinding.recyclerView.scrollToPosition(21);
        row(activity.moodFragment, 21, R.id.photo).performClick();
        ViewGroup preview = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The preview dialog's first child carries the full image URL, built from the server base
        // URL, in its content description.
        assertEquals(TestServer.server.getBaseUrl() + "/files/m1.png", preview.getChildAt(0).getContentDescription());
    }

    @Test
    public void friendMoodAdapterShowsAMoodWithTheAccountUser() {
        Mood mood = new Mood();
        mood.setContent("晴");
        mood.setPhoto("sun.png");
        // The adapter is bound outside any screen to one Mood with no time set; the expected time
        // text is formatTime(0).
        FriendMoodAdapter adapter = new FriendMoodAdapter(R.layout.rcv_mood_item, new ArrayList<>(Arrays.asList(mood)));
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("晴", ((TextView) row.getView(R.id.content)).getText().toString());
        assertEquals(StringUtil.formatTime(0), ((TextView) row.getView(R.id.time)).getText().toString());
        // The nick comes from the stored account, not from the Mood.
        assertEquals(AccountStore.getLoginResponse().getUserVo().getNick(), ((TextView) row.getView(R.id.nick)).getText().toString());
        assertEquals(View.VISIBLE, row.getView(R.id.photo).getVisibility());
    }
}
