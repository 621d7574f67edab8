package com.garrilix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.tool2.R;
import com.garrilix.tool2.base.module.BaseReplaceFragmentActivity;
import com.garrilix.tool2.base.module.main.ToolMainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.net.ServerSetting;
import app.net3.AppConfig;
import app.net3.RetrofitManager;
import stub.server.ApiServerStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): runs the app under Robolectric the way Android would. It
 * starts the API server stand-in on this machine and points the switch-dialog prefs at it,
 * launches the manifest's launcher activity, runs the main looper, launches each activity that
 * the app starts, and for every screen reached prints the activity's name and the texts it shows
 * and writes a PNG of it under target/screens/. Where the privacy dialog asks, it ticks the box
 * and taps "agree", as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Relative to the working directory the run starts in.
     */
    private final File screens = new File("target/screens");
    private ApiServerStandIn second;
    private int shot;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // The first server; the app reaches it through the prefs written next.
        ApiServerStandIn server = ApiServerStandIn.start(0);
        SharedPreferences.Editor prefs = app.getSharedPreferences(ServerSetting.PREFS, Context.MODE_PRIVATE).edit();
        server.clientSetting().forEach(prefs::putString);
        prefs.commit();
        // The application read the settings in onCreate, before they were written: apply them as it does.
        AppConfig.baseUrl = ServerSetting.baseUrl(app);
        // The cached instance is dropped, so the next one is built after the new base URL is set.
        RetrofitManager.instance = null;
        ServerSetting.storeConfigKeys(app);
        System.out.println("[server] API server stand-in at " + server.baseUrl());
        // The manifest's launcher activity, as a device would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> reached = new ArrayList<>();
        Intent next = launch;
        Activity toolMain = null;
        boolean loggedOut = false;
        // Runs until nothing new has started for 50 rounds (about 5 s of app time) after the logout.
        for (int round = 0, quiet = 0; round < 400 && (quiet < 50 || !loggedOut); round++, quiet++) {
            if (next != null) {
                quiet = 0;
                // Built from the started intent itself, so its extras reach the activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                reached.add(activity);
                // 300 ms of looper time lets the screen load before it is printed and drawn.
                run(300);
                show(activity);
                if (activity instanceof ToolMainActivity) {
                    // The tour runs once; after the relaunch second is set, so the next tool main
                    // screen is only recorded.
                    if (second == null) tour(activity);
                    toolMain = activity;
                }
                // Other pages in this host lack the confirm view and are left as they are.
                if (activity instanceof BaseReplaceFragmentActivity) confirmLogout(activity);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // agree returns false when the dialog lacks the box or the button, so other dialogs
            // stay showing.
            if (dialog != null && dialog.isShowing() && agree(dialog.getWindow().getDecorView())) {
                run(300);
            }
            run(100);
            // Each started intent is handed out once, so each activity is built once.
            next = shadowOf(app).getNextStartedActivity();
            // Logout waits for 50 quiet rounds, so every other screen has been reached first.
            if (next == null && quiet >= 50 && toolMain != null && !loggedOut) {
                // Last, back on the mine page: the logout row (the app closes when it is confirmed).
                tapRow(toolMain, "注销账号");
                loggedOut = true;
                quiet = 0;
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        server.stop();
        // Set only when the tour ran.
        if (second != null) {
            System.out.println("[server] the second stand-in's last request (signed, decrypted): uid "
                    + second.lastFields().get("uid") + ", channel " + second.lastFields().get("channel"));
            second.stop();
        }
        for (Activity activity : reached) {
            System.out.println("[screen] " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : " (open)"));
        }
    }

    /**
     * On the tool main screen: taps each bottom tab, taps the user agreement row of the mine page
     * (the main loop then shows the web page it opens) and long-presses a tab (the switch dialog);
     * there it reloads to a second server stand-in and relaunches the app.
     */
    private void tour(Activity activity) throws Exception {
        BottomNavigationView navigation = activity.findViewById(R.id.navigationView);
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            navigation.setSelectedItemId(navigation.getMenu().getItem(i).getItemId());
            run(300);
            System.out.println("[action] tapped tab " + navigation.getMenu().getItem(i).getTitle());
            show(activity);
        }
        tapRow(activity, "用户协议");
        // Child 0 of the navigation view is its menu view, whose child 0 is the first tab.
        ViewGroup menuView = (ViewGroup) navigation.getChildAt(0);
        menuView.getChildAt(0).performLongClick();
        run(300);
        System.out.println("[action] long-pressed tab " + navigation.getMenu().getItem(0).getTitle());
        show(activity);
        // In the switch dialog: point the app at a second server stand-in, reload, relaunch the app.
        second = ApiServerStandIn.start(0);
        // The second server's config keys are in the prefs before reload is tapped.
        useServer(activity.getApplication(), second);
        ((TextView) activity.findViewById(com.garrilix.tool_switch.R.id.et_port)).setText(String.valueOf(second.port()));
        activity.findViewById(com.garrilix.tool_switch.R.id.tv_reload).performClick();
        System.out.println("[action] typed port " + second.port() + " and tapped reload; toast: " + ShadowToast.getTextOfLatestToast());
        activity.findViewById(com.garrilix.tool_switch.R.id.tv_launch_app).performClick();
        System.out.println("[action] tapped launch app");
    }

    /** Writes the server's config key pair into the app's setting, as for the first server. */
    private static void useServer(Application app, ApiServerStandIn server) {
        SharedPreferences.Editor prefs = app.getSharedPreferences(ServerSetting.PREFS, Context.MODE_PRIVATE).edit();
        server.clientSetting().forEach((key, value) -> {
            // Only config_ keys change; the other settings keep the first server's values.
            if (key.startsWith("config_")) prefs.putString(key, value);
        });
        prefs.commit();
        ServerSetting.storeConfigKeys(app);
    }

    /** Taps the list row that shows the text. */
    private void tapRow(Activity activity, String text) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        for (View v : views) {
            // contentEquals compares the shown text, spans aside; only the first visible match is
            // tapped.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
                View row = v;
                while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
                row.performClick();
                System.out.println("[action] tapped the row " + text);
                return;
            }
        }
    }

    /** On the logout page: taps its confirm button; the answer closes the app with a toast. */
    private void confirmLogout(Activity activity) throws Exception {
        View confirm = activity.findViewById(R.id.tvLogoutConfirm);
        // Not a logout page: nothing to tap.
        if (confirm == null) return;
        confirm.performClick();
        System.out.println("[action] tapped " + ((TextView) confirm).getText());
        // 1 s of looper time for the answer to arrive and its toast to show.
        run(1000);
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
    }

    private void run(long millis) throws InterruptedException {
        // Steps of 50 ms of looper time, so millis rounds up to a multiple of 50: 100 gives 2
        // steps, 300 gives 6.
        for (long t = 0; t < millis; t += 50) {
            // Real sleep between steps gives background work time to hand its results to the main
            // looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
    }

    private void show(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        png(root, activity.getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog over " + activity.getClass().getSimpleName());
            printTexts(dialog.getWindow().getDecorView());
            png(dialog.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-dialog");
        }
    }

    /** Ticks the agreement box and taps the button that agrees, when the dialog has them. */
    private boolean agree(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        CheckBox box = null;
        View agree = null;
        for (View v : views) {
            // When several boxes are present, the last one found is ticked.
            if (v instanceof CheckBox) box = (CheckBox) v;
            // View.NO_ID is -1, so views with no id are given "" and never looked up by name.
            String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            if (name.equals("btnAgree")) agree = v;
        }
        if (box == null || agree == null) return false;
        box.setChecked(true);
        agree.performClick();
        System.out.println("[action] ticked the agreement box and tapped agree");
        return true;
    }

    private void printTexts(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            // Only texts that are shown, on screen and not empty are printed.
            if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect())
                    && ((TextView) v).getText().length() > 0) {
                System.out.println("  text: " + ((TextView) v).getText());
            }
        }
    }

    /**
     * Depth first, each parent before its children.
     */
    private void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void png(View root, String name) throws Exception {
        // A view not yet laid out has width or height 0; it is drawn at 720 by 1280 instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The running counter keeps files in order, e.g. "03-ToolMainActivity.png"; a screen shown
        // twice gets two files.
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + file.getPath());
    }
}
