/*
 * Tests publishing a mood post. Each test starts the test server with the "mood-release" argument,
 * points the hh4.gallery system property at a temporary folder the image picker lists from, and
 * opens ReleaseMoodActivity. The full test puts one image and one text file in that folder, picks
 * through a real MatisseActivity, and hands its result back. It then releases the post and opens
 * MoodActivity to find it with its uploaded photo.
 */
package com.k.letter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServer.await;

import android.widget.EditText;

import com.dasc.base_self_innovate.model.CircleListRespone;
import com.dlhh.hh4.R;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ReleaseMoodActivityTest {
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();
    private ReleaseMoodActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start("mood-release");
        // Set before the activity is built, and cleared in tearDown so later tests do not list
        // this folder.
        System.setProperty("hh4.gallery", gallery.getRoot().getPath());
        activity = Robolectric.buildActivity(ReleaseMoodActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestServer.server.stop();
        System.clearProperty("hh4.gallery");
    }

    @Test
    public void anEmptyReleaseIsRefused() {
        // Validation runs in order: content first, then photo, so the photo toast appears only
        // once text is entered.
        activity.findViewById(R.id.release).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.content)).setText("晴天");
        activity.findViewById(R.id.release).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void releaseUploadsThePickedPhotoAndTheMoodAppearsInTheFeed() throws Exception {
        File png = gallery.newFile("sun.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg=="));
        // A text file beside the image; the picker lists one path, so it leaves out the non-image.
        gallery.newFile("notes.txt");
        ((EditText) activity.findViewById(R.id.content)).setText("晴天");
        // Choosing type two selects it and deselects type one.
        activity.findViewById(R.id.two).performClick();
        assertTrue(activity.releaseMoodBinding.two.isSelected());
        assertFalse(activity.releaseMoodBinding.one.isSelected());
        activity.findViewById(R.id.photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick.intent).setup().get();
        assertEquals(1, picker.paths.size());
        // Tapping item 0 then done sets the picker's result. The two activities are built
        // separately, so receiveResult hands that result to the release screen by hand.
        picker.listView.performItemClick(null, 0, 0);
        picker.doneButton.performClick();
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(png.getPath(), activity.photo);
        activity.findViewById(R.id.release).performClick();
        // Release uploads the photo and posts the mood, then finishes. The toast says the post
        // shows after review.
        await(activity::isFinishing);
        assertEquals("发布成功，审核通过后显示", ShadowToast.getTextOfLatestToast());

        MoodActivity feed = Robolectric.buildActivity(MoodActivity.class).setup().get();
        // The feed loads asynchronously. Its first entry must carry the text and exactly one
        // resource whose URL is under the server's /files/.
        await(() -> !feed.moodFragment.moodAdapter.getData().isEmpty());
        CircleListRespone first = feed.moodFragment.moodAdapter.getData().get(0);
        assertEquals("晴天", first.getCircleVo().getContent());
        List<?> photos = first.getCircleResourceVos();
        assertTrue(first.getCircleResourceVos().get(0).getUrl().startsWith(TestServer.server.getBaseUrl() + "/files/"));
        assertEquals(1, photos.size());
    }
}
