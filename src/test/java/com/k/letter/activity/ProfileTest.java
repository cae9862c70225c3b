/*
 * Tests the profile view and edit screens against the test server, on top of AccountTestBase.
 * pick() taps an item in the latest AlertDialog, which the city and sex lists use. picked()
 * answers the pending image-picker request with a small PNG written to the cache directory, in the
 * shape of Matisse's selection result. The edit test changes every field through its own dialog,
 * saves, then signs in again to read back what the server kept. The other tests cover a refused
 * upload, labels committed as hobbies, and an empty nick being refused.
 */
package com.k.letter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServer.await;
import static server.TestServer.signIn;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.dlhh.hh4.R;
import com.zhihu.matisse.Matisse;

import base.common.core.util.AccountStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import server.TestServer;

public class ProfileTest extends AccountTestBase {

    @Test
    public void profileViewShowsUserLabelsAndPhotos() throws Exception {
        // The expected nick, id line, province-plus-city line, two labels and two photos are what
        // the server returns for user 101.
        signIn(101);
        PersonInformationActivity activity = Robolectric.buildActivity(PersonInformationActivity.class).setup().get();
        assertEquals("小鹿", activity.personInformationBinding.userNickText.getText().toString());
        assertEquals("ID：101", activity.personInformationBinding.joinDayText.getText().toString());
        assertEquals("城市：浙江省杭州市", activity.personInformationBinding.cityText.getText().toString());
        assertEquals(Arrays.asList("旅行", "音乐"), activity.myLabelAdapter.getData());
        assertEquals(2, activity.photoListAdapter.getData().size());
        activity.findViewById(R.id.edit).performClick();
        MatchChatTest.started(PerfectInformationActivity.class);
    }

    @Test
    public void newAccountsProfileShowsNoCity() {
        // Without a signIn first, the city line shows its empty placeholder.
        PersonInformationActivity activity = Robolectric.buildActivity(PersonInformationActivity.class).setup().get();
        assertEquals("城市：暂无", activity.personInformationBinding.cityText.getText().toString());
    }

    private static void pick(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    private static String picked(Activity activity, String name) throws Exception {
        // Takes the activity-for-result the screen launched and writes a 4x4 PNG under the given
        // name. It then delivers RESULT_OK with that path in Matisse's selection-path extra. If no
        // picker was started, the call returns null and reading .intent throws.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(file.getPath()));
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        return file.getPath();
    }

    @Test
    public void profileEditChangesEverythingAndSavesToTheServer() throws Exception {
        signIn(101);
        PerfectInformationActivity activity = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        activity.findViewById(R.id.userNick).performClick();
        Dialog nick = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) nick.findViewById(R.id.contentEt)).setText("");
        nick.findViewById(R.id.confirmTv).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.contentEt)).setText("小鹿鹿");
        nick.findViewById(R.id.confirmTv).performClick();
        assertFalse(nick.isShowing());

        activity.findViewById(R.id.birth_ll).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is shown as 05. Idling the main looper lets
        // the date callback update the birth text before it is read.
        date.updateDate(1990, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("生日：1990-05-20", activity.perfectInformationBinding.birthText.getText().toString());

        activity.findViewById(R.id.city_ll).performClick();
        // The first list picks the province at index 5 and the second the city at index 2. The
        // result is written into joinDayText in this layout.
        pick(5);
        pick(2);
        assertEquals("城市：江苏省苏州市", activity.perfectInformationBinding.joinDayText.getText().toString());
        activity.findViewById(R.id.sex).performClick();
        // Item 0 of the sex list is what the server later reports as sex 1.
        pick(0);

        activity.findViewById(R.id.editLabel).performClick();
        Dialog hobbies = ShadowDialog.getLatestDialog();
        RecyclerView rlv = hobbies.findViewById(R.id.rlv);
        // The hobby dialog fills its list asynchronously, so the adapter is awaited. Tapping rows
        // 0 and 2 and saving leaves exactly the two labels asserted.
        await(() -> rlv.getAdapter() != null);
        for (int i : new int[]{0, 2}) {
            MatchChatTest.row(rlv, i).performClick();
        }
        hobbies.findViewById(R.id.tv_save).performClick();
        assertEquals(Arrays.asList("旅行", "电影"), activity.myLabelAdapter.getData());

        activity.findViewById(R.id.head_ll).performClick();
        // Face and photo each go through picked(). Deleting photo row 0 is confirmed by waiting
        // for the server's success toast.
        picked(activity, "face.png");
        activity.findViewById(R.id.editPhoto).performClick();
        picked(activity, "photo.png");
        RecyclerView photos = activity.perfectInformationBinding.photoRecycler;
        MatchChatTest.row(photos, 0).findViewById(R.id.delete).performClick();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        // Save uploads and posts, then finishes; the stored city is updated locally at once.
        // Signing in again reads the server's copy. The face URL is a new file under /files/, not
        // face1.png. The photo count is 2: two at start, one deleted, one added, and the first now
        // ends in p2.png.
        activity.findViewById(R.id.save).performClick();
        await(activity::isFinishing);
        assertEquals("苏州市", AccountStore.getLoginResponse().getUserVo().getCity());
        signIn(101);
        UserVo user = AccountStore.getLoginResponse().getUserVo();
        assertEquals("小鹿鹿", user.getNick());
        assertEquals(1, user.getSex());
        assertEquals("苏州市", user.getCity());
        assertEquals("旅行,电影", user.getHobby());
        assertEquals(activity.birth, user.getBirth());
        assertTrue(user.getFace().startsWith(TestServer.server.getBaseUrl() + "/files/") && !user.getFace().endsWith("face1.png"));
        assertEquals(2, user.getPhotoList().size());
        assertTrue(user.getPhotoList().get(0).endsWith("p2.png"));
    }

    @Test
    public void aRefusedPhotoUploadIsShownAndNothingSaved() throws Exception {
        signIn(101);
        PerfectInformationActivity activity = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        activity.findViewById(R.id.editPhoto).performClick();
        picked(activity, "photo.png");
        // The refusal is set after picking, so only the save's upload is rejected. The screen
        // shows the failure toast and stays open.
        TestServer.refuse("/api/files/upload");
        activity.findViewById(R.id.save).performClick();
        await(() -> "上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void committedLabelsAreSavedAsHobbies() throws Exception {
        signIn(103);
        PerfectInformationActivity activity = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        // Calls the label-commit callback directly. The save finishes the screen, and the server
        // stores the labels comma-joined.
        activity.onCommitClick(Arrays.asList("爱笑", "读书"));
        await(activity::isFinishing);
        signIn(103);
        assertEquals("爱笑,读书", AccountStore.getLoginResponse().getUserVo().getHobby());
    }

    @Test
    public void anEmptyNickIsNotSaved() throws Exception {
        signIn(101);
        LoginResponse stored = AccountStore.getLoginResponse();
        // The nick is blanked in the stored response before the screen opens. Save is then refused
        // with its own toast, distinct from the nick dialog's, and the screen stays open.
        stored.getUserVo().setNick("");
        AccountStore.saveLoginResponse(stored);
        PerfectInformationActivity activity = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        activity.findViewById(R.id.save).performClick();
        assertEquals("昵称不能为空哦", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
