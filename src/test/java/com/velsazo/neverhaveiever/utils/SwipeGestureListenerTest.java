/*
 * Calls SwipeGestureListener.onFling directly, with a down event at (100,100) and an up event
 * moved by dx and dy, and records each callback in swipes. The cases fix the limits the test
 * expects. A move of exactly 200 px is refused, and so is a speed of exactly 500 px/s. So is a
 * move of 250 px across and 300 px down. A move of 201 px at -501 px/s counts as a left swipe.
 */
package com.velsazo.neverhaveiever.utils;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeGestureListenerTest {
    private String swipes = "";
    private final SwipeGestureListener listener = new SwipeGestureListener(new LeftRightSwipeListener() {
        public void onRightSwipe() { swipes += "right "; }
        public void onLeftSwipe() { swipes += "left "; }
    });

    private boolean fling(float dx, float dy, float velocityX) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
        MotionEvent up = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0);
        // velocityY is always 0 here, so only velocityX and the two positions decide each case.
        return listener.onFling(down, up, velocityX, 0);
    }

    @Test
    public void refusesFlingsAtTheThresholdsAndVerticalOnes() {
        assertFalse(fling(200, 0, 1000));
        assertFalse(fling(-250, 0, -500));
        assertFalse(fling(250, 300, 1000));
        assertEquals("", swipes);
        assertTrue(fling(-201, 0, -501));
        assertEquals("left ", swipes);
    }
}
