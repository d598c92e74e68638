/*
 * Counts started activities to tell listeners when the app as a whole comes to or leaves the
 * foreground. App creates the instance through init and registers it; get returns that instance,
 * or null before init, and ignores its argument.
 */
package com.dradelia.app.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ForegroundCallbacks instance;
    /**
     * Copy-on-write lets a listener add or remove listeners from inside a callback without
     * disturbing the running loop.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int started;

    static ForegroundCallbacks init() {
        return instance = new ForegroundCallbacks();
    }

    public static ForegroundCallbacks get(Context context) {
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The old count is compared: 0 to 1 signals foreground, 1 to 2 signals nothing.
        if (started++ == 0) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The new count is compared, so switching screens (next start 1 to 2, then stop 2 to 1)
        // never signals background.
        if (--started == 0) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
