/*
 * Checks that ProtocolHelper, once bound to a hidden root view and a pact TextView and attached to
 * an activity, fetches its texts from the test server. It must then open a consent dialog built
 * from those texts. The test also checks the screen changes that come with the dialog, and that
 * tapping confirm closes it and shows the pls_red_terms toast.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServer.await;
import static server.TestServer.startServer;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.module_login_register.view.PPDialog;

import server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProtocolHelperTest {

    @Test
    public void protocolFromServerFillsTheConsentDialog() throws Exception {
        AppServer server = startServer();
        try {
            BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
            View root = new View(activity);
            // Hidden first, so the VISIBLE check below shows the helper revealed it.
            root.setVisibility(View.GONE);
            TextView pact = new TextView(activity);
            ProtocolHelper helper = ProtocolHelper.getInstance();
            helper.initPresenter();
            helper.bindViews(root, pact).attachActivity(activity);
            // The dialog appears only after the server answers, so the test polls for it.
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // The custom content view set on the dialog, a PPDialog exposing its text views.
            PPDialog consent = (PPDialog) shadowOf(dialog).getView();
            assertEquals("用户协议与隐私政策", consent.titleTv.getText().toString());
            assertTrue(consent.contentTv.getText().toString().contains("《用户协议》"));
            assertEquals(View.VISIBLE, root.getVisibility());
            assertTrue(pact.getText().toString().startsWith("登录即表示同意"));
            assertEquals("同意", consent.confirmTv.getText().toString());

            consent.confirmTv.performClick();
            assertFalse(dialog.isShowing());
            assertEquals(activity.getString(com.dasc.module_login_register.R.string.pls_red_terms), ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
