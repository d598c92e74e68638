/*
 * Binds MainActivity's tab icons and labels to views found under a root view, and sends clicks on
 * the four tab containers to the activity's onViewClicked. The constructor does every lookup and
 * listener setup at once. It keeps the containers in fields so that unbind can detach their
 * listeners and drop each reference it gave the activity.
 */
package com.dradelia.app.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradelia.app.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View viewLlMainTabHome;
    private View viewLlMainTabNews;
    private View viewLlMainTabMail;
    private View viewLlMainTabMy;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.iv_main_tab_home = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_home, "field 'iv_main_tab_home'", ImageView.class);
        target.iv_main_tab_mail = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_mail, "field 'iv_main_tab_mail'", ImageView.class);
        target.iv_main_tab_my = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_my, "field 'iv_main_tab_my'", ImageView.class);
        target.tv_main_tab_home = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_home, "field 'tv_main_tab_home'", TextView.class);
        target.tv_main_tab_mail = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_mail, "field 'tv_main_tab_mail'", TextView.class);
        target.tv_main_tab_my = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_my, "field 'tv_main_tab_my'", TextView.class);
        target.ivMainTabNews = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_news, "field 'ivMainTabNews'", ImageView.class);
        target.tvMainTabNews = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_news, "field 'tvMainTabNews'", TextView.class);

        // One local is reused for all four containers, and each is also kept in its own field so
        // unbind can reach it again.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_main_tab_home, "method 'onViewClicked'");
        viewLlMainTabHome = view;
        // The debouncing listener drops a rapid repeat tap, so a double tap on a tab reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four tabs share this handler, which must tell them apart by the clicked
                // view.
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_main_tab_news, "method 'onViewClicked'");
        viewLlMainTabNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_main_tab_mail, "method 'onViewClicked'");
        viewLlMainTabMail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_main_tab_my, "method 'onViewClicked'");
        viewLlMainTabMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind fails here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_main_tab_home = null;
        target.iv_main_tab_mail = null;
        target.iv_main_tab_my = null;
        target.tv_main_tab_home = null;
        target.tv_main_tab_mail = null;
        target.tv_main_tab_my = null;
        target.ivMainTabNews = null;
        target.tvMainTabNews = null;

        // The listener captures the activity, so it is removed before the view reference is
        // dropped.
        viewLlMainTabHome.setOnClickListener(null);
        viewLlMainTabHome = null;
        viewLlMainTabNews.setOnClickListener(null);
        viewLlMainTabNews = null;
        viewLlMainTabMail.setOnClickListener(null);
        viewLlMainTabMail = null;
        viewLlMainTabMy.setOnClickListener(null);
        viewLlMainTabMy = null;
    }
}
