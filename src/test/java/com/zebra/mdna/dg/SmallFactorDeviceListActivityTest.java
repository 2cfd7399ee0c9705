package com.zebra.mdna.dg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** J8: on a small-screen model the home screen's counts open the missing devices' own screen. */
@RunWith(RobolectricTestRunner.class)
public class SmallFactorDeviceListActivityTest {

    @Test
    public void smallScreenModelOpensTheMissingDevicesList() {
        // The small-screen models' names are hidden strings (""), so that is the model here
        ShadowBuild.setModel("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tileDeviceCount).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SmallFactorDeviceListActivity.class.getName(), next.getComponent().getClassName());

        SmallFactorDeviceListActivity list = Robolectric.buildActivity(SmallFactorDeviceListActivity.class, next).setup().get();
        assertEquals(list.getString(R.string.missing_devices), ((TextView) list.findViewById(R.id.tvTxtTitle)).getText().toString());
    }
}
