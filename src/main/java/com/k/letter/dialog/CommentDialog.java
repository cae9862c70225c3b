/*
 * Collects a text comment in a full-width dialog and reports commit or cancel to a
 * CommentListener. The handler's text-change method keeps the comment field current, and onClick
 * reads it when commit is tapped.
 */
package com.k.letter.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dlhh.hh4.R;
import com.k.base.base.BaseDialog;
import com.k.letter.databinding.DialogCommentBinding;
import com.k.letter.my_interface.CommentListener;

public class CommentDialog extends BaseDialog {
    public Context context;
    public CommentListener listener;
    /**
     * Starts as an empty string, so a commit before any typing hits the empty check rather than
     * passing null.
     */
    public String comment = "";

    public CommentDialog(@NonNull Context context, CommentListener commentListener) {
        this(context, R.style.FloatTheme);
        this.listener = commentListener;
        this.context = context;
    }

    public CommentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCommentBinding commentBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_comment, null, false);
        commentBinding.setHandler(new CommentDlgHandler());
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setContentView(commentBinding.getRoot());
    }


    public class CommentDlgHandler {

        /**
         * 检测输入的评论
         *
         * @param editable 评论
         */
        public void onAfterTextChanged(Editable editable) {
            // Stored untrimmed on every edit, so a comment made only of spaces still passes the
            // commit check.
            comment = editable.toString();
        }


        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.commit:
                    // An empty comment shows a toast and returns before the dismiss below, keeping
                    // the dialog open for retyping.
                    if (comment == null || comment.isEmpty()) {
                        Toast.makeText(context, "评论不能为空哦！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    listener.onCommitClick(comment);
                    break;
                case R.id.cancel:
                    listener.onCancelClick();
                    break;

            }
            // Reached after commit, after cancel and for any other id, so every tap except an
            // empty commit closes the dialog.
            dismiss();
        }
    }
}
