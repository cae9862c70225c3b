package com.k.letter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServer.await;
import static server.TestServer.signIn;

import android.app.Activity;
import android.app.AlertDialog;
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
        signIn(101);
        PersonInformationActivity a = Robolectric.buildActivity(PersonInformationActivity.class).setup().get();
        assertEquals("小鹿", a.personInformationBinding.userNickText.getText().toString());
        assertEquals("ID：101", a.personInformationBinding.joinDayText.getText().toString());
        assertEquals("城市：浙江省杭州市", a.personInformationBinding.cityText.getText().toString());
        assertEquals(Arrays.asList("旅行", "音乐"), a.myLabelAdapter.getData());
        assertEquals(2, a.photoListAdapter.getData().size());
        a.findViewById(R.id.edit).performClick();
        MatchChatTest.started(PerfectInformationActivity.class);
    }

    @Test
    public void newAccountsProfileShowsNoCity() {
        PersonInformationActivity a = Robolectric.buildActivity(PersonInformationActivity.class).setup().get();
        assertEquals("城市：暂无", a.personInformationBinding.cityText.getText().toString());
    }

    private static void pick(int index) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(d).clickOnItem(index);
    }

    private static String picked(Activity a, String name) throws Exception {
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(f.getPath()));
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        return f.getPath();
    }

    @Test
    public void profileEditChangesEverythingAndSavesToTheServer() throws Exception {
        signIn(101);
        PerfectInformationActivity a = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        a.findViewById(R.id.userNick).performClick();
        Dialog nick = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) nick.findViewById(R.id.contentEt)).setText("");
        nick.findViewById(R.id.confirmTv).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.contentEt)).setText("小鹿鹿");
        nick.findViewById(R.id.confirmTv).performClick();
        assertFalse(nick.isShowing());

        a.findViewById(R.id.birth_ll).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("生日：1990-05-20", a.perfectInformationBinding.birthText.getText().toString());

        a.findViewById(R.id.city_ll).performClick();
        pick(5);
        pick(2);
        assertEquals("城市：江苏省苏州市", a.perfectInformationBinding.joinDayText.getText().toString());
        a.findViewById(R.id.sex).performClick();
        pick(0);

        a.findViewById(R.id.editLabel).performClick();
        Dialog hobbies = ShadowDialog.getLatestDialog();
        RecyclerView rlv = hobbies.findViewById(R.id.rlv);
        await(() -> rlv.getAdapter() != null);
        for (int i : new int[]{0, 2}) {
            MatchChatTest.row(rlv, i).performClick();
        }
        hobbies.findViewById(R.id.tv_save).performClick();
        assertEquals(Arrays.asList("旅行", "电影"), a.myLabelAdapter.getData());

        a.findViewById(R.id.head_ll).performClick();
        picked(a, "face.png");
        a.findViewById(R.id.editPhoto).performClick();
        picked(a, "photo.png");
        RecyclerView photos = a.perfectInformationBinding.photoRecycler;
        MatchChatTest.row(photos, 0).findViewById(R.id.delete).performClick();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        a.findViewById(R.id.save).performClick();
        await(a::isFinishing);
        assertEquals("苏州市", AccountStore.getLoginResponse().getUserVo().getCity());
        signIn(101);
        UserVo u = AccountStore.getLoginResponse().getUserVo();
        assertEquals("小鹿鹿", u.getNick());
        assertEquals(1, u.getSex());
        assertEquals("苏州市", u.getCity());
        assertEquals("旅行,电影", u.getHobby());
        assertEquals(a.birth, u.getBirth());
        assertTrue(u.getFace().startsWith(TestServer.server.getBaseUrl() + "/files/") && !u.getFace().endsWith("face1.png"));
        assertEquals(2, u.getPhotoList().size());
        assertTrue(u.getPhotoList().get(0).endsWith("p2.png"));
    }

    @Test
    public void aRefusedPhotoUploadIsShownAndNothingSaved() throws Exception {
        signIn(101);
        PerfectInformationActivity a = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        a.findViewById(R.id.editPhoto).performClick();
        picked(a, "photo.png");
        TestServer.refuse("/api/files/upload");
        a.findViewById(R.id.save).performClick();
        await(() -> "上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void committedLabelsAreSavedAsHobbies() throws Exception {
        signIn(103);
        PerfectInformationActivity a = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        a.onCommitClick(Arrays.asList("爱笑", "读书"));
        await(a::isFinishing);
        signIn(103);
        assertEquals("爱笑,读书", AccountStore.getLoginResponse().getUserVo().getHobby());
    }

    @Test
    public void anEmptyNickIsNotSaved() throws Exception {
        signIn(101);
        LoginResponse r = AccountStore.getLoginResponse();
        r.getUserVo().setNick("");
        AccountStore.saveLoginResponse(r);
        PerfectInformationActivity a = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        a.findViewById(R.id.save).performClick();
        assertEquals("昵称不能为空哦", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
