// Stand-in for the maker's /vip/vip billing screen (not in the code): sells nothing, answers unpaid.
package com.dasc.module_vip;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class VipActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("VIP: 未开通");
        setContentView(text);
        setResult(RESULT_CANCELED);
    }
}
