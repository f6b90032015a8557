package com.velsazo.neverhaveiever.utils.in_app_billing_services;

/**
 * An interface which must be implemented in order to work with the
 * classes implemented in the utils.in_app_billing_services package.
 */
public interface IabModule {
    /**
     * Method used to update the UI when the premium purchase has been found.
     */
    public void updateUI();
    // signal that the setup went fine
    public void iabHelperSuccessSetup();
}
