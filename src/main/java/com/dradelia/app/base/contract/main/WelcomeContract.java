/*
 * Declares the view-side callbacks of the welcome screen's contract.
 */
package com.dradelia.app.base.contract.main;

public interface WelcomeContract {

    interface View {
        void showAccep();

        void getPermission();
    }
}
