/*
 * Robolectric tests that drive the app from its launcher intent through the consent dialog, the
 * main tabs, the web screens and the redirect chosen from a LeanCloud object. Before each test a
 * local HTTP server opens on the port of the app's configured server URL and serves JSON files
 * from a temporary folder. queryLc writes such an object, stores consent, launches, then polls
 * until a second screen is started and returns its intent. First-launch cases rely on Robolectric
 * giving each test fresh preferences.
 */
package com.dradelia.app.ui.main.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toolbar;

import com.dradelia.app.R;
import com.dradelia.app.app.App;
import com.dradelia.app.ui.my.activity.Mh5webActivity;
import com.dradelia.app.web.MyWebviewActivity;
import com.dradelia.app.widget.dialog.XieyiDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalTime;

import leancloud.LeanCloudServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Only compared against intent extras; no test here loads it.
     */
    private static final String PAGE = "https://a.test/";

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The server maps a request for a class and object id to class/id.json under the root, so
        // this folder is the queried class.
        data.newFolder("tiyu");
        // Listening on the app's own port sends the SDK's real requests here; loopback only.
        server = LeanCloudServer.start(Uri.parse(App.getInstance().getString(R.string.lc_server_url)).getPort(), data.getRoot().toPath());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    // Starts the launcher activity, as Android does.
    private ActivityController<WelcomeActivity> launch() {
        // Going through the launcher intent also checks that the manifest names WelcomeActivity as
        // launcher.
        Intent intent = App.getInstance().getPackageManager().getLaunchIntentForPackage("com.dradelia.app");
        assertStarted(WelcomeActivity.class, intent);
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup();
    }

    private static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    // Returns what queryLc starts once consent is stored: the normal flow starts MainActivity.
    private Intent queryLc(String isShow, String webUrl, String start, String end) throws Exception {
        // With null nothing is written, and the server answers 404 with its not-found body.
        if (isShow != null) {
            Files.writeString(data.getRoot().toPath().resolve("tiyu/630668f9c4ae9e05acb72152.json"), "{\"objectId\":\"630668f9c4ae9e05acb72152\",\"is_show\":\""
                    + isShow + "\",\"web_url\":\"" + webUrl + "\",\"start_time\":\"" + start + "\",\"end_time\":\"" + end + "\"}");
        }
        // With consent stored the launch starts MainActivity at once; the next assertion consumes
        // that intent so only the redirect remains.
        App.getAppComponent().preferencesHelper().setIsAccepAgreement(true);
        WelcomeActivity activity = launch().get();
        assertStarted(MainActivity.class, shadowOf(activity).getNextStartedActivity());
        activity.queryLc();
        Intent next = null;
        // Up to 200 rounds of 50 ms, about 10 s, running queued main-looper tasks each round,
        // since App delivers SDK results on the main thread; null if nothing starts.
        for (int i = 0; next == null && i < 200; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private boolean pageShown(String start, String end) throws Exception {
        // A MainActivity result here means the time window kept the page hidden.
        return Mh5webActivity.class.getName().equals(queryLc("1", PAGE, start, end).getComponent().getClassName());
    }

    @Test
    public void firstLaunchShowsConsentDialogThatBackKeepsOpen() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof XieyiDialog && dialog.isShowing());
        // Down and up are both sent because a dialog acts on back only at key up.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void consentLinksOpenTheAgreementPages() throws Exception {
        WelcomeActivity activity = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_xieyi_user).performClick();
        // Building the web screen from the started intent checks that title and URL travel as
        // extras.
        MyWebviewActivity web = Robolectric.buildActivity(MyWebviewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle());
        assertEquals("file:///android_asset/Agreement.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // Throws unless the asset the WebView was pointed at is packaged.
        web.getAssets().open("Agreement.html").close();

        dialog.findViewById(R.id.tv_xieyi_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertStarted(MyWebviewActivity.class, privacy);
        assertEquals("https://txt.fyi/-/22241/cac44f74/", privacy.getStringExtra("url"));
        assertEquals("隐私政策", privacy.getStringExtra("weburl_title"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void acceptStoresConsentAndDefaultUserThenOpensMain() {
        WelcomeActivity activity = launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_xieyi_yes).performClick();
        assertTrue(App.getAppComponent().preferencesHelper().getIsAccepAgreement());
        // Accepting also seeds one fixed user record through RealmHelper.
        assertEquals("123456", App.getAppComponent().realmHelper().getUserInfoByMobile("18888888888").getPassword());
        assertStarted(MainActivity.class, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineFinishesEveryActivityAndEndsTheProcess() {
        WelcomeActivity activity = launch().get();
        // A second registered screen shows exitApp finishes every tracked activity, not only the
        // caller.
        MyRuleActivity other = Robolectric.buildActivity(MyRuleActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_xieyi_no).performClick();
        assertTrue(activity.isFinishing() && other.isFinishing());
        // ShadowProcess records the kill rather than ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void laterLaunchOpensMainWithoutDialog() {
        App.getAppComponent().preferencesHelper().setIsAccepAgreement(true);
        assertStarted(MainActivity.class, shadowOf(launch().get()).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void mainTabClickSelectsItAndDestroyUnbindsOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // setSelected on a container passes to its children, so icon and label follow the tab.
        assertTrue(activity.iv_main_tab_home.isSelected() && activity.tv_main_tab_home.isSelected());
        activity.findViewById(R.id.ll_main_tab_news).performClick();
        // ButterKnife's debouncing listener drops this click, since clicks stay off until a posted
        // runnable re-enables them.
        activity.findViewById(R.id.ll_main_tab_my).performClick();
        assertTrue(activity.ivMainTabNews.isSelected() && activity.tvMainTabNews.isSelected() && !activity.iv_main_tab_home.isSelected());
        assertFalse(activity.iv_main_tab_my.isSelected());
        // Runs that re-enable task so the next click counts.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_main_tab_my).performClick();
        assertTrue(activity.iv_main_tab_my.isSelected() && !activity.ivMainTabNews.isSelected());
        controller.destroy();
        // Generated unbinders null the fields and throw if called again, so reaching here shows
        // destroy unbound once.
        assertNull(activity.iv_main_tab_home);
    }

    @Test
    public void ruleToolbarIsTitledUnderTransparentStatusBar() {
        MyRuleActivity activity = Robolectric.buildActivity(MyRuleActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("消息", toolbar.getTitle());
        // Expects ImmersionBar to pad the toolbar below the status bar and to request dark
        // status-bar icons.
        assertTrue(toolbar.getPaddingTop() > 0);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void foregroundListenerLivesFromStartToDestroy() throws Exception {
        ActivityController<WelcomeActivity> controller = launch();
        // isBack is private, so reflection reads and resets it.
        Field isBack = WelcomeActivity.class.getDeclaredField("isBack");
        isBack.setAccessible(true);
        controller.pause().stop();
        assertTrue(isBack.getBoolean(controller.get()));
        controller.destroy();
        isBack.setBoolean(controller.get(), false);
        // A full foreground-to-background cycle after destroy must leave the flag false, so the
        // destroyed screen's listener is gone.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        assertFalse(isBack.getBoolean(controller.get()));
    }

    @Test
    public void queryLcShowOneOpensTheInAppPage() throws Exception {
        Intent page = queryLc("1", PAGE, "", "");
        assertStarted(Mh5webActivity.class, page);
        assertEquals(PAGE, page.getStringExtra("url"));
    }

    @Test
    public void queryLcShowTwoOpensTheUrlInAnotherApp() throws Exception {
        Intent view = queryLc("2", PAGE, "", "");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(PAGE, view.getDataString());
    }

    @Test
    public void queryLcShowZeroOrNoUrlTakesTheNormalFlow() throws Exception {
        assertStarted(MainActivity.class, queryLc("0", PAGE, "", ""));
        assertStarted(MainActivity.class, queryLc("1", "", "", ""));
    }

    @Test
    public void queryLcShowsThePageOnlyInsideItsWindow() throws Exception {
        // The rule reads the real clock: keep clear of the windows' bounds at noon and midnight.
        while (LocalTime.now().getHour() % 12 == 11 && LocalTime.now().getMinute() >= 58) {
            Thread.sleep(1000);
        }
        int hour = LocalTime.now().getHour();
        boolean am = hour < 12;
        String opposite = String.format("%02d", (hour + 12) % 24);
        // At 09:15, for instance, am is true and opposite is 21: 00:00–23:59 shows, 21:00–21:30
        // hides, 23:00–12:00 wraps past midnight and shows, 12:00–00:00 hides, and 21:30–21:00
        // wraps over all but half an hour and shows.
        assertTrue(pageShown("00:00", "23:59"));
        assertFalse(pageShown(opposite + ":00", opposite + ":30"));
        assertTrue(pageShown(am ? "23:00" : "11:00", am ? "12:00" : "00:00"));
        assertFalse(pageShown(am ? "12:00" : "23:59", am ? "00:00" : "12:00"));
        assertTrue(pageShown(opposite + ":30", opposite + ":00"));
    }

    @Test
    public void queryLcWithNoObjectOrNoServerTakesTheNormalFlow() throws Exception {
        // First a 404 for the missing object, then a failed connection after stopping the server;
        // both fall back to MainActivity.
        assertStarted(MainActivity.class, queryLc(null, null, null, null));
        server.stop(0);
        assertStarted(MainActivity.class, queryLc(null, null, null, null));
    }
}
