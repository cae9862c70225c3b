package com.k.letter.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dlhh.hh4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LabelDialogTest {

    @Test
    public void commitsTheChosenLabelsAndTheTypedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> committed = new ArrayList<>();
        LabelDialog dialog = new LabelDialog(activity, committed::addAll);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.commit).performClick();
        assertEquals("请选择标签或创建新标签", ShadowToast.getTextOfLatestToast());

        RecyclerView rcv = dialog.labelBinding.rcv;
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 1000);
        rcv.findViewHolderForAdapterPosition(1).itemView.performClick();
        rcv.findViewHolderForAdapterPosition(4).itemView.performClick();
        ((EditText) dialog.findViewById(R.id.labelEdit)).setText(" 爱笑 ");
        dialog.findViewById(R.id.commit).performClick();
        assertEquals(Arrays.asList(dialog.showLabels.get(1).getLabel(), dialog.showLabels.get(4).getLabel(), "爱笑"), committed);
    }

    @Test
    public void reportDlgTapShowsItsToastAndCloses() {
        ReportDlg dialog = new ReportDlg(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
        dialog.findViewById(R.id.tv_report).performClick();
        assertEquals("举报成功，我们将尽快审核", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
