/*
 * Same web screen as MyWebviewActivity, with its own layout.
 */
package com.dradelia.app.ui.my.activity;

import com.dradelia.app.R;
import com.dradelia.app.web.MyWebviewActivity;

public class Mh5webActivity extends MyWebviewActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_mh5web;
    }
}
