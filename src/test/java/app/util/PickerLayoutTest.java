package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Parcel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-in picker's layout: it needs a button of a known provider, and crosses a parcel whole. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerLayoutTest {
    @Test
    public void aLayoutNeedsAButtonOfAKnownProvider() {
        assertThrows(IllegalArgumentException.class, () -> new LookupBuilder(7).withCapacity(3).build());
        // The builder's keys are hidden strings (""), which name no provider
        assertThrows(IllegalArgumentException.class, () -> new LookupBuilder(7).withMode(11).build());
    }

    @Test
    public void aLayoutCrossesAParcelWhole() {
        MapStateParcel layout = new MapStateParcel();
        layout.count = 7;
        layout.index = 3;
        layout.entries = Collections.singletonMap("password", 11);
        Parcel parcel = Parcel.obtain();
        layout.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MapStateParcel copy = MapStateParcel.CREATOR.createFromParcel(parcel);
        assertEquals(7, copy.getCount());
        assertEquals(3, copy.getIndex());
        assertEquals(layout.entries, copy.getEntries());
    }
}
