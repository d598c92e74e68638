/*
 * Keeps one password per mobile number in the private user_info preferences file and rebuilds a
 * bean on lookup; App.onCreate must have run first.
 */
package com.dradelia.app.model.dp;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradelia.app.app.App;
import com.dradelia.app.model.bean.response.UserInfoResponBean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RealmHelper {

    private final SharedPreferences mUserInfos;

    @Inject
    public RealmHelper() {
        mUserInfos = App.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public UserInfoResponBean getUserInfoByMobile(String mobile) {
        String password = mUserInfos.getString(mobile, null);
        // An unknown number gives null, never a bean with an empty password.
        if (password == null) {
            return null;
        }
        UserInfoResponBean bean = new UserInfoResponBean();
        bean.setMobile(mobile);
        bean.setPassword(password);
        return bean;
    }

    public void insertUserInfoResponBean(UserInfoResponBean bean) {
        // Saving a number again replaces its password.
        mUserInfos.edit().putString(bean.getMobile(), bean.getPassword()).apply();
    }
}
