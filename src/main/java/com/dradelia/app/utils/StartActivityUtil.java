/*
 * Small builder that collects string extras on one Intent and starts it, optionally without a
 * transition.
 */
package com.dradelia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class StartActivityUtil {

    private final Context mContext;
    private final Intent mIntent;

    public StartActivityUtil(Context context, Class<?> cls) {
        mContext = context;
        mIntent = new Intent(context, cls);
    }

    public StartActivityUtil putExtra(String name, String value) {
        mIntent.putExtra(name, value);
        return this;
    }

    public void startActivity(boolean anim) {
        mContext.startActivity(mIntent);
        // Only an Activity can override the transition, so any other context keeps the default
        // animation.
        if (!anim && mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(0, 0);
        }
    }
}
