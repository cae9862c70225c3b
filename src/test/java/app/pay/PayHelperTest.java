/*
 * Two Robolectric checks of PayHelper. An Alipay payment with a bare order string must report back
 * to a main-looper Handler with what 1 and a result map. A WeChat payment must return false when
 * no WeChat app is installed.
 */
package app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static server.TestServer.await;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;

import base.common.core.util.AccountStore;
import base.common.core.util.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayHelperTest {

    @Test
    public void alipayAnswersUnpaidToTheHandler() throws Exception {
        final Message[] got = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copied because the looper recycles the message after dispatch.
                got[0] = Message.obtain(msg);
            }
        };
        PayHelper.payAlipay(Robolectric.buildActivity(BaseActivity.class).get(), handler, "order=1");
        await(() -> got[0] != null);
        assertEquals(1, got[0].what);
        // obj carries the result as a map, and its resultStatus is compared as a string.
        assertEquals("6001", ((Map<?, ?>) got[0].obj).get("resultStatus"));
    }

    @Test
    public void wechatReportsNoAppInstalled() {
        // A login response holding only a WeChat app id in its config.
        AccountStore.saveLoginResponse(JsonUtil.fromJson("{\"configVo\":{\"wechatAppId\":\"wx0\"}}", LoginResponse.class));
        PayReq req = new PayReq();
        assertFalse(PayHelper.payWechat(BaseApplication.getAppContext(), req));
    }
}
