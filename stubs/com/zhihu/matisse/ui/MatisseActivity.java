// Stand-in for Matisse's picker screen: lists the gallery folder's images; tap to pick, "完成" returns.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MatisseActivity extends Activity {
    public static final String EXTRA_MAX = "max", EXTRA_TYPES = "types";
    public final List<String> paths = new ArrayList<>();
    public ListView listView;
    public Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dir = System.getProperty("hh4.gallery");
        File gallery = dir != null ? new File(dir) : getExternalFilesDir("gallery");
        File[] files = gallery == null ? null : gallery.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                for (String type : getIntent().getStringArrayListExtra(EXTRA_TYPES)) {
                    if (file.isFile() && MimeType.valueOf(type).matchesName(file.getName())) {
                        paths.add(file.getAbsolutePath());
                        break;
                    }
                }
            }
        }
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Going over max silently unchecks the tapped row; Matisse instead tells the user the
            // selection limit was reached.
            if (listView.getCheckedItemCount() > max) {
                listView.setItemChecked(position, false);
            }
        });
        doneButton = new Button(this);
        doneButton.setText("完成");
        doneButton.setOnClickListener(v -> {
            ArrayList<String> picked = new ArrayList<>();
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            for (int i = 0; i < paths.size(); i++) {
                if (checked.get(i)) {
                    picked.add(paths.get(i));
                }
            }
            // Only paths are returned; Matisse also puts the picks' content URIs in its
            // EXTRA_RESULT_SELECTION extra.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(doneButton);
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }
}
