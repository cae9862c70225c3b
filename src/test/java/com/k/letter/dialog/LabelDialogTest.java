/*
 * Drives LabelDialog and ReportDlg inside Robolectric activities. Committing with nothing chosen
 * must toast a prompt. Rows picked by position must stay highlighted across a refresh, and a
 * commit must hand the callback those labels followed by the typed one. With only three labels
 * stored, all three must be shown, and a report tap must toast and close its dialog.
 */
package com.k.letter.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dlhh.hh4.R;
import com.k.base.db.DataBaseManager;
import com.k.base.db.Label;
import com.k.base.db.LabelDao;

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
        // Drains what show() queued on the main looper before the first click.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.commit).performClick();
        assertEquals("请选择标签或创建新标签", ShadowToast.getTextOfLatestToast());

        RecyclerView rcv = dialog.labelBinding.rcv;
        // A measure and layout pass run by hand creates the row holders; with no layout the list
        // has none and findViewHolderForAdapterPosition gives null.
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 1000);
        rcv.findViewHolderForAdapterPosition(1).itemView.performClick();
        rcv.findViewHolderForAdapterPosition(4).itemView.performClick();
        // A refresh rebinds rows to other positions: each shows whether its own position is chosen.
        dialog.findViewById(R.id.refresh).performClick();
        // The refresh rebinds the rows, so the list is laid out again before its holders are read.
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 1000);
        for (int i = 0; i < 7; i++) {
            TextView row = (TextView) rcv.findViewHolderForAdapterPosition(i).itemView;
            // Of the seven rows, only positions 1 and 4 (the two tapped) must be white; the other
            // five stay grey #999999.
            assertEquals(i == 1 || i == 4 ? Color.WHITE : Color.parseColor("#999999"), row.getCurrentTextColor());
        }
        ((EditText) dialog.findViewById(R.id.labelEdit)).setText(" 爱笑 ");
        dialog.findViewById(R.id.commit).performClick();
        // showLabels is read after the refresh, so the expected labels are the ones now at
        // positions 1 and 4; the typed " 爱笑 " must arrive trimmed and last.
        assertEquals(Arrays.asList(dialog.showLabels.get(1).getLabel(), dialog.showLabels.get(4).getLabel(), "爱笑"), committed);
    }

    @Test
    public void fewerThanSevenStoredLabelsAreAllShown() {
        LabelDao dao = DataBaseManager.getINSTANCE().getDaoSession().getLabelDao();
        List<Label> all = dao.loadAll();
        // Keeps the first three stored labels and deletes the rest; subList throws if fewer than
        // three are stored.
        dao.deleteInTx(all.subList(3, all.size()));
        LabelDialog dialog = new LabelDialog(Robolectric.buildActivity(Activity.class).setup().get(), labels -> { });
        dialog.show();
        assertEquals(3, dialog.showLabels.size());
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
