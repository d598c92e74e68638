/*
 * Reads and writes settings in the private my_sp preferences file: a token, empty when absent, and
 * the agreement flag, false until set.
 */
package com.dradelia.app.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradelia.app.app.App;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImplPreferencesHelper {

    private final SharedPreferences mSPrefs;

    @Inject
    public ImplPreferencesHelper() {
        mSPrefs = App.getInstance().getSharedPreferences("my_sp", Context.MODE_PRIVATE);
    }

    public String getToken() {
        return mSPrefs.getString("token", "");
    }

    public boolean getIsAccepAgreement() {
        return mSPrefs.getBoolean("is_accep_agreement", false);
    }

    public void setIsAccepAgreement(boolean isAccepAgreement) {
        // apply updates the in-memory copy at once, so an immediate read sees the new value.
        mSPrefs.edit().putBoolean("is_accep_agreement", isAccepAgreement).apply();
    }
}
