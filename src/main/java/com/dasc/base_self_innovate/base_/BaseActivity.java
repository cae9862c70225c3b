package com.dasc.base_self_innovate.base_;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
