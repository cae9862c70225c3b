/*
 * Starts payments through two SDKs. payAlipay runs the blocking payV2 call on a new thread and
 * posts its result map to the handler with what set to 1. payWechat registers the app id taken
 * from the saved login response and sends the PayReq. It returns false only when the WeChat app is
 * not installed.
 */
package app.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import base.common.core.util.AccountStore;
import base.common.core.util.JsonUtil;
import base.common.core.util.LogUtil;

import java.util.Map;

public class PayHelper {

    /**
     * Copied into each WeChat request's extData when non-empty; because it is static, changing it
     * affects every later payment.
     */
    public static String payExtData = "defaultPay";


    public static void payAlipay(BaseActivity activity, Handler handler, String orderInfo) {


        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                LogUtil.debug("alipayRun");
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                LogUtil.debug("what:" + msg.what);
                LogUtil.debug("obj:" + JsonUtil.toJson(msg.obj));

                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    /**
     * 拉起微信支付
     */
    public static boolean payWechat(Context context, PayReq req) {


        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        LogUtil.debug("wxid:" + AccountStore.getLoginResponse().getConfigVo().getWechatAppId());
        wxApi.registerApp(AccountStore.getLoginResponse().getConfigVo().getWechatAppId());
        if (!wxApi.isWXAppInstalled()) {
            return false;
        }

        if (!TextUtils.isEmpty(payExtData)) {
            req.extData = payExtData;
        }
        LogUtil.debug("wxPay");
        wxApi.sendReq(req);


        // true means only that the request was handed to the SDK, not that the payment succeeded.
        return true;
    }
}
