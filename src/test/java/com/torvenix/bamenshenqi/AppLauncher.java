/*
 * Follows the app's start-up chain one activity at a time. run takes each intent, builds its
 * activity and polls the main looper in 100 ms steps. Any showing dialog is saved and confirmed,
 * and the chain moves on once the screen starts another activity. save lays out and draws a view
 * into a PNG, numbered by the shared shot counter, and prints the visible text that collectText
 * gathers. idle interleaves short real sleeps with looper time so answers from background threads
 * get delivered.
 */
package com.torvenix.bamenshenqi;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.torvenix.stub.backend.AppBackend;
import com.torvenix.stub.backend.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way a user does, against the backend stand-in with its seed: the manifest's
 * LAUNCHER activity, then every activity it starts. Prints each screen's visible text and saves a PNG
 * of each screen (and of each main-screen tab) into ${screens.dir} (target/screens). On the first
 * run's privacy dialog it taps "agree", as a user going on would. Run: mvn -q -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    /**
     * Caps the chain so screens that keep starting one another still end the run after ten.
     */
    private static final int MAX_SCREENS = 10;
    /**
     * Counts saved images over the whole run; the counter prefixes each file name so files sort in
     * capture order.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // The try/finally stops the backend even when a screen throws.
        BackendStandIn backend = AppBackend.startSeeded(0);
        try {
            run();
        } finally {
            backend.stop();
        }
    }

    private void run() throws Exception {
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        // Granted up front so the app finds these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Resolves the manifest's LAUNCHER activity; null when there is none, which the assertion
        // reports.
        Intent intent = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", intent);
        // Ends when a screen starts nothing within its wait, when the next intent leaves the app,
        // or after MAX_SCREENS screens.
        for (int i = 1; intent != null && i <= MAX_SCREENS; i++) {
            ComponentName cn = intent.getComponent();
            // Implicit intents carry no component, so the package manager picks the matching
            // activity; null means nothing registered handles it.
            if (cn == null) cn = intent.resolveActivity(pm);
            if (cn == null) { System.out.println("[start] leaves the app: " + intent); break; }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
            // setup() takes the activity through create, start, resume and visible before polling
            // begins.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            Intent next = null;
            // Wait for the screen to go on by itself (network answers, timers), up to 10 s of app time.
            for (int t = 0; t < 100 && next == null; t++) {
                idle(100);
                Dialog dialog = ShadowDialog.getLatestDialog();
                // A showing dialog is captured, then its confirm button tapped, and time advanced
                // again so the dismissal takes effect.
                if (dialog != null && dialog.isShowing()) {
                    save(dir, cls.getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                    tapAgree(dialog.getWindow().getDecorView());
                    idle(100);
                }
                // At t == 8 about 900 ms of app time have passed (nine 100 ms steps), so a first
                // shot is kept even if the screen moves on later.
                if (t == 8) save(dir, cls.getSimpleName(), activity.getWindow().getDecorView());
                next = shadowOf(activity).getNextStartedActivity();
            }
            // A screen that started nothing in all 100 polls, about 10 s, gets a final shot as it
            // stands.
            if (next == null) save(dir, cls.getSimpleName(), activity.getWindow().getDecorView());
            // Only a screen with main_tabs has tabs; each one is selected and given 1.5 s of app
            // time before its shot.
            TabLayout tabs = activity.findViewById(R.id.main_tabs);
            if (tabs != null) {
                for (int k = 0; k < tabs.getTabCount(); k++) {
                    tabs.getTabAt(k).select();
                    idle(1500);
                    save(dir, cls.getSimpleName() + "-tab" + k + "-" + tabs.getTabAt(k).getText(), activity.getWindow().getDecorView());
                }
            }
            System.out.println("[start] " + cls.getName() + (activity.isFinishing() ? " (finishing)" : ""));
            // The started intent, or null, drives the next round of the loop.
            intent = next;
        }
    }

    /**
     * Advances time in 50 ms slices, rounding up: 100 gives two slices and 1500 gives thirty.
     */
    private static void idle(long ms) throws InterruptedException {
        for (long done = 0; done < ms; done += 50) {
            Thread.sleep(20); // network answers arrive on other threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Taps the dialog's confirm button (the privacy dialog's "agree"). */
    private static void tapAgree(View root) {
        // Dialogs without this view are left as they are.
        View agree = root.findViewById(R.id.tv_dialog_confirm);
        if (agree != null) agree.performClick();
    }

    private void save(File dir, String name, View root) throws Exception {
        // A view not yet laid out has zero size and would draw nothing, so it is measured and laid
        // out at the full display size. With these qualifiers, 360 by 640 dp at xhdpi, that is 720
        // by 1280 px.
        int w = root.getWidth(), h = root.getHeight();
        if (w == 0 || h == 0) {
            w = root.getResources().getDisplayMetrics().widthPixels;
            h = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Name characters outside letters, digits, '_' and '-' become '_'; the third shot named
        // "MainActivity-tab1-My Games" is saved as "03-MainActivity-tab1-My_Games.png".
        File png = new File(dir, String.format("%02d-%s.png", ++shot, name.replaceAll("[^A-Za-z0-9_-]", "_")));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("[screen] " + name + " -> " + png.getName() + "\n" + text);
    }

    private static void collectText(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden text is never
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            // Each non-empty text goes on its own line, with its own line breaks flattened to
            // spaces.
            if (t != null && t.length() > 0) out.append("  | ").append(t.toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), out);
        }
    }
}
