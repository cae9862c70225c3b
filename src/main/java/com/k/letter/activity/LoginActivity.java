/*
 * Shows the login screen and opens the agreement and privacy dialog at once; the dialog's buttons
 * call back into this activity. Tapping start is refused until the checkbox is ticked. The first
 * time through, it makes a random user id, adds a local user row if no row holds that id, and
 * saves the id to preferences. It then sets the login flag, opens the main screen and finishes.
 */
package com.k.letter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dlhh.hh4.R;
import com.k.base.db.DataBaseManager;
import com.k.base.db.User;
import com.k.base.db.UserDao;
import com.k.base.utils.SharedPreferencesUtil;
import com.k.letter.databinding.ActivityLogin2Binding;
import com.k.letter.dialog.AgreementPrivacyDialog;
import com.k.letter.my_interface.AgreementPrivacyClickListener;

import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 登录Activity
 */
public class LoginActivity extends BaseActivity implements AgreementPrivacyClickListener {

   public ActivityLogin2Binding loginBinding;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login2);
      // LoginHandler gets the clicks that the layout routes to it, and tells them apart by view
      // id.
      loginBinding.setLoginHandler(new LoginHandler());//事件的绑定
      setContentView(loginBinding.getRoot());
      fullScreen(false);
      init();
   }

   private void init(){
      showAgreementPrivacyDlg();
   }
   /**
    * 显示“用户协议及隐私政策”dialog
    */
   private void showAgreementPrivacyDlg() {
      AgreementPrivacyDialog dialog = new AgreementPrivacyDialog(this,this);
      dialog.show();
   }
   /**
    * 用户协议点击
    */
   @Override
   public void userAgreementClick() {
      goUserAgreement();
   }
   /**点击退出
    */
   @Override
   public void exitClick() {
      finish();
   }

   /**
    * 同意
    */
   @Override
   public void agreeClick() {
      // Agreeing in the dialog only ticks the checkbox; the user must still tap start to log in.
      loginBinding.checkBox.setChecked(true);
   }

   /**
    * 隐私政策点击
    */
   @Override
   public void privacy_policyClick() {
      goPrivacy();
   }

   public class LoginHandler {
      public void onClick(View view) {
         int id = view.getId();
         if (id == R.id.privacy_policy) {
            goPrivacy();
         } else if (id == R.id.user_agreement) {
            goUserAgreement();
         } else if (id == R.id.startLogin) {
            // This checkbox gates login, whether it was ticked by hand or by agreeing in the
            // dialog.
            if (!loginBinding.checkBox.isChecked()) {
               showCustomToast("请阅读用户协议及隐私政策");
               return;
            }
            // A stored id of 0 counts as no user yet, so an id saved on an earlier login is kept.
            if (SharedPreferencesUtil.getSPLong("UserId", "userId") == 0) {
               //用户id为空
               Random random = new Random();
               //随机生成一个用户id
               int userId = random.nextInt(1000000);
               //数据库查看这个用户id有没有被使用
               QueryBuilder<User> query = DataBaseManager.getINSTANCE().getDaoSession().getUserDao().queryBuilder();
               // The candidate id lies in 0 to 999999, for example 48213, and this query looks for
               // a user row that already holds it.
               query.where(UserDao.Properties.UserId.eq(userId));
               List<User> users = query.list();
               // If such a row exists, nothing is inserted and that row is reused, but the id is
               // still saved below.
               if (users.size() <= 0) {
                  //如果没有这个用户的信息，就把信息存进去
                  User user = new User(null, ((long) userId), "", "用户 " + userId, (byte) 0, 0L, System.currentTimeMillis(), "");
                  DataBaseManager.getINSTANCE().getDaoSession().getUserDao().insert(user);
               }
               //存入用户id
               SharedPreferencesUtil.saveSPLong("UserId", "userId", userId);
            }
            // The login flag is set on every start tap that passes the checkbox, after the id
            // handling above.
            SharedPreferencesUtil.saveSPBoolean("IsLogin", "isLogin", true);
            Intent intent = new Intent(getBaseContext(), MainActivity.class);
            startActivity(intent);
            finish();
         }
      }
   }
   //去隐私界面
   private void goPrivacy() {
      Intent intent = new Intent(getBaseContext(), AgreementPrivacyActivity.class);
      intent.putExtra("title", "隐私政策");
      startActivity(intent);
   }

   //去协议界面
   private void goUserAgreement() {
      Intent intent = new Intent(getBaseContext(), AgreementPrivacyActivity.class);
      intent.putExtra("title", "用户协议");
      startActivity(intent);
   }

}
