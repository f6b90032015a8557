package com.velsazo.neverhaveiever.utils;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Custom class which extends SimpleOnGestureListener in order to
 * perform actions only when a meaningful swipe on the view implementing
 * this class is catched.
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    private LeftRightSwipeListener listener;

    /**
     * Thresholds are in pixels per second and pixels, as GestureDetector reports them; both
     * comparisons are strict.
     */
    private static final float MIN_SWIPE_VELOCITY = 500.0f;
    private static final float MIN_SWIPE_DISTANCE = 200.0f;

    public SwipeGestureListener(LeftRightSwipeListener listener){
        this.listener = listener;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2,
                           float velocityX, float velocityY) {

        // A positive distanceX means the finger moved right. For example, 100 to 350 gives 250,
        // which passes the 200 minimum.
        float distanceX = motionEvent2.getX() - motionEvent1.getX();
        Log.d("SWIPE_DISTANCE", "distanceX: " + distanceX);
        float distanceY = motionEvent2.getY() - motionEvent1.getY();

        // distance travelled should be along the X axis
        final boolean distanceCheck = Math.abs(distanceX) > Math.abs(distanceY);

        // distance travelled should be at least MIN_SWIPE_DISTANCE
        final boolean minDistanceCheck = Math.abs(distanceX) > MIN_SWIPE_DISTANCE;

        // velocity should be met
        final boolean velocityCheck = Math.abs(velocityX) > MIN_SWIPE_VELOCITY;

        // if all the conditions are met, we can fire the event
        if (distanceCheck && minDistanceCheck && velocityCheck && (listener != null)) {
            if (distanceX > 0) {
                // left to right swipe
                listener.onRightSwipe();
            }
            else {
                // right to left swipe
                listener.onLeftSwipe();
            }

            // Only an accepted fling is consumed. A fling with no listener returns false, so other
            // handlers still see it.
            return true;
        }

        Log.d("SWIPE_GESTURE_LISTENER", "onFling: " + motionEvent1.toString() + "*****\n" + motionEvent2.toString());
        return false;
    }
}
