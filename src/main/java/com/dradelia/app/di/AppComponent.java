/*
 * Singleton Dagger root handing out one shared instance of each preferences helper, also reached
 * directly by the tests.
 */
package com.dradelia.app.di;

import com.dradelia.app.model.dp.RealmHelper;
import com.dradelia.app.model.prefs.ImplPreferencesHelper;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component
public interface AppComponent {

    ImplPreferencesHelper preferencesHelper();

    RealmHelper realmHelper();
}
