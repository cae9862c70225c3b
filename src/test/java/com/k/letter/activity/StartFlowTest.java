/*
 * Walks the launch flow against the test server with a fixed ANDROID_ID: welcome screen, agreement
 * dialog and login, home, agreement pages and download screen. welcome() builds WelcomeActivity,
 * advances the main looper three seconds so its delayed hand-off runs, and returns the intent it
 * started. The first test calls it twice: first start goes to login, a start after login goes
 * home. The other tests cover the dialog's exit button, agreement pages opened by title and by
 * PROTOCOL_TYPE, home's own login with one user-info fetch, its six buttons, and the download
 * screen.
 */
package com.k.letter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServer.await;
import static server.TestServer.startServer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dlhh.hh4.R;
import com.k.base.db.DataBaseManager;
import com.k.base.utils.SharedPreferencesUtil;
import com.k.letter.dialog.AgreementPrivacyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import base.common.core.util.AccountStore;
import server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Before
    public void setUp() throws Exception {
        startServer();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() {
        TestServer.server.stop();
    }

    /** Opens the launcher and lets its start picture time out; returns the screen it opens. */
    private static Intent welcome() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // If the welcome screen waited longer than three seconds, isFinishing would still be false
        // and the assertion fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(welcome.isFinishing());
        // getNextStartedActivity removes the intent it returns, so a later welcome() call sees
        // only what its own instance started.
        return shadowOf(welcome).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void firstStartLogsInAndSecondStartGoesHome() throws Exception {
        Intent next = welcome();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = start(LoginActivity.class, next);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementPrivacyDialog && dialog.isShowing());

        // Login before agreeing only toasts and keeps the screen.
        login.findViewById(R.id.startLogin).performClick();
        assertEquals("请阅读用户协议及隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // Agreeing closes the dialog and ticks the checkbox. The next login click then stores a
        // positive userId, writes a local user whose nick is "用户 " plus that id, sets isLogin,
        // finishes, and opens MainActivity.
        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(((CheckBox) login.findViewById(R.id.checkBox)).isChecked());
        login.findViewById(R.id.startLogin).performClick();
        long userId = SharedPreferencesUtil.getSPLong("UserId", "userId");
        assertTrue(userId > 0);
        assertEquals("用户 " + userId, DataBaseManager.getINSTANCE().getDaoSession().getUserDao().loadAll().get(0).getNick());
        assertTrue(SharedPreferencesUtil.getSPBoolean("IsLogin", "isLogin"));
        assertTrue(login.isFinishing());
        MatchChatTest.started(MainActivity.class);

        // Second start: straight home; logging in again keeps the one local user.
        assertEquals(MainActivity.class.getName(), welcome().getComponent().getClassName());
        // Logging in again on the same device keeps the same userId and leaves one local user row
        // rather than adding a second.
        LoginActivity again = start(LoginActivity.class, new Intent());
        ((CheckBox) again.findViewById(R.id.checkBox)).setChecked(true);
        again.findViewById(R.id.startLogin).performClick();
        assertEquals(userId, SharedPreferencesUtil.getSPLong("UserId", "userId"));
        assertEquals(1, DataBaseManager.getINSTANCE().getDaoSession().getUserDao().count());
    }

    @Test
    public void exitInTheAgreementDialogClosesLogin() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // The dialog's exit button both finishes login and dismisses the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(login.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void agreementPagesByTitleAndByProtocolType() throws Exception {
        // The dialog's link opens the page by title; no config is stored yet, so the server brings it.
        LoginActivity login = start(LoginActivity.class, new Intent());
        // The page text arrives after the activity is built, hence the await. It must then match
        // userAgreement in the config that fetch stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.user_agreement).performClick();
        AgreementPrivacyActivity page = start(AgreementPrivacyActivity.class, shadowOf(login).getNextStartedActivity());
        TextView content = page.findViewById(R.id.content);
        await(() -> content.getText().length() > 0);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(AccountStore.getLoginResponse().getConfigVo().getUserAgreement(), content.getText().toString());

        // The route with PROTOCOL_TYPE 1 is the privacy policy, read from the stored config.
        ARouter.getInstance().build("/login_register/article").withInt("PROTOCOL_TYPE", 1).navigation(page);
        // Navigating from the page context leaves an AgreementPrivacyActivity intent, which is
        // then built as its own activity.
        Intent routed = MatchChatTest.started(AgreementPrivacyActivity.class);
        AgreementPrivacyActivity privacy = start(AgreementPrivacyActivity.class, routed);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.title)).getText().toString());
        // Only the start of the privacy text is checked, not the whole text.
        assertTrue(((TextView) privacy.findViewById(R.id.content)).getText().toString().startsWith("隐私政策"));
    }

    @Test
    public void homeLogsInToTheServerAndOpensScreens() throws Exception {
        MainActivity home = start(MainActivity.class, new Intent());
        // Home logs in by itself without any signIn.
        await(() -> AccountStore.getLoginResponse() != null);
        assertNotNull(AccountStore.getLoginResponse().getUserVo());
        // Then it fetches the user info once: its answer, a login result too, asks for nothing more.
        await(() -> TestServer.server.hits.containsKey("/api/user/info"));
        // Three rounds of a 200 ms sleep and a looper idle give any further request about 600 ms
        // to arrive before the count must still read 1.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, (int) TestServer.server.hits.get("/api/user/info"));
        // buttons and screens pair by index: mood opens MoodActivity, and so on through my opening
        // MyActivity.
        int[] buttons = {R.id.mood, R.id.match, R.id.match_log, R.id.message, R.id.msg, R.id.my};
        Class<?>[] screens = {MoodActivity.class, MatchActivity.class, MatchLogActivity.class, MessageActivity.class,
                MsgActivity.class, MyActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            MatchChatTest.started(screens[i]);
        }

        // Asked by its download extra, home opens the download screen.
        start(MainActivity.class, new Intent().putExtra("download", true)
                .putExtra("image_url", TestServer.server.getBaseUrl() + "/files/p1.png"));
        // A second home screen with the download extra true and an image_url starts
        // DownloadActivity.
        MatchChatTest.started(DownloadActivity.class);
    }

    @Test
    public void downloadScreenShowsTheFetchedImageAndOpensTheLink() throws Exception {
        Intent intent = new Intent().putExtra("image_url", TestServer.server.getBaseUrl() + "/files/p1.png")
                .putExtra("download_url", "http://example.com/app");
        DownloadActivity page = start(DownloadActivity.class, intent);
        ImageView image = page.findViewById(R.id.download_image);
        // The drawable is set only after the image is fetched, so it is awaited. Width 1 is the
        // width of the server's p1.png as loaded.
        await(() -> image.getDrawable() != null);
        assertEquals(1, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // The download button opens the download_url as the started intent's data.
        page.findViewById(R.id.download).performClick();
        assertEquals("http://example.com/app", shadowOf(page).getNextStartedActivity().getDataString());
    }
}
