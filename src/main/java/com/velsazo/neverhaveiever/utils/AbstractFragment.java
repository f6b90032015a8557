package com.velsazo.neverhaveiever.utils;

import android.support.v4.app.Fragment;

/**
 * A custom fragment with an abstract method to specify the variables
 * which will contain info about the purchases made by the user (if any)
 *
 */
public abstract class AbstractFragment extends Fragment {

    /**
     * Subclasses store this flag so their content can reflect whether premium is owned.
     */
    public abstract void updateIsPremiumVar(boolean premium);
}
