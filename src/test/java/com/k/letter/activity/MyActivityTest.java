/*
 * Tests the account screen MyActivity and the feedback screen, with setup from AccountTestBase.
 * open() signs a user in and rewrites the stored login response as JSON to mark it paid before
 * building the activity, so the VIP expiry text has a value to show. click() taps a view and
 * returns the intent of the screen that tap started. Tests cover each navigation target, the
 * complaint and cancellation dialogs, the exit wiping local tables, account cancellation on the
 * server, clipboard copying and feedback validation.
 */
package com.k.letter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static server.TestServer.await;
import static server.TestServer.signIn;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.module_vip.VipActivity;
import com.dlhh.hh4.R;
import com.k.base.db.DaoSession;
import com.k.base.db.DataBaseManager;
import com.k.base.db.Match;
import com.k.base.db.User;
import com.k.letter.dialog.CancellationDlg;
import com.k.letter.dialog.ComplaintDlg;

import base.common.core.util.AccountStore;
import base.common.core.util.JsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyActivityTest extends AccountTestBase {

    private MyActivity open(long userId) throws Exception {
        signIn(userId);
        // Paid state is set here, in the test alone: the server stand-in sells nothing.
        AccountStore.saveLoginResponse(JsonUtil.fromJson(JsonUtil.toJson(AccountStore.getLoginResponse())
                .replace("\"vip\":0,\"vipEndTime\":0", "\"vip\":1,\"vipEndTime\":1893456000000"), LoginResponse.class));
        // The replace above takes effect only if the serialized response contains exactly
        // "vip":0,"vipEndTime":0 in that order with no spaces. Otherwise the unpaid response is
        // saved back unchanged and the expiry check fails.
        return Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    private Intent click(Activity activity, int id, Class<?> screen) throws Exception {
        activity.findViewById(id).performClick();
        // Returns the intent of the started screen, so callers can read its extras.
        return MatchChatTest.started(screen);
    }

    @Test
    public void showsTheAccountAndOpensEachTarget() throws Exception {
        MyActivity a = open(102);
        // The expiry text is formatted from the vipEndTime written in open().
        assertEquals("2030-01-01到期", a.myBinding.vipExpiryText.getText().toString());
        click(a, R.id.person_information, PersonInformationActivity.class);
        click(a, R.id.vip_layout, VipActivity.class);
        click(a, R.id.feedback, FeedBackActivity.class);
        Intent agreement = click(a, R.id.user_agreement, AgreementPrivacyActivity.class);
        // The agreement row passes PROTOCOL_TYPE 2 and the privacy row passes 1. The default 0 in
        // getIntExtra makes a missing extra fail the check.
        assertEquals(2, agreement.getIntExtra("PROTOCOL_TYPE", 0));
        assertEquals(1, click(a, R.id.privacy_policy, AgreementPrivacyActivity.class).getIntExtra("PROTOCOL_TYPE", 0));
        // The complaint and cancellation rows open dialogs rather than screens, so the latest
        // dialog's type is checked.
        a.findViewById(R.id.tousu).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ComplaintDlg);
        a.findViewById(R.id.logout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CancellationDlg);
    }

    @Test
    public void exitClearsTheTablesAndOpensLogin() throws Exception {
        MyActivity activity = open(101);
        DaoSession db = DataBaseManager.getINSTANCE().getDaoSession();
        // Seeds one user row and one match row. Counts of 0 afterwards show that exit emptied both
        // tables and cleared the stored login.
        db.getUserDao().insert(new User(null, 101L, "", "小鹿", (byte) 2, 0, 0, ""));
        db.getMatchDao().insert(new Match(null, 102L, "阿杰", "", 1L));
        click(activity, R.id.exit, LoginActivity.class);
        assertEquals(0, db.getUserDao().count());
        assertEquals(0, db.getMatchDao().count());
        assertNull(AccountStore.getLoginResponse());
    }

    @Test
    public void cancelAccountGoesThroughTheServer() throws Exception {
        MyActivity activity = open(103);
        // Confirming in the cancellation dialog goes to the server. After the success toast,
        // LoginActivity opens. Signing in as 103 again then fails with the server's user-not-found
        // message, which shows the account is gone server-side.
        activity.findViewById(R.id.logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        MatchChatTest.started(LoginActivity.class);
        assertEquals("用户不存在", assertThrows(AssertionError.class, () -> signIn(103)).getMessage());
    }

    @Test
    public void complaintCopiesItsText() throws Exception {
        MyActivity activity = open(101);
        activity.findViewById(R.id.tousu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text must equal complaintContent from the stored config, and confirming puts
        // that same text on the clipboard.
        String content = AccountStore.getLoginResponse().getConfigVo().getComplaintContent();
        assertEquals(content, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(content, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void feedbackIsPostedAndAnEmptyOneRefused() throws Exception {
        signIn(101);
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // An empty submit only shows a toast. With text entered, the post succeeds, the activity
        // finishes and the success toast replaces the first one.
        feedback.findViewById(R.id.commit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.content)).setText("希望多一些心情类型");
        feedback.findViewById(R.id.commit).performClick();
        await(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }
}
