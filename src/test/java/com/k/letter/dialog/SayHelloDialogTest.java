/*
 * Builds SayHelloDialog on the Application context without showing it, and checks its greeting
 * text and that sendTv and dismissTv hold the views with those ids.
 */
package com.k.letter.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.dlhh.hh4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SayHelloDialogTest {

    @Test
    public void showsItsGreetingAndBindsItsButtons() {
        SayHelloDialog dialog = new SayHelloDialog(RuntimeEnvironment.getApplication());
        assertEquals("你好，很高兴认识你！", ((TextView) dialog.findViewById(R.id.helloText)).getText().toString());
        // assertSame demands the very same view objects, not merely equal ones.
        assertSame(dialog.findViewById(R.id.sendTv), dialog.sendTv);
        assertSame(dialog.findViewById(R.id.dismissTv), dialog.dismissTv);
    }
}
