/*
 * Checks the about screen under Robolectric. The version text must match, and each of the three
 * tappable views must start a VIEW intent for its own address. assertOpens clicks one view and
 * then reads the next intent recorded by the shadow, so each check is paired with the click just
 * made.
 */
package com.velsazo.neverhaveiever;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsVersionAndOpensEachAddress() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        assertOpens(about, R.id.about_privacy_policy, "https://vendor.example/never_have_i_ever_privacy_policy.html");
        assertOpens(about, R.id.about_terms_conditions, "https://vendor.example/never_have_i_ever_terms_and_conditions.html");
        assertOpens(about, R.id.about_apptorpet_logo, "https://vendor.example/");
    }

    private static void assertOpens(AboutActivity about, int id, String url) {
        about.findViewById(id).performClick();
        // Takes the oldest started intent not yet read. Each click must start exactly one
        // activity, or every later check in the sequence would read the wrong intent.
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
