/*
 * Lets the user write a mood post, pick one image and publish both. Each text change updates
 * content. The photo button asks for storage permission, then opens a one-image picker whose
 * result path goes into photo. The release button checks both fields before it starts. Publishing
 * has two steps: the image file is uploaded first, then its returned URL and pixel size are packed
 * into JSON and sent with the text through AddCirclePresenter, whose success or failure callback
 * ends the busy state. The three type buttons only change which one is shown selected.
 */
package com.k.letter.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.FileUploadNetWordResult;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.OkhttpUploadMultipleFileUtil;
import com.dasc.base_self_innovate.model.vo.AddCircleResourceVo;
import com.dlhh.hh4.R;
import com.k.letter.databinding.ActivityReleaseMoodBinding;

import com.bumptech.glide.Glide;
import com.app.base.config.ApiConfig;
import lib.app.common.mvp.circle.AddCirclePresenter;
import lib.app.common.mvp.circle.AddCircleView;
import lib.app.common.util.StringUtil;
import lib.json.converter.ListJsonConverter;
import lib.tools.common.util.PathUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.tbruyelle.rxpermissions.RxPermissions;
import rx.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReleaseMoodActivity extends BaseActivity implements AddCircleView {

    /**
     * Updated on every text change by onAfterTextChanged. It starts empty, so release is refused
     * until something is typed.
     */
    public String content = "";

    public ActivityReleaseMoodBinding releaseMoodBinding;

    /**
     * Holds the first picker result as a file path; empty until an image is picked.
     */
    public String photo = "";

    /**
     * Created in onCreate with this activity as the view, so the presenter's results come back
     * through addCircleSuccess and addCircleFailed.
     */
    public AddCirclePresenter addCirclePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTransparent();
        setStatusBarTextBlack();
        super.onCreate(savedInstanceState);
        releaseMoodBinding = DataBindingUtil.setContentView(this, R.layout.activity_release_mood);
        releaseMoodBinding.setHandler(new ReleaseHandler());
        init();
    }

    private void init() {
        addCirclePresenter = new AddCirclePresenter(this);
    }

    /**
     * Set on the layout in onCreate; its onClick routes taps by view id, and onAfterTextChanged
     * mirrors the input text into content.
     */
    public class ReleaseHandler {

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.one:
                    // The three type views act as one single-choice group; a tap on any of them
                    // selects it and deselects the other two.
                    changedTypeState(0);
                    break;
                case R.id.two:
                    changedTypeState(1);
                    break;
                case R.id.three:
                    changedTypeState(2);
                    break;
                case R.id.photo:
                    // The permission result arrives asynchronously, and the picker opens only
                    // inside onNext when the permission is granted.
                    new RxPermissions(ReleaseMoodActivity.this).request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onNext(Boolean granted) {
                                    if (granted) {
                                        // Images only, with camera capture allowed, at most one
                                        // selection, and thumbnails loaded through Glide. The
                                        // request code 9567 must match the check in
                                        // onActivityResult.
                                        SelectionCreator builder = Matisse.from(ReleaseMoodActivity.this)
                                                .choose(MimeType.ofImage());
                                        builder.capture(true);
                                        builder.maxSelectable(1);
                                        builder.imageEngine(new GlideEngine());
                                        builder.forResult(9567);
                                    } else {
                                        // A refusal only shows a toast; any photo already picked
                                        // stays.
                                        showCustomToast("未授予读取外部存储权限");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onCompleted() {
                                }
                            });
                    break;
                case R.id.release:
                    // Content is checked first, so when both fields are empty only the text prompt
                    // shows.
                    if (StringUtil.isEmpty(content)) {
                        showCustomToast("请输入内容");
                        return;
                    }
                    if (StringUtil.isEmpty(photo)) {
                        showCustomToast("请选择图片");
                        return;
                    }
                    // The button is disabled and the progress dialog shown before the upload, so
                    // repeated taps can't start a second post. Each later failure path turns the
                    // button back on and closes the dialog.
                    releaseMoodBinding.releaseButton.setClickable(false);
                    showProgressDlg();
                    // The picker gives a file path, which goes through PathUtils unchanged for
                    // the upload.
                    final String path = PathUtils.getRealPath(PathUtils.parseUri(photo));
                    upImageFile(path);
                    break;
                case R.id.back:
                    ReleaseMoodActivity.this.finish();
                    break;
            }
        }

        public void onAfterTextChanged(Editable editable) {
            ReleaseMoodActivity.this.content = editable.toString();
        }
    }

    private void changedTypeState(int type) {
        // Exactly one view ends up selected for 0, 1 or 2, e.g. type 1 selects only two. Any other
        // value deselects all three.
        releaseMoodBinding.one.setSelected(type == 0);
        releaseMoodBinding.two.setSelected(type == 1);
        releaseMoodBinding.three.setSelected(type == 2);
    }

    private void createMood() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled picker or another request code is ignored. A new pick replaces the earlier
        // photo.
        if (resultCode == RESULT_OK && requestCode == 9567 && data != null) {
            // With at most one selectable image, index 0 is the only path returned.
            Glide.with(getBaseContext()).load(Matisse.obtainPathResult(data).get(0)).centerCrop().into(releaseMoodBinding.photoImage);
            photo = Matisse.obtainPathResult(data).get(0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String message) {

    }

    /**
     * Undoes the busy state set at release and shows the presenter's message. Content and photo
     * stay, so the user can tap release again.
     */
    @Override
    public void addCircleFailed(NetWordResult netWordResult, String message) {
        dissmissProgressDlg();
        releaseMoodBinding.releaseButton.setClickable(true);
        showCustomToast(message);
    }

    /**
     * Closes the screen after the toast, so the button state set here matters only until finish
     * takes effect.
     */
    @Override
    public void addCircleSuccess() {
        dissmissProgressDlg();
        showCustomToast("发布成功，审核通过后显示");
        releaseMoodBinding.releaseButton.setClickable(true);
        finish();
    }

    private void upImageFile(final String path) {
        File file = new File(path);
        // A missing file is caught before any network call and resets the button and dialog the
        // same way a failed upload does.
        if (!file.exists()) {
            showCustomToast("文件不存在");
            releaseMoodBinding.releaseButton.setClickable(true);
            dissmissProgressDlg();
            return;
        }
        OkhttpUploadMultipleFileUtil uploadMultipleFileUtil = new OkhttpUploadMultipleFileUtil(new OkhttpUploadMultipleFileUtil.OnUploadListener() {
            @Override
            public void onBeforeUpload() {

            }

            @Override
            public void onAfterUpload() {

            }

            @Override
            public void onUploadSuccess(FileUploadNetWordResult result) {
                // A finished request whose server code is not SUCCESS is treated like a failure
                // and resets the busy state.
                if (result.getCode() == NetWordResult.SUCCESS) {
                    // 只读取图片尺寸，不加载像素
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills
                    // outWidth and outHeight. If the file can't be decoded, both stay -1.
                    BitmapFactory.decodeFile(path, options);
                    AddCircleResourceVo resource = new AddCircleResourceVo();
                    // The upload result's data is taken as the uploaded image's URL string.
                    resource.setUrl((String) result.getData());
                    resource.setHeight(options.outHeight);
                    resource.setWidth(options.outWidth);
                    // A list with one resource becomes a JSON array with one object holding the
                    // URL, width and height.
                    List<AddCircleResourceVo> list = new ArrayList<>();
                    list.add(resource);
                    String resourceJson = new ListJsonConverter().toJson(list);
                    addCircle(resourceJson);
                } else {
                    showCustomToast("图片上传失败，请重试");
                    dissmissProgressDlg();
                    releaseMoodBinding.releaseButton.setClickable(true);
                }
            }

            @Override
            public void onProgress(long total, long current, boolean isDone) {

            }

            @Override
            public void onUploadFail(String msg) {
                // Same reset as the other failure paths, showing the upload utility's message.
                dissmissProgressDlg();
                showCustomToast(msg);
                releaseMoodBinding.releaseButton.setClickable(true);
            }
        });
        // Posts the file to the upload endpoint under the configured base URL; the result comes
        // back through the listener above.
        uploadMultipleFileUtil.upload(ApiConfig.BASE_URL + "/api/file/upload", file, 1001);
    }

    private void addCircle(String resource) {
        // Reads content when the upload ends, not when release was tapped, so text edited during
        // the upload is what gets posted.
        addCirclePresenter.addCircle(content, (byte) 1, resource);
    }
}
