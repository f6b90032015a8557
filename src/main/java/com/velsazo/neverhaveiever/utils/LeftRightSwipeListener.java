package com.velsazo.neverhaveiever.utils;

/**
 * This interface represents a custom notification to detect swipes on views
 * which are able to respond to a GestureListener. It notifies the class which implements
 * it as listener as soon a valid swipe happen (with info about the direction)
 */
public interface LeftRightSwipeListener {

    /**
     * onRightSwipe fires for left-to-right swipes, onLeftSwipe for right-to-left swipes.
     */
    public void onRightSwipe();
    public void onLeftSwipe();
}
