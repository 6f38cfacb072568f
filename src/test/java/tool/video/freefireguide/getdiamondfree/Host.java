/*
 * Stands in for the device around the app under Robolectric. The constructor starts one config
 * server per JVM, routes HTTP to it through proxy properties, and resets the app's static state.
 * start and open push activity controllers onto stack. settle repeatedly idles the main looper for
 * 100 ms and calls step, which launches activities the app started, records intents for other apps
 * and toast texts, removes finished activities and resumes the new top. tap, back and type act on
 * the dialog or the top activity and then settle, so callers read screen, dialog and find only
 * after the app has gone still.
 */
package tool.video.freefireguide.getdiamondfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.personal.adsdk.AdManager;
import com.personal.adsdk.AppOpenManager;

import configserver.ConfigServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Stream;

import org.json.JSONObject;
import org.json.JSONTokener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import tool.video.freefireguide.getdiamondfree.SplashExit.RateDialog;

/**
 * Does the host's part for the app under Robolectric: runs the config server and points the app's
 * hosts at it, sends the sticky connectivity broadcast, starts each activity that the app asks
 * for, runs the main looper with its delays, and plays taps, back and typing.
 */
public class Host {
    /**
     * Shared by every Host in the JVM: started once, then pointed at each new data folder.
     */
    private static ConfigServer server;
    /**
     * The latest Host; AffinityShadow reaches the stack only through it.
     */
    private static Host current;

    /** finishAffinity closes the activities under the caller too, as the system does. */
    @Implements(Activity.class)
    public static class AffinityShadow extends ShadowActivity {
        /**
         * Finishes every activity in the stack, not just the caller's; step then removes them all,
         * and screen reports "(closed)".
         */
        @Implementation
        protected void finishAffinity() {
            for (ActivityController<?> c : current.stack) {
                c.get().finish();
            }
        }
    }

    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Activity controllers in launch order; the last one that is not finishing is the top, and
     * finished ones stay until step removes them.
     */
    public final List<ActivityController<?>> stack = new ArrayList<>();
    /** Intents that left the app, as "action data-or-type". */
    public final List<String> leftIntents = new ArrayList<>();
    /** Toast texts, in order. */
    public final List<String> toasts = new ArrayList<>();
    /**
     * How many of the shadow's shown toasts have already been copied into toasts.
     */
    private int toastsSeen;
    /**
     * Log count at construction or at the last newLogs call, so older lines are not returned
     * again.
     */
    private int logsSeen;

    /** Serves dataDir (stubs/data when null) and resets the static state that the app keeps. */
    public Host(File dataDir) {
        File data = dataDir != null ? dataDir : new File("stubs/data");
        try {
            // Only the first Host starts the server; later ones reuse its port and just switch the
            // data folder.
            if (server == null) {
                server = ConfigServer.start(data);
                // Java's HTTP stack reads these proxy properties, so plain HTTP requests reach the
                // local server whatever host they name.
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(server.port()));
                System.setProperty("game.server", "http://127.0.0.1:" + server.port() + "/games/");
                // As on a device, where Retrofit then delivers its callbacks on the main thread.
                System.setProperty("java.vm.name", "Dalvik");
            }
            server.setDataDir(data);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        current = this;
        // Clears FileProvider's cache of path strategies, so none is reused from an earlier
        // application instance.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Static ad state outlives each test's application, so the singleton and its counters are
        // reset here.
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
        AdManager.promoIndex = -1;
        AdManager.moreAppIndex = 0;
        ReflectionHelpers.setStaticField(AdManager.class, "headerImageIndex", 0);
        AdManager.pendingCount = 0;
        RateDialog.notNowClicked = false;
        AppOpenManager.isEnabled = true;
        // A sticky broadcast also reaches receivers registered later, as soon as they register.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // newLogs skips the logs written before this Host.
        logsSeen = ShadowLog.getLogs().size();
    }

    /**
     * A copy of stubs/data whose app/settings.json has these changes: "PATH=json" sets the value
     * at a dotted path (a value that is not JSON is a string), "-PATH" removes it.
     */
    public static File data(String... changes) {
        // Copies the stub tree into a new temp folder and edits its settings.json. For example,
        // "APP_SETTINGS.ratedialog=off" steps into APP_SETTINGS and sets ratedialog to the string
        // off, while "-APP_SETTINGS.ratedialog" deletes it.
        try {
            Path from = Paths.get("stubs/data");
            Path to = Files.createTempDirectory("settings");
            try (Stream<Path> paths = Files.walk(from)) {
                for (Path p : (Iterable<Path>) paths::iterator) {
                    // Files.walk lists each directory before its contents, so every directory is
                    // created before its files are copied into it.
                    Files.copy(p, to.resolve(from.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            File file = to.resolve("app/settings.json").toFile();
            JSONObject settings = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (String change : changes) {
                boolean remove = change.startsWith("-");
                String path = remove ? change.substring(1) : change.substring(0, change.indexOf('='));
                String[] keys = path.split("\\.");
                JSONObject at = settings;
                for (int i = 0; i < keys.length - 1; i++) {
                    // Every key but the last must name an existing object, or getJSONObject throws
                    // and the whole call fails with a RuntimeException.
                    at = at.getJSONObject(keys[i]);
                }
                if (remove) {
                    at.remove(keys[keys.length - 1]);
                } else {
                    String value = change.substring(change.indexOf('=') + 1);
                    at.put(keys[keys.length - 1], json(value));
                }
            }
            Files.write(file.toPath(), settings.toString().getBytes(StandardCharsets.UTF_8));
            return to.toFile();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Object json(String value) {
        try {
            JSONTokener tokener = new JSONTokener(value);
            Object parsed = tokener.nextValue();
            // The parsed value is used only when the text is exactly one non-string JSON value,
            // e.g. [] gives an empty array and 5 the number 5. Words such as off, quoted text
            // (quotes included), and text followed by more characters all stay as the raw string.
            return parsed instanceof String || tokener.more() ? value : parsed;
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Returns the top once the app is still, which may be a later screen than cls.
     */
    public Activity start(Class<? extends Activity> cls, Intent intent) {
        open(cls, intent);
        settle();
        return top();
    }

    /** Starts the activity as the launcher does, without running the looper further. */
    public void open(Class<? extends Activity> cls, Intent intent) {
        // When the caller passes an intent, the component is set on that intent itself.
        Intent i = intent != null ? intent : new Intent();
        i.setComponent(new ComponentName(app, cls));
        launch(i);
    }

    private void launch(Intent intent) {
        // Follows the system's order: the old top pauses, setup creates and resumes the new one,
        // then the old one stops unless it finished meanwhile.
        Activity previous = top();
        if (previous != null) {
            controllerOf(previous).pause();
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        if (previous != null && !previous.isFinishing()) {
            controllerOf(previous).stop();
        }
    }

    /**
     * Returns null for an activity that is no longer in stack.
     */
    private ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> c : stack) {
            if (c.get() == activity) {
                return c;
            }
        }
        return null;
    }

    /** The top activity that is not finishing, or null when the app has closed. */
    public Activity top() {
        // Scans from the end so that a finishing top not yet removed by step is passed over.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                return stack.get(i).get();
            }
        }
        return null;
    }

    /** The top activity's simple class name, or "(closed)". */
    public String screen() {
        return top() == null ? "(closed)" : top().getClass().getSimpleName();
    }

    /** The showing dialog, or null. */
    public Dialog dialog() {
        // ShadowDialog keeps every dialog ever shown; the latest one still showing is returned.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Starts what the app asked for and closes what it finished; true when anything changed. */
    private boolean step() {
        boolean changed = false;
        Intent next;
        // Drains, in order, every start the app requested since the last step.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            changed = true;
            ComponentName c = next.getComponent();
            // Only explicit intents for this package open a screen; implicit intents and other
            // packages are recorded as leaving the app.
            if (c != null && c.getPackageName().equals(app.getPackageName())) {
                launch(next);
            } else {
                Intent shown = Intent.ACTION_CHOOSER.equals(next.getAction()) && next.getParcelableExtra(Intent.EXTRA_INTENT) != null
                        ? (Intent) next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
                leftIntents.add(next.getAction() + " " + (shown.getData() != null ? shown.getData() : shown.getType()));
            }
        }
        Activity before = top();
        // Walks backwards so that removing by index does not shift entries still to be visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<?> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                // Only the old top was resumed, so only it needs pause before stop and destroy.
                if (wasTop) {
                    c.pause();
                }
                c.stop().destroy();
                changed = true;
            }
        }
        Activity now = top();
        // The top is resumed when it differs from before the removals, or when something changed
        // and the last controller is the top but not resumed. Since && binds tighter than ||, the
        // first test stands on its own.
        if (now != null && now != before || changed && now != null && controllerOf(now) == stack.get(stack.size() - 1) && !isResumed(now)) {
            controllerOf(now).restart().resume();
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            // The toast text is read by reflection from the shadow's text field.
            toasts.add(String.valueOf((Object) ReflectionHelpers.getField(Shadow.extract(shown.get(toastsSeen)), "text")));
            changed = true;
        }
        return changed;
    }

    private static boolean isResumed(Activity activity) {
        // Activity.isResumed is not public API, so it is called by reflection.
        return ReflectionHelpers.<Boolean>callInstanceMethod(Activity.class, activity, "isResumed");
    }

    /** Runs the main looper, advancing its clock, until the screen has been still for 5 s. */
    public void settle() {
        Looper main = Looper.getMainLooper();
        int still = 0;
        // Ends after 50 still rounds, i.e. 5 s of looper time, or after 600 rounds (60 s) if the
        // app never goes still.
        for (int i = 0; i < 600 && still < 50; i++) {
            shadowOf(main).idleFor(Duration.ofMillis(100));
            boolean changed = step();
            // A new top activity or dialog changes this string and resets the count even when step
            // reported no change.
            String state = top() + "|" + dialog();
            if (changed || !state.equals(lastState)) {
                still = 0;
                lastState = state;
            } else {
                still++;
            }
            try {
                // A short real sleep gives background threads, such as calls to the config server,
                // time to post their results to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Kept across settle calls, so a settle that starts on an unchanged screen counts as still
     * from its first round.
     */
    private String lastState = "";

    /** The view named by an id (app ids, then android ids such as button1): on the dialog first. */
    public View find(String idName) {
        // getIdentifier returns 0 for an unknown name, which sends the lookup on to the android
        // package.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        Dialog d = dialog();
        // The dialog is searched first, so a view found there wins over one with the same id on
        // the screen below.
        View v = d != null ? d.getWindow().getDecorView().findViewById(id) : null;
        if (v == null && top() != null) {
            v = top().findViewById(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + (d != null ? "the dialog or " : "") + top());
        }
        return v;
    }

    /** Scrolls the view into sight, then a finger tap at its centre, then the looper runs. */
    public void tap(String idName) {
        View v = find(idName);
        // Scrolls the parents so the centre computed below lies on screen; a view of zero width or
        // height is clicked directly instead, as no point inside it exists.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            v.performClick();
        } else {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            float x = at[0] + v.getWidth() / 2f;
            float y = at[1] + v.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            View root = v.getRootView();
            // DOWN and UP at one point, 50 ms apart, are dispatched from the root, so overlapping
            // views and touch listeners handle them as they would a real finger.
            MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
            root.dispatchTouchEvent(down);
            MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
            root.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
        }
        settle();
    }

    /** The system back key: to the showing dialog, else the top activity. */
    public void back() {
        Dialog d = dialog();
        if (d != null) {
            // A showing dialog takes the back press, and the activity under it gets nothing.
            d.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    /**
     * Sets the text directly, with no key events, then settles.
     */
    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    /** Plays one step of -Dtaps: an id name, "back", or "id=text". */
    public void play(String step) {
        // "back" is checked first, so a view with that id cannot be tapped this way; a step is
        // split at its first '=', so the text itself may contain '='.
        if (step.equals("back")) {
            back();
        } else if (step.contains("=")) {
            type(step.substring(0, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
        } else {
            tap(step);
        }
    }

    /** Visible texts under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown also checks every ancestor, so hidden views and all their children are skipped.
        if (view == null || !view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so that each text prints on a single line.
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** New Android log lines at INFO or above, as "tag: message". */
    public List<String> newLogs() {
        List<String> out = new ArrayList<>();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // logsSeen moves past every item, including those below INFO, so each log is looked at
        // only once.
        for (; logsSeen < logs.size(); logsSeen++) {
            ShadowLog.LogItem item = logs.get(logsSeen);
            if (item.type >= Log.INFO) {
                out.add(item.tag + ": " + item.msg);
            }
        }
        return out;
    }

    /** Draws the top activity, and the showing dialog over it, into a PNG file. */
    public void screenshot(File file) throws Exception {
        Activity a = top();
        if (a == null) {
            return;
        }
        View root = a.getWindow().getDecorView();
        // The size is at least 1 × 1 because createBitmap rejects zero sizes, which a root not yet
        // laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View dialogRoot = d.getWindow().getDecorView();
            // The dialog is drawn centred over the activity; for example, a 600 × 400 dialog on a
            // 1080 × 1920 screen starts at (240, 760).
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // Creates target/screens or any other missing parent folder before writing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
