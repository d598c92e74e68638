/*
 * Holds the app-wide Application object and Dagger component, sets up the LeanCloud SDK at start
 * and tracks live activities so the whole app can be closed at once. Both static getters return
 * null until onCreate has run. SimpleActivity adds and removes each screen, and exitApp finishes
 * every tracked one before ending the process.
 */
package com.dradelia.app.app;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import com.dradelia.app.R;
import com.dradelia.app.di.AppComponent;
import com.dradelia.app.di.DaggerAppComponent;

import java.util.HashSet;
import java.util.Set;

import cn.leancloud.core.AppConfiguration;
import cn.leancloud.core.LeanCloud;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class App extends Application {

    private static App instance;
    private static AppComponent appComponent;
    /**
     * A HashSet ignores duplicate adds and gives no finish order.
     */
    private final Set<Activity> allActivities = new HashSet<>();

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.create();
        registerActivityLifecycleCallbacks(ForegroundCallbacks.init());
        String dir = getFilesDir() + "/leancloud/";
        // Every LeanCloud cache folder lives under one prefix in app-private files.
        AppConfiguration.configCacheSettings(dir + "persist", dir + "data", dir + "file", dir + "command", dir + "stats", dir + "cache", AppConfiguration.getDefaultSetting());
        AppConfiguration.config(true, AndroidSchedulers::mainThread);
        LeanCloud.initialize(getString(R.string.lc_app_id), getString(R.string.lc_app_key), getString(R.string.lc_server_url));
    }

    public void addActivity(Activity act) {
        allActivities.add(act);
    }

    public void removeActivity(Activity act) {
        allActivities.remove(act);
    }

    public void exitApp() {
        for (Activity act : allActivities) {
            act.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
