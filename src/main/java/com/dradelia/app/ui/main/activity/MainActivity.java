/*
 * Four-tab screen: a click on any tab container marks it selected and clears the others, and the
 * home tab is selected at start. ButterKnife binds the fields and sends clicks to onViewClicked,
 * which initEventAndData also calls directly.
 */
package com.dradelia.app.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradelia.app.R;
import com.dradelia.app.base.SimpleActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class MainActivity extends SimpleActivity {

    @BindView(R.id.iv_main_tab_home) ImageView iv_main_tab_home;
    @BindView(R.id.tv_main_tab_home) TextView tv_main_tab_home;
    @BindView(R.id.iv_main_tab_news) ImageView ivMainTabNews;
    @BindView(R.id.tv_main_tab_news) TextView tvMainTabNews;
    @BindView(R.id.iv_main_tab_mail) ImageView iv_main_tab_mail;
    @BindView(R.id.tv_main_tab_mail) TextView tv_main_tab_mail;
    @BindView(R.id.iv_main_tab_my) ImageView iv_main_tab_my;
    @BindView(R.id.tv_main_tab_my) TextView tv_main_tab_my;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        onViewClicked(findViewById(R.id.ll_main_tab_home));
    }

    @OnClick({R.id.ll_main_tab_home, R.id.ll_main_tab_news, R.id.ll_main_tab_mail, R.id.ll_main_tab_my})
    public void onViewClicked(View view) {
        // Every click rewrites all four states, so exactly one tab stays selected; clicking news,
        // for instance, gives news true and home, mail and my false.
        for (int tab : new int[]{R.id.ll_main_tab_home, R.id.ll_main_tab_news, R.id.ll_main_tab_mail, R.id.ll_main_tab_my}) {
            // Selecting a tab selects its icon and label too.
            findViewById(tab).setSelected(tab == view.getId());
        }
    }
}
