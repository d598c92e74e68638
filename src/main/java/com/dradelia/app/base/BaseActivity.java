/*
 * Adds to SimpleActivity an injected presenter of type T and a way to finish without an exit
 * animation.
 */
package com.dradelia.app.base;

import com.dradelia.app.app.App;
import com.dradelia.app.di.ActivityComponent;
import com.dradelia.app.di.DaggerActivityComponent;

import javax.inject.Inject;

public abstract class BaseActivity<T> extends SimpleActivity {

    @Inject
    protected T mPresenter;
    // false finishes the screen without a transition
    protected boolean finishAnim = true;

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder().appComponent(App.getAppComponent()).build();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Runs inside SimpleActivity.onCreate after views are bound and before initEventAndData,
        // so mPresenter is set by then.
        initInject();
    }

    @Override
    public void finish() {
        super.finish();
        if (!finishAnim) {
            overridePendingTransition(0, 0);
        }
    }

    protected abstract void initInject();
}
