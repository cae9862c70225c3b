// Stand-in for the maker's VIP billing module (route /vip/vip): a plain screen that sells nothing.
package com.dasc.module_vip;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class VipActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("VIP");
        setContentView(text);
    }
}
