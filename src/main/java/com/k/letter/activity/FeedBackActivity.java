/*
 * One click handler serves back and commit. Commit trims the text, refuses empty input with a
 * toast, and posts the user id and content to /api/feedback. On success it shows a toast and
 * closes; on failure it shows the server's message and stays open.
 */
package com.k.letter.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.Api;
import com.dlhh.hh4.R;
import com.k.letter.databinding.ActivityFeedbackBinding;

import base.common.core.util.AccountStore;
import lib.app.common.util.StringUtil;

/**
 * 意见反馈: sends the typed text to the server; an empty text is refused before sending.
 */
public class FeedBackActivity extends BaseActivity {

    public ActivityFeedbackBinding feedbackBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedbackBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        feedbackBinding.setFeedbackHandler(new FeedbackHandler());
    }

    public class FeedbackHandler implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.commit:
                    // Trimming makes whitespace-only input count as empty, so no request goes out.
                    String content = feedbackBinding.contentEdit.getText().toString().trim();
                    if (StringUtil.isEmpty(content)) {
                        showCustomToast("请输入反馈内容");
                        return;
                    }
                    // The arguments after the two callbacks are key and value pairs, uid then
                    // content; the uid comes from the stored login response, so a logged-in
                    // account is expected.
                    Api.post("/api/feedback", null, data -> {
                        showCustomToast("反馈成功");
                        // The screen closes only on success; after a failure the typed text stays
                        // for another try.
                        finish();
                    }, (result, msg) -> showCustomToast(msg),
                            "uid", AccountStore.getLoginResponse().getUserVo().getUserId(), "content", content);
                    break;
            }
        }
    }
}
