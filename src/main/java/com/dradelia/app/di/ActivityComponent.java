/*
 * Activity-scoped Dagger component that takes app-wide objects from AppComponent and injects only
 * WelcomeActivity.
 */
package com.dradelia.app.di;

import com.dradelia.app.ui.main.activity.WelcomeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ActivityComponent {

    void inject(WelcomeActivity welcomeActivity);
}
