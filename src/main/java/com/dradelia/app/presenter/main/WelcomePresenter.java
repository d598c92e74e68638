/*
 * Empty class whose injectable constructor lets Dagger create it on request.
 */
package com.dradelia.app.presenter.main;

import javax.inject.Inject;

public class WelcomePresenter {

    @Inject
    public WelcomePresenter() {
    }
}
