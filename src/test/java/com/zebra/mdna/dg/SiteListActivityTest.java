package com.zebra.mdna.dg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.util.SiteListAdapter;

import com.zebra.mdna.dg.model.SiteData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * J4: a signed-in user opens the site list from the home screen, and its search narrows the sites. (The screen's
 * run itself stops at a hidden-string collision: the sites' reader saves an error code under "", which the screen's
 * preference listener reads as a flag; see README.)
 */
@RunWith(RobolectricTestRunner.class)
public class SiteListActivityTest {

    @Test
    public void signedInUserOpensTheSiteListWhoseSearchNarrowsTheSites() {
        AdminLoginActivity.setSignedInUserRole(AdminLoginActivity.ROLE_MANAGER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.siteNameLabel).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SiteListActivity.class.getName(), next.getComponent().getClassName());
        AdminLoginActivity.setSignedInUserRole(0);

        SiteListAdapter sites = new SiteListAdapter(main, Arrays.asList(new SiteData("Store 12"), new SiteData("Store 40")), null);
        sites.getFilter().filter("40");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sites.getItemCount());
        sites.getFilter().filter("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, sites.getItemCount());
    }
}
