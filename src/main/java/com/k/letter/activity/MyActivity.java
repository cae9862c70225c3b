/*
 * Builds the account screen: it binds the layout, sends every tap through MyHandler, and reads the
 * stored login response from AccountStore for the VIP entry, VIP expiry text and complaint dialog.
 * Cancelling the account takes two steps: a confirmation dialog calls presenter.cancelAccount, and
 * the presenter's ProfileView callback onCancellation wipes local data and opens the login route.
 * The exit button runs the same wipe directly, with no presenter call and no toast.
 */
package com.k.letter.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dlhh.hh4.R;
import com.k.base.db.DataBaseManager;
import com.k.base.db.User;
import com.k.base.db.UserDao;
import com.k.base.utils.SharedPreferencesUtil;
import com.k.letter.databinding.ActivityMyBinding;
import com.k.letter.dialog.CancellationDlg;
import com.k.letter.dialog.ComplaintDlg;
import com.k.letter.tool.SignUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import app.module.base.data.DataManager;
import shared.base.core.presenter.account.LogoutPresenter;
import shared.base.core.presenter.account.ProfileView;
import base.common.core.util.AccountStore;
import shared.base.core.store.LocalDataCleaner;
import com.toolkit.android.util.DateFormatUtils;

public class MyActivity extends BaseActivity implements ProfileView {

    public ActivityMyBinding myBinding;
    public LogoutPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setHandler and init, since both work through myBinding.
        myBinding = DataBindingUtil.setContentView(this, R.layout.activity_my);
        myBinding.setHandler(new MyHandler());
        init();
        presenter = new LogoutPresenter(this);
    }

    /**
     * Maps view ids from the layout to actions, and any other id is ignored. Being an inner class,
     * it can start activities and show dialogs on the enclosing activity.
     */
    public class MyHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.person_information:
                    Intent intent = new Intent(getBaseContext(), PersonInformationActivity.class);
                    startActivity(intent);
                    break;
                case R.id.vip_layout:
                    ARouter.getInstance().build("/vip/vip").navigation();
                    break;
                case R.id.feedback:
                    Intent feedbackIntent = new Intent(getBaseContext(), FeedBackActivity.class);
                    startActivity(feedbackIntent);
                    break;
                case R.id.user_agreement:
                    // The agreement and privacy entries open the same article route and differ
                    // only in PROTOCOL_TYPE, 2 here and 1 below.
                    ARouter.getInstance().build("/login_register/article").withInt("PROTOCOL_TYPE", 2).navigation();
                    break;
                case R.id.privacy_policy:
                    ARouter.getInstance().build("/login_register/article").withInt("PROTOCOL_TYPE", 1).navigation();
                    break;
                case R.id.logout:
                    // cancelAccount runs only when the dialog's confirm fires. Its outcome comes
                    // back through this class's ProfileView methods, such as onCancellation.
                    new CancellationDlg(MyActivity.this, new CancellationDlg.OnClickListener() {
                        @Override
                        public void confirm() {
                            presenter.cancelAccount();
                        }
                    }).show();
                    break;
                case R.id.exit:
                    // This is the same local wipe as onCancellation, done without asking the
                    // presenter. The login route is opened before SignUtils.clear, and this
                    // activity is not finished here.
                    DataBaseManager.getINSTANCE().getDaoSession().getUserDao().deleteAll();
                    DataBaseManager.getINSTANCE().getDaoSession().getMatchDao().deleteAll();
                    AccountStore.saveLoginResponse(new LoginResponse());
                    DataManager.getInstance().clear();
                    LocalDataCleaner.clearAll();
                    ARouter.getInstance().build("/login_register/login").navigation();
                    SignUtils.clear();
                    break;
                case R.id.tousu:
                    // The title and content come from the stored config. The copy callback puts
                    // whatever text the dialog passes onto the clipboard under the label
                    // "complaint".
                    new ComplaintDlg(MyActivity.this, AccountStore.getLoginResponse().getConfigVo().getComplaintTitle(), AccountStore.getLoginResponse().getConfigVo().getComplaintContent(), new ComplaintDlg.OnClickListener() {
                        @Override
                        public void copy(String content) {
                            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("complaint", content));
                        }
                    }).show();
                    break;
            }
        }
    }

    /**
     * Both paths set the IsLogin flag to false and start LoginActivity. When isExit is false, it
     * also deletes the stored User row whose id matches the saved UserId and resets that id to 0.
     */
    private void exitOrLogout(boolean isExit) {
        if (!isExit) {
            QueryBuilder<User> userQuery = DataBaseManager.getINSTANCE().getDaoSession().getUserDao().queryBuilder();
            userQuery.where(UserDao.Properties.UserId.eq(SharedPreferencesUtil.getSPLong("UserId", "userId")));
            // Needs at least one matching row, because get(0) on an empty result list throws
            // IndexOutOfBoundsException.
            User userEntity = userQuery.list().get(0);
            DataBaseManager.getINSTANCE().getDaoSession().getUserDao().delete(userEntity);
            SharedPreferencesUtil.saveSPLong("UserId", "userId", 0);

        }
        SharedPreferencesUtil.saveSPBoolean("IsLogin", "isLogin", false);
        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
        startActivity(intent);
    }


    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {
        showCustomToast(msg);
    }


    @Override
    public void onResume() {
        super.onResume();
        // This is re-read on every resume, so it shows whatever login response is stored at that
        // moment. A vip value of 0 shows a fixed label. Any other value formats getVipEndTime as
        // yyyy-MM-dd and adds a suffix.
        myBinding.vipExpiryText.setText(AccountStore.getLoginResponse().getUserVo().getVip() == 0 ? "未开通" : DateFormatUtils.format(AccountStore.getLoginResponse().getUserVo().getVipEndTime(), "yyyy-MM-dd") + "到期");
    }

    @Override
    public void onCancellation() {
        //清空所有表的信息
        DataBaseManager.getINSTANCE().getDaoSession().getUserDao().deleteAll();
        DataBaseManager.getINSTANCE().getDaoSession().getMatchDao().deleteAll();
        // The stored login response is replaced with a fresh empty LoginResponse instead of being
        // removed.
        AccountStore.saveLoginResponse(new LoginResponse());
        DataManager.getInstance().clear();
        LocalDataCleaner.clearAll();
        showCustomToast("注销成功");
        ARouter.getInstance().build("/login_register/login").navigation();
        SignUtils.clear();
    }


    private void init() {
        // Both branches set visibility explicitly, so the VIP row follows the hasVipEntrance
        // switch whatever the layout's default is.
        if (!AccountStore.getLoginResponse().getSwitchVo().isHasVipEntrance()) {
            myBinding.vipLayout.setVisibility(View.GONE);
        } else {
            myBinding.vipLayout.setVisibility(View.VISIBLE);
        }
    }

}
