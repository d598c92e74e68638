/*
 * Entry screen that decides where a launch goes. Until the user agreement is accepted, it shows a
 * dialog that Back cannot dismiss. Once the agreement is accepted, it makes sure a stored user
 * record exists, opens MainActivity and leaves. queryLc can run first: it reads a remote switch
 * record and, if the switch is on and the current time falls in its window, opens a web page
 * instead of the normal route. Failures in that lookup or in opening the page fall back to the
 * normal route.
 */
package com.dradelia.app.ui.main.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.leancloud.LCObject;
import cn.leancloud.LCQuery;

import com.gyf.immersionbar.ImmersionBar;
import com.dradelia.app.R;
import com.dradelia.app.app.App;
import com.dradelia.app.app.ForegroundCallbacks;
import com.dradelia.app.base.BaseActivity;
import com.dradelia.app.base.contract.main.WelcomeContract;
import com.dradelia.app.model.bean.response.UserInfoResponBean;
import com.dradelia.app.model.dp.RealmHelper;
import com.dradelia.app.model.prefs.ImplPreferencesHelper;
import com.dradelia.app.presenter.main.WelcomePresenter;
import com.dradelia.app.ui.my.activity.Mh5webActivity;
import com.dradelia.app.utils.StartActivityUtil;
import com.dradelia.app.utils.TimeUtils;
import com.dradelia.app.web.MyWebviewActivity;
import com.dradelia.app.widget.dialog.XieyiDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.View, ForegroundCallbacks.Listener {

    private boolean isBack;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    /**
     * 初始化沉浸式
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fullScreen(true).transparentNavigationBar().init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addListener in initEventAndData, so the callbacks registry stops holding
        // this activity once it is destroyed.
        ForegroundCallbacks.get(this).removeListener(this); // 退出前解绑
    }

    @Override
    protected void initEventAndData() {
        ForegroundCallbacks.get(this).addListener(this);
        finishAnim = false;
        isBack = false;
        isLoad = false;
        intentToMainActivityOrShowdialog();

    }

    //显示用户同意弹窗
    @Override
    public void showAccep() {
        XieyiDialog xieyiDialog = new XieyiDialog(mContext, new XieyiDialog.ClockResult() {
            @Override
            public void onNo() {
                // Declining ends the whole app, so nothing past this screen runs without
                // acceptance.
                App.getInstance().exitApp();
            }


            @Override
            public void onYes() {
                try {
                    // Acceptance is stored before continuing so the next launch skips the dialog;
                    // if storing throws, the exception is only printed and the route onward is not
                    // taken.
                    App.getAppComponent().preferencesHelper().setIsAccepAgreement(true);
                    getPermission();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLookxieyi(int type) {
                // Type 2 opens the privacy policy page from the web; any other type opens the user
                // agreement bundled in the app's assets.
                if (type == 2) {
                    new StartActivityUtil(mContext, MyWebviewActivity.class).putExtra("url", "https://txt.fyi/-/22241/cac44f74/").putExtra("weburl_title", "隐私政策").startActivity(true);
                } else {
                    new StartActivityUtil(mContext, MyWebviewActivity.class).putExtra("url", "file:///android_asset/Agreement.html").putExtra("weburl_title", "用户协议").startActivity(true);
                }
            }
        });
        xieyiDialog.show();
        xieyiDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming Back keeps the dialog up until one of its buttons is chosen; other
                // keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

    }

    //获得权限之后
    @Override
    public void getPermission() {
        toGuideOrMain();
    }

    public void toGuideOrMain() {
        try {
            ImplPreferencesHelper preferencesHelper = App.getAppComponent().preferencesHelper();
            RealmHelper realmHelper = App.getAppComponent().realmHelper();

            String token = preferencesHelper.getToken();

            UserInfoResponBean defaultUserInfoResponBean = new UserInfoResponBean();
            // With an empty token the lookup is skipped, and the bean from the no-argument
            // constructor is what the check below sees.
            if (!TextUtils.isEmpty(token)) {
                defaultUserInfoResponBean = realmHelper.getUserInfoByMobile(token);
            }

            // A missing record, or one without mobile or password, makes this seed a default
            // record with fixed credentials before moving on.
            if (defaultUserInfoResponBean == null || TextUtils.isEmpty(defaultUserInfoResponBean.getMobile()) || TextUtils.isEmpty(defaultUserInfoResponBean.getPassword())) {
                UserInfoResponBean infoResponBean = new UserInfoResponBean();
                infoResponBean.setMobile("18888888888");
                infoResponBean.setPassword("123456");
                realmHelper.insertUserInfoResponBean(infoResponBean);
            }

            intentToMainActivity();
        } catch (Exception e) {
            // An exception here is only printed, so MainActivity is not opened and the user stays
            // on this screen.
            e.printStackTrace();
        }


    }

    /**
     * 跳转mainactivity
     */
    private void intentToMainActivity() {
        new StartActivityUtil(mContext, MainActivity.class).startActivity(false);
        // Leaves this screen after starting MainActivity so it is not kept underneath.
        onBackPressedSupport();
    }

    /**
     * 是否需要显示
     */
    private void intentToMainActivityOrShowdialog() {

        // The stored agreement flag alone picks between the dialog and going straight on.
        if (App.getAppComponent().preferencesHelper().getIsAccepAgreement()) {//是否已经同意过协议
            getPermission();
        } else {
            showAccep();
        }


    }

    @Override
    public void onBecameForeground() {

    }

    @Override
    public void onBecameBackground() {
        isBack = true;
    }

    private boolean isLoad;//是否成功加载过状态判断

    //判断现在时间
    public void queryLc() {
        //获得开关配置
        new LCQuery<LCObject>("tiyu").getInBackground("630668f9c4ae9e05acb72152")
                .subscribe(new Observer<LCObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    // Decision order: an empty is_show or web_url, or is_show of 0, takes the
                    // normal route; otherwise the time window decides, and when either bound is
                    // missing the page is shown at once.
                    @Override
                    public void onNext(LCObject config) {
                        isLoad = true;
                        String isShow = config.getString("is_show");
                        String startTime = config.getString("start_time");
                        String endTime = config.getString("end_time");
                        String webUrl = config.getString("web_url");

                        if (TextUtils.isEmpty(isShow) || TextUtils.isEmpty(webUrl)) {
                            intentToMainActivityOrShowdialog();
                        } else if (isShow.equals("0")) {
                            intentToMainActivityOrShowdialog();
                        } else {
                            //判断时间是否在中间
                            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                                //没有时间段直接显示
                                showResponse(isShow, webUrl);
                            } else {
                                try {
                                    // Both bounds are clock times such as 09:00 fixed to today's
                                    // date, so the window is rebuilt for the current day on each
                                    // check.
                                    String today = TimeUtils.getNowString(TimeUtils.getDateFormat("yyyy-MM-dd"));
                                    String startDateTime = today + " " + startTime;
                                    String endDateTime = today + " " + endTime;
                                    long nowTimeMills = TimeUtils.getNowMills();
                                    long startMillis = TimeUtils.string2Millis(startDateTime, TimeUtils.getDateFormat("yyyy-MM-dd HH:mm"));
                                    long endMillis = TimeUtils.string2Millis(endDateTime, TimeUtils.getDateFormat("yyyy-MM-dd HH:mm"));


                                    // A window of 09:00 to 18:00 shows the page from 09:00 through
                                    // 18:00 inclusive and takes the normal route at any other
                                    // time.
                                    if (endMillis >= startMillis) {
                                        if (nowTimeMills >= startMillis && nowTimeMills <= endMillis) {
                                            showResponse(isShow, webUrl);
                                        } else {
                                            intentToMainActivityOrShowdialog();
                                        }
                                    } else {
                                        // An end before the start, such as 22:00 to 06:00, is read
                                        // as crossing midnight: at 23:00 or 05:00 the page is
                                        // shown, while at 12:00 (after the end, before the start)
                                        // the normal route is taken.
                                        if (nowTimeMills < startMillis && nowTimeMills > endMillis) {
                                            intentToMainActivityOrShowdialog();
                                        } else {
                                            showResponse(isShow, webUrl);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any exception while building the window falls back to the
                                    // normal route.
                                    intentToMainActivityOrShowdialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed fetch takes the normal route, so the app still starts without
                        // the remote record.
                        intentToMainActivityOrShowdialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Opening a page does not close this screen, so returning from the page lands back here.
     */
    private void showResponse(String isShow, String webUrl) {
        try {

            // "1" opens the page in the app's own web screen, "2" hands the URL to whatever app
            // handles ACTION_VIEW, and any other value takes the normal route.
            if ("1".equals(isShow)) {
                Intent intent = new Intent(mContext, Mh5webActivity.class);
                intent.putExtra("url", webUrl);
                startActivity(intent);
            } else if ("2".equals(isShow)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(webUrl));
                startActivity(intent);
            } else {
                intentToMainActivityOrShowdialog();
            }
        } catch (Exception e) {
            // If starting the page fails, for example because no app can handle the URL, the
            // normal route is taken instead.
            intentToMainActivityOrShowdialog();
            e.printStackTrace();
        }
    }
}
