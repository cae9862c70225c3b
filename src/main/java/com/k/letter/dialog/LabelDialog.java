/*
 * Lets the user tag something with labels stored in the local database plus one typed label.
 * onCreate binds the layout and calls init, which loads every label, fills showLabels with a
 * random subset and shows it in a flexbox list; refresh redraws the subset and commit maps the
 * adapter's selected positions back to label text.
 */
package com.k.letter.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dlhh.hh4.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.k.base.base.BaseDialog;
import com.k.base.db.DataBaseManager;
import com.k.base.db.Label;
import com.k.letter.adapter.LabelAdapter;
import com.k.letter.databinding.DialogLabelBinding;
import com.k.letter.my_interface.LabelCommitListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Dialog showing 7 random stored labels (all of them when fewer are stored) plus a free-text
 * field. Commit returns the selected labels and the typed one.
 */
public class LabelDialog extends BaseDialog {
    public Context context;
    public DialogLabelBinding labelBinding;
    public LabelAdapter labelAdapter;
    public List<Label> labels;
    /**
     * Holds the visible subset; refresh refills this same list rather than replacing it, then
     * notifies the adapter built on it.
     */
    public List<Label> showLabels = new ArrayList<>();
    /**
     * Indexes into labels behind showLabels, kept in draw order and free of duplicates.
     */
    public List<Integer> randomNums = new ArrayList<>();
    public String label = "";
    public LabelCommitListener listener;

    public LabelDialog(@NonNull Context context, LabelCommitListener labelCommitListener) {
        this(context, R.style.FloatTheme);
        this.context = context;
        this.listener = labelCommitListener;
    }

    public LabelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void init() {
        // Reads every stored label once per dialog creation; refresh only re-samples this list.
        labels = DataBaseManager.getINSTANCE().getDaoSession().getLabelDao().queryBuilder().list();
        initShowLabels();
        labelAdapter = new LabelAdapter(R.layout.rcv_label_item, showLabels);
        labelBinding.rcv.setLayoutManager(new FlexboxLayoutManager(context));
        labelBinding.rcv.setAdapter(labelAdapter);
    }

    /**
     * 产生随机数   保证随机数从0~size 不重复
     */
    private void initShowLabels() {
        randomNums.clear();
        showLabels.clear();
        // Picks 7 distinct indexes, or every stored label when there are fewer.
        while (randomNums.size() < Math.min(7, labels.size())) {
            // Draws until enough distinct indexes exist, discarding repeats: with 10 labels, seven
            // indexes such as 3, 8, 0, 5, 9, 1, 6; with 4 labels, all four in random order; with
            // none, nothing is drawn.
            int tempNum = new Random().nextInt(labels.size());
            if (!randomNums.contains(tempNum)) {
                randomNums.add(tempNum);
            }
        }

        for (int num : randomNums) {
            showLabels.add(labels.get(num));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labelBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_label, null, false);
        labelBinding.setHandler(new LabelHandler());
        setContentView(labelBinding.getRoot());
        mLayoutParams.gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        // Runs after the binding is inflated, since init configures labelBinding.rcv.
        init();
    }

    public class LabelHandler {

        public void onAfterTextChanged(Editable editable) {
            // Trimmed, so input made only of spaces counts as no new label.
            label = editable.toString().trim();
        }

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.close:
                    dismiss();
                    break;

                case R.id.refresh:
                    initShowLabels();
                    labelAdapter.notifyDataSetChanged();
                    break;

                case R.id.commit:
                    // At least one shown label must be selected; a typed label alone does not pass
                    // this check.
                    if (labelAdapter.getSelects().size() == 0) {
                        Toast.makeText(context, "请选择标签或创建新标签", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<String> selectedLabels = new ArrayList<>();
                    for (String position : labelAdapter.getSelects()) {
                        // Each selection is a position string parsed into an index of showLabels;
                        // for example "2" yields the third shown label's text.
                        selectedLabels.add(showLabels.get(Integer.parseInt(position)).getLabel());
                    }
                    if (!"".equals(label))
                        selectedLabels.add(label);
                    listener.onCommitClick(selectedLabels);
                    dismiss();

            }
        }
    }

}
