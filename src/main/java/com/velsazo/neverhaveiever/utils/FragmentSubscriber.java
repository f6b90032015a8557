package com.velsazo.neverhaveiever.utils;

/**
 * This interface represents our way to communicate between an activity
 * and a fragment. The implementing class receives the mode selected in the fragment.
 */
public interface FragmentSubscriber {

    /**
     * Method used to send back the mode selected through the fragments
     */
    public void modeSelected(int whichMode);
}
