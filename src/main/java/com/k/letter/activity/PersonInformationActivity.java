/*
 * Shows the logged-in user's profile: avatar, nickname, ID, birth date, location, sex icon, hobby
 * labels and a photo grid. The layout is bound once in onCreate, while every onResume reads the
 * user again from AccountStore and refills the views. Labels come from splitting one
 * comma-separated hobby string into a flex layout. Photos go into a three-column grid whose
 * adapter, layout manager and spacing are set up only once.
 */
package com.k.letter.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.dasc.base_self_innovate.util.SpacesItemDecoration;
import com.dlhh.hh4.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.k.letter.adapter.MyLabelAdapter;
import com.k.letter.adapter.PhotoListAdapter;
import com.k.letter.databinding.ActivityPersonInformationBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import base.common.core.util.AccountStore;
import com.app.base.util.DensityUtil;
import lib.app.common.util.StringUtil;
import com.toolkit.android.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个人资料页面
 */
public class PersonInformationActivity extends BaseActivity {

    public ActivityPersonInformationBinding personInformationBinding;

    /**
     * Replaced on each resume with the user from the stored login response.
     */
    public UserVo user;

    /**
     * Reused across resumes and cleared before each refill, so labels don't pile up on repeated
     * visits.
     */
    public List<String> myLabels = new ArrayList<>();

    /**
     * Same reuse as the label list: cleared and refilled from the user on every resume.
     */
    public List<String> photoLists = new ArrayList<>();

    public MyLabelAdapter myLabelAdapter;

    public PhotoListAdapter photoListAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTransparent();
        super.onCreate(savedInstanceState);
        personInformationBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_information);
        // Gives the layout's click bindings a handler whose onClick routes on the view id.
        personInformationBinding.setHandler(new PersonInformationHandler());
    }

    @Override
    public void onResume() {
        super.onResume();
        // All three steps run on every resume, not only at creation, so data changed on the edit
        // screen shows on return. initUser must go first because the other two read the user field
        // it sets.
        initUser();
        initMyLabel();
        initPhotoList();
    }


    public class PersonInformationHandler {

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.edit:
                    // Opens the edit screen by route path. This screen stays underneath, and its
                    // onResume refreshes the data on return.
                    ARouter.getInstance().build("/app/edit_user_info_activity").navigation();
                    break;
            }
        }
    }

    private void initUser() {
        user = AccountStore.getLoginResponse().getUserVo();
        // Sex 1 picks the boy icon; any other value, 0 included, gets the girl icon.
        personInformationBinding.arrowImage.setImageResource(user.getSex() == 1 ? R.mipmap.boy : R.mipmap.girl);
        personInformationBinding.joinDayText.setText(getString(R.string.user_id, String.valueOf(user.getUserId())));
        // A birth value of 0 means unset and shows a placeholder text. Any other value is
        // formatted as a yyyy-MM-dd date.
        personInformationBinding.birthText.setText(getString(R.string.user_birth, user.getBirth() == 0 ? "暂无" : DateFormatUtils.format(user.getBirth(), "yyyy-MM-dd")));
        // Province and city are joined with no separator, e.g. "X" and "Y" give "XY". The
        // placeholder is used only when the joined text is empty.
        String location = user.getPro() + user.getCity();
        personInformationBinding.cityText.setText(getString(R.string.user_city, StringUtil.isEmpty(location) ? "暂无" : location));
        personInformationBinding.userNickText.setText(user.getNick());
        // The same default head image covers loading, a failed load and a null face URL.
        Glide.with(BaseApplication.getAppContext()).asBitmap().load(user.getFace())
                .placeholder(R.mipmap.normal_head).error(R.mipmap.normal_head).fallback(R.mipmap.normal_head)
                .into(personInformationBinding.avatarImage);
    }

    private void initMyLabel() {
        myLabels.clear();
        // An empty hobby string leaves no labels; otherwise it splits on commas, so "a,b,c" gives
        // three labels.
        if (!StringUtil.isEmpty(user.getHobby())) {
            String[] hobbies = user.getHobby().split(",");
            myLabels.addAll(Arrays.asList(hobbies));
        }
        // The divider shows only when there are no labels.
        personInformationBinding.dividerView.setVisibility(myLabels.size() == 0 ? View.VISIBLE : View.GONE);
        // Unlike the photo grid, the label adapter and layout manager are rebuilt on every call.
        myLabelAdapter = new MyLabelAdapter(R.layout.rcv_my_label_item, myLabels);
        personInformationBinding.labelRecycler.setLayoutManager(new FlexboxLayoutManager(getBaseContext()));
        personInformationBinding.labelRecycler.setAdapter(myLabelAdapter);
    }

    private void initPhotoList() {
        photoLists.clear();
        photoLists.addAll(user.getPhotoList());
        // Set up only once because addItemDecoration adds to the decorations already present.
        // Repeating it on each resume would stack the 10dp spacing again.
        if (photoListAdapter == null) {
            View emptyView = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_photo_empty, null, false);
            // Starts without data; the list comes from setList below, and the inflated empty view
            // shows when there are no photos.
            photoListAdapter = new PhotoListAdapter(R.layout.rcv_photo_list_item, null, false);
            photoListAdapter.setEmptyView(emptyView);
            personInformationBinding.photoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            personInformationBinding.photoRecycler.setAdapter(photoListAdapter);
            personInformationBinding.photoRecycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(getBaseContext(), 10.0F),
                    DensityUtil.dp2px(getBaseContext(), 10.0F)));
        }
        // Runs on every call, giving the refilled list to the existing adapter.
        photoListAdapter.setList(photoLists);
    }
}
