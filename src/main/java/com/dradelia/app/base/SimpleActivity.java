/*
 * Base screen that fixes the startup order: layout, ButterKnife binding, optional toolbar title,
 * ImmersionBar, the onViewCreated hook, registration with App, then initEventAndData. onDestroy
 * undoes the registration and the binding.
 */
package com.dradelia.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toolbar;

import com.dradelia.app.R;
import com.dradelia.app.app.App;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

public abstract class SimpleActivity extends SupportActivity {

    protected Activity mContext;
    protected Toolbar mToolbar;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        mToolbar = findViewById(R.id.toolbar);
        // A layout without a toolbar view is allowed; the title is null unless getTitleStrText is
        // overridden.
        if (mToolbar != null) {
            mToolbar.setTitle(getTitleStrText());
        }
        initImmersionBar();
        onViewCreated();
        // Registered before initEventAndData, so a subclass that calls exitApp there still
        // finishes this screen.
        App.getInstance().addActivity(this);
        initEventAndData();
    }

    protected void onViewCreated() {
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeActivity(this);
        mUnBinder.unbind();
    }

    protected String getTitleStrText() {
        return null;
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
