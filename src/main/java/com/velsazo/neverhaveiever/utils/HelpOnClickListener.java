package com.velsazo.neverhaveiever.utils;

/**
 * A custom interface that must be implemented in order to get notified when the
 * corresponding button is pressed
 */
public interface HelpOnClickListener {

    /**
     * Called when the help button is pressed; the implementer opens the dialog.
     */
    public void openHelpDialog();
}
