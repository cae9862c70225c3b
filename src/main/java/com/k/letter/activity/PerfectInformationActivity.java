/*
 * Lets the signed-in user edit their profile: nickname, avatar, sex, birth date, province and
 * city, hobby labels and an album of up to six newly picked photos. Edits are kept in fields and
 * in the `user` object until Save runs a chain of steps. An avatar picked here is uploaded first.
 * Its server path goes into `newFace`. Newly picked album photos are then uploaded together and
 * registered through the photo presenter. When that succeeds, `updateUser` sends every field. On
 * `updateSuccess` the stored login response is patched and the screen closes. Photo deletion
 * reports to the server at once, outside this chain.
 */
package com.k.letter.activity;

import android.Manifest;
import android.accounts.NetworkErrorException;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.base.config.ApiConfig;
import com.app.base.presenter.photo.UpdateUserPhotoPresenter;
import com.app.base.presenter.photo.UpdateUserPhotoView;
import com.app.base.presenter.user.UpdateUserPresenter;
import com.app.base.presenter.user.UpdateUserView;
import base.common.core.util.AccountStore;
import com.app.base.util.CityDataManager;
import com.app.base.util.DensityUtil;
import lib.app.common.util.StringUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.FileUploadNetWordResult;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.OkhttpUploadMultipleFileUtil;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.dasc.base_self_innovate.util.SpacesItemDecoration;
import com.dlhh.hh4.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.k.letter.adapter.MyLabelAdapter;
import com.k.letter.adapter.PhotoListAdapter;
import com.k.letter.databinding.ActivityPerfectInformationBinding;
import com.k.letter.dialog.EditDialog;
import com.k.letter.dialog.LG_HobbyDlg;
import com.k.letter.my_interface.DeletePhotoListener;
import com.k.letter.my_interface.LabelCommitListener;
import lib.data.model.entity.Hobby;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.toolkit.android.util.DateFormatUtils;
import com.toolkit.android.util.FileUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 完善资料
 */
@Route(path = "/app/edit_user_info_activity")
public class PerfectInformationActivity extends BaseActivity implements LabelCommitListener, DeletePhotoListener
        , UpdateUserView, UpdateUserPhotoView {

    public ActivityPerfectInformationBinding perfectInformationBinding;
    public UpdateUserPresenter updateUserPresenter;
    public UpdateUserPhotoPresenter updateUserPhotoPresenter;
    /**
     * Hobby labels shown in the flexbox list. The adapter holds this same list, so it is cleared
     * and refilled in place rather than replaced.
     */
    public List<String> myLabels = new ArrayList<>();
    public MyLabelAdapter myLabelAdapter;
    public PhotoListAdapter photoListAdapter;
    public UserVo user;
    /**
     * Local file paths of album photos picked during this visit and not yet uploaded. Photos
     * already on the server are in `user.getPhotoList()` instead. The six-photo limit counts only
     * this list.
     */
    public List<String> photoLists = new ArrayList<>();
    /**
     * `face` is the local path of an avatar picked here. Empty means the avatar is unchanged.
     * `newFace` is the server path returned after that avatar is uploaded, and `updateUser`
     * prefers it over the stored face.
     */
    public String face = "", newFace = "";
    /**
     * Birth time in milliseconds, as produced by `DateFormatUtils.dateToMillis`. Zero is shown as
     * "暂无" when the screen opens.
     */
    public long birth;
    /**
     * Province and city names. They are concatenated for display and written back to the stored
     * profile on success. The matching codes live on `user`.
     */
    public String pro = "", city = "";
    /**
     * Kept so that a second tap on the city row cannot open another picker while one is showing.
     */
    public OptionsPickerView cityPickView;
    /**
     * Comma-joined hobby names. This is the form sent to the server and stored in the profile.
     */
    public String hobby = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before `super.onCreate`, so the window is configured before the base class and
        // the layout set it up.
        setTransparent();
        super.onCreate(savedInstanceState);
        perfectInformationBinding = DataBindingUtil.setContentView(this, R.layout.activity_perfect_information);
        perfectInformationBinding.setHandler(new PerfectInformationHandler());
        init();
    }

    /**
     * Presenters are created before the UI is filled because the photo adapter is given this
     * activity as its delete listener, and a deletion goes straight to `updateUserPhotoPresenter`.
     * `initUser` must run before the label and photo setup, which both read `user`.
     */
    private void init() {
        updateUserPresenter = new UpdateUserPresenter(this);
        updateUserPhotoPresenter = new UpdateUserPhotoPresenter(this);
        initUser();
        initMyLabel();
        initPhotoList();
    }

    /**
     * Copies the stored profile into the editable fields and binds it to views whose names do not
     * match their content. `ageText` holds the nickname, `cityText` the user id, `joinDayText` the
     * place, `arrowImage` the sex icon and `vipImage` the avatar.
     */
    private void initUser() {
        user = AccountStore.getLoginResponse().getUserVo();
        birth = user.getBirth();
        pro = user.getPro();
        city = user.getCity();
        hobby = user.getHobby();
        // Sex 1 shows the boy icon and any other value the girl icon. This matches `select`, which
        // stores picker index plus one.
        perfectInformationBinding.arrowImage.setImageResource(user.getSex() == 1 ? R.mipmap.boy : R.mipmap.girl);
        perfectInformationBinding.ageText.setText(user.getNick());
        perfectInformationBinding.cityText.setText(getString(R.string.user_id, String.valueOf(user.getUserId())));
        perfectInformationBinding.birthText.setText(getString(R.string.user_birth,
                user.getBirth() == 0 ? "暂无" : DateFormatUtils.format(user.getBirth(), "yyyy-MM-dd")));
        perfectInformationBinding.joinDayText.setText(getString(R.string.user_city, pro + city));
        Glide.with(this).load(user.getFace()).circleCrop().
                placeholder(R.mipmap.normal_head).error(R.mipmap.normal_head).fallback(R.mipmap.normal_head).into(perfectInformationBinding.vipImage);
    }

    private void initMyLabel() {
        myLabels.clear();
        // A hobby string such as "music,travel" becomes two labels. An empty or missing string
        // leaves the list empty, and the divider view is then shown in place of labels.
        if (!StringUtil.isEmpty(user.getHobby())) {
            String[] split = user.getHobby().split(",");
            myLabels.addAll(Arrays.asList(split));
        }
        perfectInformationBinding.dividerView.setVisibility(myLabels.size() == 0 ? View.VISIBLE : View.GONE);
        myLabelAdapter = new MyLabelAdapter(R.layout.rcv_my_label_item, myLabels);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getBaseContext());
        perfectInformationBinding.labelRecycler.setLayoutManager(layoutManager);
        perfectInformationBinding.labelRecycler.setAdapter(myLabelAdapter);
    }

    /**
     * Shows the server photos in a three-column grid, with 10dp spacing both ways and an
     * empty-state view. The adapter is built with this activity as its delete listener, which
     * routes taps to `onDeletePhotoClick`.
     */
    private void initPhotoList() {
        View emptyView = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_photo_empty, null, false);
        photoListAdapter = new PhotoListAdapter(R.layout.rcv_photo_list_item, this, true);
        photoListAdapter.setEmptyView(emptyView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        perfectInformationBinding.photoRecycler.setLayoutManager(layoutManager);
        perfectInformationBinding.photoRecycler.setAdapter(photoListAdapter);
        perfectInformationBinding.photoRecycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(getBaseContext(),
                10.0F), DensityUtil.dp2px(getBaseContext(), 10.0F)));
        photoListAdapter.setList(user.getPhotoList());
    }

    /**
     * Opens a date picker. A pick is accepted only when the computed age is at least 18. Only then
     * are the label and the `birth` field updated.
     */
    private void checkBirth() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                int age = DateFormatUtils.getAge(DateFormatUtils.dateToMillis(date));
                // Under 18 is refused, and birth keeps its previous value.
                if (age < 18) {
                    showCustomToast("年龄未满18~");
                    return;
                }
                perfectInformationBinding.birthText.setText(getString(R.string.user_birth,
                        DateFormatUtils.formatDate(date, "yyyy-MM-dd")));
                birth = DateFormatUtils.dateToMillis(date);

            }
        }).build().show();
    }

    /**
     * Shows a one-column picker over `content`. Index 0 ("男") stores sex 1 and index 1 ("女")
     * stores sex 2. The choice lives only on `user` until Save sends it. Errors from `setPicker`
     * are printed and the picker is shown anyway.
     */
    private void select(List<String> content) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                perfectInformationBinding.arrowImage.setImageResource(options1 == 0 ? R.mipmap.boy : R.mipmap.girl);
                user.setSex((byte) (options1 + 1));
            }
        });

        builder.setOutSideCancelable(false);
        builder.setDividerColor(0xFF000000);
        builder.setSubmitColor(0xFF000000);
        builder.setLabels("", "", "");
        builder.setOutSideCancelable(true);
        builder.setContentTextSize(20);
        OptionsPickerView picker = builder.build();
        try {
            picker.setPicker(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        picker.show();
    }

    /**
     * Builds a linked province/city picker from `CityDataManager`. Province data is loaded into it
     * only when the province list is non-empty.
     */
    private void showCityPick() {
        if (cityPickView != null && cityPickView.isShowing()) {
            return;
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // `options1` indexes the province list and `options2` indexes that province's
                // entry in the nested city list. With an empty province list, the previous
                // province stays. With an empty city list, the city code becomes 0 and the name is
                // cleared.
                if (CityDataManager.getInstance().getProvinceList().size() > 0) {
                    user.setProCode(CityDataManager.getInstance().getProvinceList().get(options1).getCode());
                    pro = CityDataManager.getInstance().getProvinceList().get(options1).getName();
                }
                if (CityDataManager.getInstance().getCityList().size() > 0) {
                    user.setCityCode(CityDataManager.getInstance().getCityList().get(options1).get(options2).getCode());
                    city = CityDataManager.getInstance().getCityList().get(options1).get(options2).getName();
                } else {
                    user.setCityCode(0);
                    city = "";
                }
                perfectInformationBinding.joinDayText.setText(getString(R.string.user_city, pro + city));
            }
        });
        builder.setOutSideCancelable(true);
        builder.setContentTextSize(16);
        builder.setLineSpacingMultiplier(2.0F);
        builder.setSubmitColor(0xFF1EB4FF);
        builder.setCancelColor(0xFF000000);
        builder.setSelectOptions(0);
        builder.isDialog(true);
        builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        });
        cityPickView = builder.build();
        if (CityDataManager.getInstance().getProvinceList().size() > 0) {
            cityPickView.setPicker(CityDataManager.getInstance().getProvinceList(), CityDataManager.getInstance().getCityList());
        }
        cityPickView.show();
    }

    /**
     * Positions at or beyond the adapter size are ignored. A photo can sit in the adapter as a
     * server photo, as a new local pick, or both, and each case is handled separately before the
     * row is removed.
     */
    @Override
    public void onDeletePhotoClick(int position) {
        if (position >= photoListAdapter.getData().size()) {
            return;
        }
        // 说明是已上传的图片,需要删除时告诉后台
        if (user.getPhotoList() != null && user.getPhotoList().contains(photoListAdapter.getData().get(position))) {
            // The path is read before it is removed from the user's list, so the delete request
            // (type 2) names the removed photo.
            String path = photoListAdapter.getData().get(position);
            user.getPhotoList().remove(photoListAdapter.getData().get(position));
            // 说明之前上传过,删除得通知后台
            updateUserPhotoPresenter.updateUserPhoto(user.getUserId(), path, 2);
        }
        if (photoLists.contains(photoListAdapter.getData().get(position))) {
            photoLists.remove(photoListAdapter.getData().get(position));
        }
        photoListAdapter.remove(photoListAdapter.getData().get(position));
    }

    @Override
    public void onCommitClick(List<String> labels) {
        hobby = TextUtils.join(",", labels);
        myLabels.clear();
        myLabels.addAll(labels);
        myLabelAdapter.notifyDataSetChanged();
        updateUser();
    }

    @Override
    public void updateFailed(String msg) {
        dissmissProgressDlg();
        showCustomToast(msg);
    }

    /**
     * Writes only birth, hobby, province and city (codes and names) into the stored login
     * response. Nickname, face and sex are not written here, matching the toast that says avatar
     * and nickname changes await review.
     */
    @Override
    public void updateSuccess(NetWordResult result) {
        dissmissProgressDlg();
        LoginResponse login = AccountStore.getLoginResponse();
        login.getUserVo().setBirth(birth);
        login.getUserVo().setHobby(hobby);
        login.getUserVo().setProCode(user.getProCode());
        login.getUserVo().setPro(pro);
        login.getUserVo().setCityCode(user.getCityCode());
        login.getUserVo().setCity(city);
        login.getUserVo().setHobby(hobby);
        AccountStore.saveLoginResponse(login);
        showCustomToast("更新成功，头像、昵称需审核");
        finish();
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onMessageShow(String message) {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Uploads one image file. If the file is missing, the chain stops with a toast and the
     * progress dialog is dismissed. On a success code, the returned server path becomes `newFace`.
     * Then the album upload runs if `isUploadMulti` is set; otherwise `updateUser` runs.
     */
    private void upImageFile(String path, boolean isUploadMulti) {
        File picFile = new File(path);
        if (!picFile.exists()) {
            showCustomToast("文件不存在");
            dissmissProgressDlg();
            return;
        }
        OkhttpUploadMultipleFileUtil util = new OkhttpUploadMultipleFileUtil(new OkhttpUploadMultipleFileUtil.
                OnUploadListener() {
            @Override
            public void onBeforeUpload() {

            }

            @Override
            public void onUploadSuccess(FileUploadNetWordResult result) {
                if (result.getCode() == NetWordResult.SUCCESS) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    newFace = (String) result.getData();
                    if (isUploadMulti) {
                        upImageFiles(photoLists);
                    } else {
                        updateUser();
                    }
                } else {
                    // A non-success code ends the save chain here. No photo upload or profile
                    // update follows.
                    showCustomToast("上传失败，请重试");
                    dissmissProgressDlg();
                }
            }

            @Override
            public void onProgress(long total, long current, boolean isDone) {
            }

            @Override
            public void onUploadFail(String message) {
                dissmissProgressDlg();
                showCustomToast(message);
            }

            @Override
            public void onAfterUpload() {

            }
        });
        util.upload(ApiConfig.BASE_URL + "/api/file/upload", picFile, 1001);
    }

    /**
     * Re-saves every picked photo through `FileUtils.loadImage`/`saveImage` and uploads the
     * resulting files in one request. The server paths returned are comma-joined, for example
     * ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg", and registered with type 1. The profile update then
     * waits for `UpdateUserPhotoSuccess`.
     */
    private void upImageFiles(List<String> fileList) {
        List<String> newPaths = new ArrayList<>();
        for (String file : fileList) {
            newPaths.add(FileUtils.saveImage(FileUtils.loadImage(file)));
        }
        List<File> files = new ArrayList<>();
        for (String newPath : newPaths) {
            files.add(new File(newPath));
        }
        OkhttpUploadMultipleFileUtil util = new OkhttpUploadMultipleFileUtil(new OkhttpUploadMultipleFileUtil.
                OnUploadListener() {
            @Override
            public void onBeforeUpload() {

            }

            @Override
            public void onUploadSuccess(FileUploadNetWordResult result) {
                // The progress dialog is dismissed as soon as the upload answers. The photo
                // registration and the later profile update therefore run without it.
                dissmissProgressDlg();
                if (result.getCode() != NetWordResult.SUCCESS) {
                    showCustomToast("上传失败，请重试");
                    return;
                }
                List<String> serverPaths = (ArrayList<String>) result.getData();
                StringBuilder stringBuilder = new StringBuilder();
                for (String path : serverPaths) {
                    // The separator is added only once the builder already holds a path, so no
                    // leading comma appears.
                    if (stringBuilder.toString().equals("")) {
                        stringBuilder.append(path);
                    } else {
                        stringBuilder.append(",");
                        stringBuilder.append(path);
                    }
                }
                updateUserPhotoPresenter.updateUserPhoto(user.getUserId(), stringBuilder.toString(), 1);
            }

            @Override
            public void onProgress(long total, long current, boolean isDone) {

            }

            @Override
            public void onUploadFail(String message) {
                dissmissProgressDlg();
            }

            @Override
            public void onAfterUpload() {
            }
        });
        // A `NetworkErrorException` thrown when the upload starts is reported with a toast. The
        // dialog is closed, and the save chain stops.
        try {
            util.uploadFiles(ApiConfig.BASE_URL + "/api/files/upload", files, 100);
        } catch (NetworkErrorException e) {
            showCustomToast("上传图片失败，请稍后再试");
            dissmissProgressDlg();
            e.printStackTrace();
        }
    }

    /**
     * Sends the whole profile. The nickname comes from the `ageText` view, not from
     * `user.getNick()`. The face is the uploaded `newFace` when set and otherwise the existing
     * face. Birth, hobby and the place codes come from this screen's edits, and the remaining
     * values come from `user` unchanged.
     */
    private void updateUser() {
        updateUserPresenter.updateUserInfo(user.getUserId(), perfectInformationBinding.ageText.getText().toString().trim(),
                StringUtil.isEmpty(newFace) ? user.getFace() : newFace, user.getSex(), birth, user.getProCode(),
                user.getCityCode(), user.getOccupation(), user.getHeight(), user.getWeight(), user.getSign(), hobby);
    }

    /**
     * Type 1 is the album registration from `upImageFiles`; its success is the last step before
     * `updateUser`. Any other type is a deletion from `onDeletePhotoClick`, which only gets a
     * toast.
     */
    @Override
    public void UpdateUserPhotoSuccess(int type) {
        if (type == 1) {
            // 上传完成 更新用户资料
            updateUser();
        } else {
            showCustomToast("删除成功");
        }
    }

    @Override
    public void UpdateUserPhotoFailed(NetWordResult baseData, String msg, int type) {
        if (type == 1)
            showCustomToast("更新相册失败" + msg);
        else {
            showCustomToast("删除失败，请稍后再试");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only `RESULT_OK` results are handled. Request code 999 is the album picker and 9567 is
        // the avatar picker, matching the codes passed to `forResult` in the click handler.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 999:
                        if (data != null) {
                            List<String> imgs = Matisse.obtainPathResult(data);
                            // New picks are added both to `photoLists`, for upload, and to the
                            // adapter, for display.
                            photoLists.addAll(imgs);
                            photoListAdapter.addData(imgs);
                        }
                        break;
                    case 9567:
                        if (data != null) {
                            List<String> imgs = Matisse.obtainPathResult(data);
                            // The avatar picker allows one image, so the first path is used. It is
                            // previewed at once, but only recorded in `face` for upload on Save.
                            String avatarPath = imgs.get(0);
                            Glide.with(this).load(avatarPath).circleCrop().
                                    placeholder(R.mipmap.normal_head).error(R.mipmap.normal_head).fallback(R.mipmap.normal_head).into(perfectInformationBinding.vipImage);
                            face = avatarPath;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Click and text-change callbacks bound from the layout through the data-binding handler.
     * Views are told apart by id.
     */
    public class PerfectInformationHandler {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.editLabel:
                    LG_HobbyDlg.OnClicklistener hobbyListener = new LG_HobbyDlg.OnClicklistener() {
                        @Override
                        public void onSave(ArrayList<Hobby> labels) {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < labels.size(); i++) {
                                if (labels.get(i).isChecked()) {
                                    if (StringUtil.isEmpty(stringBuffer.toString().trim())) {
                                        stringBuffer.append(labels.get(i).getName());
                                    } else {
                                        stringBuffer.append(",").append(labels.get(i).getName());
                                    }
                                }
                            }

                            hobby = stringBuffer.toString().trim();
                            myLabels.clear();
                            if (!StringUtil.isEmpty(hobby)) {
                                String[] strings = hobby.split(",");
                                myLabels.addAll(Arrays.asList(strings));
                            }
                            myLabelAdapter.notifyDataSetChanged();
                        }

                    };
                    new LG_HobbyDlg(PerfectInformationActivity.this, hobbyListener).builder().show();
                    break;
                case R.id.birth_ll:
                    checkBirth();
                    break;
                case R.id.userNick:
                    // 昵称
                    EditDialog edit = new EditDialog(PerfectInformationActivity.this, "昵称", 8);
                    final AlertDialog nickDialog = new AlertDialog.Builder(PerfectInformationActivity.this).setView(edit).show();
                    if (user != null) {
                        edit.contentEt.setText(user.getNick());
                    }
                    nickDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
                    edit.cancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            nickDialog.dismiss();
                        }
                    });
                    edit.confirmTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Empty input is refused with a toast and the dialog stays open.
                            // Otherwise the trimmed text is shown.
                            if (StringUtil.isEmpty(edit.contentEt.getText().toString())) {
                                showCustomToast("昵称不能为空");
                                return;
                            }
                            perfectInformationBinding.ageText.setText(edit.contentEt.getText().toString().trim());
                            nickDialog.dismiss();
                        }
                    });
                    break;
                case R.id.city_ll:
                    showCityPick();
                    break;
                case R.id.sex:
                    select(Arrays.asList("男", "女"));
                    break;
                case R.id.head_ll:
                    new RxPermissions(PerfectInformationActivity.this).
                            request(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (!granted) {
                                        showCustomToast("请授予读取权限");
                                        return;
                                    }
                                    SelectionCreator multi = Matisse.from(PerfectInformationActivity.this).
                                            choose(MimeType.ofImage());
                                    multi.countable(true);
                                    multi.maxSelectable(1);
                                    multi.imageEngine(new GlideEngine());
                                    multi.forResult(9567);
                                }
                            });
                    break;
                case R.id.editPhoto:
                    // The limit counts only photos picked during this visit. The picker then
                    // allows up to the remaining slots: with 2 already picked, at most 4 more can
                    // be chosen.
                    if (photoLists.size() >= 6) {
                        showCustomToast("最多上传6张哦~");
                        return;
                    }
                    new RxPermissions(PerfectInformationActivity.this).
                            request(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (!granted) {
                                        showCustomToast("请授予读取权限");
                                        return;
                                    }
                                    SelectionCreator multi = Matisse.from(PerfectInformationActivity.this).
                                            choose(MimeType.ofImage());
                                    multi.countable(true);
                                    multi.maxSelectable(6 - photoLists.size());
                                    multi.imageEngine(new GlideEngine());
                                    multi.forResult(999);
                                }
                            });
                    break;
                case R.id.save:
                    // Save is refused while the shown nickname is blank.
                    if (StringUtil.isEmpty(perfectInformationBinding.ageText.getText().toString().trim())) {
                        showCustomToast("昵称不能为空哦");
                        return;
                    }
                    showProgressDlg();
                    // With no new avatar and no new photos there is nothing to upload, so the
                    // profile is sent directly.
                    if (StringUtil.isEmpty(face) && photoLists.size() <= 0) {
                        // 两个不用上传 dissmiss
                        updateUser();
                    } else {
                        if (!StringUtil.isEmpty(face)) {
                            // This local `newFace` is a re-saved copy of the picked avatar's file,
                            // not the server path. The field of the same name is set only after
                            // the upload succeeds. Photos are uploaded after the avatar only when
                            // any were picked.
                            String newFace = FileUtils.saveImage(FileUtils.loadImage(face));
                            upImageFile(newFace, photoLists.size() > 0);
                        } else {
                            // With only new photos, the chain starts at the album upload and ends
                            // in `updateUser` through `UpdateUserPhotoSuccess`.
                            upImageFiles(photoLists);
                            // 上传照片  dissmiss
                        }
                    }
                    break;
            }
        }

        /**
         * Keeps `user`'s nickname in step with the edited text. Blank text falls back to "用户" plus
         * the user id, for example "用户1024". `updateUser` still reads the view, not this value.
         */
        public void onAfterTextChanged(Editable editable) {
            if (editable.toString().trim().equals("")) {
                showCustomToast("不能为空哦~");
                user.setNick("用户" + user.getUserId());
            } else {
                user.setNick(editable.toString().trim());
            }
        }
    }
}
