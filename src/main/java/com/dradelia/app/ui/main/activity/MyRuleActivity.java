/*
 * Plain screen on the simple-activity base that shows the activity_rule layout under a fixed
 * title, with a transparent status bar, dark status-bar text and the toolbar padded below it; it
 * loads no data.
 */
package com.dradelia.app.ui.main.activity;

import com.gyf.immersionbar.ImmersionBar;
import com.dradelia.app.R;
import com.dradelia.app.base.SimpleActivity;

public class MyRuleActivity extends SimpleActivity {


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .transparentBar()
                .init();
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rule;
    }

    @Override
    protected String getTitleStrText() {
        return "消息";
    }
}
