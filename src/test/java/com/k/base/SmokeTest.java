package com.k.base;

import static org.junit.Assert.assertEquals;

import com.dlhh.hh4.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resourcesLoad() {
        assertEquals("心情", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
