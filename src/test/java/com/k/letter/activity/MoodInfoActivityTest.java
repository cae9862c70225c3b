/*
 * Opens MoodInfoActivity for circle 1 with circleType 0 against TestServer's mood-detail seed.
 * Before each test it waits until the two seeded comments are bound. Header fields are read
 * through headView and comments through commentAdapter. New comments, added through the comment
 * dialog or TestServer.call, appear only after a refresh.
 */
package com.k.letter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.TestServer.await;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dlhh.hh4.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MoodInfoActivityTest {
    private MoodInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start("mood-detail");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoodInfoActivity.class)
                .putExtra("circle_id", 1L).putExtra("circleType", 0);
        activity = Robolectric.buildActivity(MoodInfoActivity.class, intent).setup().get();
        // The tests start only once both seeded comments are listed.
        await(() -> activity.commentAdapter.getData().size() == 2);
    }

    @After
    public void tearDown() {
        TestServer.server.stop();
    }

    private String text(int id) {
        return ((TextView) activity.headView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMoodAndItsCommentsNewestFirst() {
        assertEquals("第一次来杭州西湖，风好舒服", text(R.id.content));
        assertEquals("小鹿", text(R.id.nick));
        assertEquals("2", text(R.id.happy_num));
        // Comments are newest first, so the later seeded comment is at index 0.
        assertEquals("下次一起去", activity.commentAdapter.getData().get(0).getContent());
        assertEquals("好美！", activity.commentAdapter.getData().get(1).getContent());
    }

    @Test
    public void anEmptyCommentIsRefusedAndASentOneAppearsAfterRefresh() throws Exception {
        activity.findViewById(R.id.editTv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Committing an empty field shows a toast and keeps the dialog open for another try.
        dialog.findViewById(R.id.commit).performClick();
        assertEquals("评论不能为空哦！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.commentEdit)).setText("我也想去");
        dialog.findViewById(R.id.commit).performClick();
        await(() -> "评论成功，请等待我们的审核".equals(ShadowToast.getTextOfLatestToast()));
        // The sent comment is listed only after a refresh, at the top as the newest.
        activity.moodInfoBinding.refreshLayout.beginRefreshing();
        await(() -> activity.commentAdapter.getData().size() == 3);
        assertEquals("我也想去", activity.commentAdapter.getData().get(0).getContent());
    }

    @Test
    public void commentsLoadAPageThenMore() throws Exception {
        // 19 added plus the 2 seeded make 21: the first page holds 20, and load-more adds the
        // oldest seeded comment at index 20.
        for (int i = 0; i < 19; i++) {
            TestServer.call("/api/comment/add", null, "circleId", 1, "content", "c" + i);
        }
        activity.moodInfoBinding.refreshLayout.beginRefreshing();
        await(() -> activity.commentAdapter.getData().size() == 20);
        activity.moodInfoBinding.refreshLayout.beginLoadingMore();
        await(() -> activity.commentAdapter.getData().size() == 21);
        assertEquals("好美！", activity.commentAdapter.getData().get(20).getContent());
    }

    @Test
    public void tappingThePhotoOpensItsPreview() {
        // The header photo opens the same preview dialog as the feed, with the image URL as its
        // content description.
        activity.headView.findViewById(R.id.photo).performClick();
        ViewGroup preview = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals(TestServer.server.getBaseUrl() + "/files/m1.png", preview.getChildAt(0).getContentDescription());
    }
}
