/*
 * Runs the main screen through the same setup as the other tests. For each of the two buttons it
 * prints a line such as "[label] shown, enabled". It asserts nothing, so it passes whatever the
 * screen shows.
 */
package com.velsazo.neverhaveiever;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (see README): prints what MainActivity's screen shows once store setup is done. */
@RunWith(RobolectricTestRunner.class)
public class ShowMainScreen {
    @Test
    public void show() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[] {R.id.main_remove_ads, R.id.main_about}) {
            Button button = main.findViewById(id);
            // isShown is also false when a parent is not visible, so a GONE button prints as
            // hidden.
            System.out.println("[" + button.getText() + "] " + (button.isShown() ? "shown" : "hidden")
                    + ", " + (button.isEnabled() ? "enabled" : "disabled"));
        }
    }
}
