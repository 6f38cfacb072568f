/*
 * Runs the app once under Robolectric, steered by system properties, and records what a user would
 * see. It clears old screenshots, builds a Host on the chosen data folder, starts one activity
 * with the parsed extras, settles the looper, can open a push notification, then plays each tap
 * step. After every stage, report prints the top screen, its visible texts and any dialog. It also
 * prints the toasts, outside intents and logs that are new since the last report, then saves a
 * numbered PNG.
 */
package tool.video.freefireguide.getdiamondfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.onesignal.OneSignal;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: mvn -q test -Dtest=AppRun [-Dstart=<activity class>] [-Dextras=name=value,...]
 * [-Dserver.data=<folder>] [-Dtaps=<step>,...] [-Dnotification=<json>]. Prints what a user would
 * see after the start and after each step, and writes target/screens/<n>-<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private Host host;
    /**
     * Next screenshot number, so the files sort in report order: 0-start, 1-settled, and so on.
     */
    private int shot;
    /**
     * Index of the first host.leftIntents entry not yet printed; report moves it to the list's
     * size.
     */
    private int intentsSeen;
    /**
     * Index of the first host.toasts entry not yet printed; it works the same way as intentsSeen.
     */
    private int toastsSeen;

    @Test
    public void run() throws Exception {
        // listFiles returns null when the folder does not exist yet, hence the empty-array
        // fallback.
        File[] old = new File("target/screens").listFiles();
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        String data = System.getProperty("server.data");
        // An unset or empty server.data passes null, so Host serves its default stub data.
        host = new Host(data == null || data.isEmpty() ? null : new File(data));
        String start = System.getProperty("start", "SplashExit.activities.S_SplashScreen");
        // A dotted name outside the test package is read as relative to it, so
        // SplashExit.activities.S_SplashScreen gains the package prefix; a fully qualified name is
        // kept as it is.
        String name = start.contains(".") && !start.startsWith(getClass().getPackage().getName())
                ? getClass().getPackage().getName() + "." + start : start;
        // A bare simple name such as S_SplashScreen is looked up among the manifest's activities
        // instead.
        if (!start.contains(".")) {
            name = findActivity(start);
        }
        Intent intent = new Intent();
        String extras = System.getProperty("extras", "");
        // Each name=value pair becomes an extra; a pair without '=' is skipped, which covers the
        // single empty pair of the default.
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) {
                String key = pair.substring(0, pair.indexOf('='));
                String value = pair.substring(pair.indexOf('=') + 1);
                // Whole numbers become int extras, e.g. type=2 gives an int 2; anything else, even
                // 2.5, stays a String, and a number outside int range makes parseInt throw.
                if (value.matches("-?\\d+")) {
                    intent.putExtra(key, Integer.parseInt(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        // open only launches, so the first report shows the screen before any delayed work; settle
        // then runs the looper.
        host.open(Class.forName(name).asSubclass(Activity.class), intent);
        report("start");
        host.settle();
        report("settled");
        String notification = System.getProperty("notification", "");
        if (!notification.isEmpty()) {
            // The JSON goes to OneSignal.openNotification, then a settle lets any screen it starts
            // appear in the report.
            OneSignal.openNotification(new JSONObject(notification));
            host.settle();
            report("notification");
        }
        // Steps run in the given order, and empty entries from doubled commas are skipped.
        for (String step : System.getProperty("taps", "").split(",")) {
            if (!step.isEmpty()) {
                host.play(step);
                report(step);
            }
        }
    }

    /** The activity class whose simple name is given, from the manifest's activities. */
    private String findActivity(String simpleName) throws Exception {
        // Returns the first manifest activity whose full name ends in "." plus the simple name;
        // the dot keeps XS_SplashScreen from matching S_SplashScreen. Throws when none matches.
        for (android.content.pm.ActivityInfo info : host.app.getPackageManager()
                .getPackageInfo(host.app.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith("." + simpleName)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("no activity " + simpleName);
    }

    private void report(String step) throws Exception {
        System.out.println("== " + step);
        Activity top = host.top();
        String screen = host.screen();
        System.out.println("screen: " + screen);
        if (top != null) {
            // Only the top activity's window is listed text by text; dialog texts are joined on
            // one line with " | ".
            for (String text : Host.texts(top.getWindow().getDecorView())) {
                System.out.println("text: " + text);
            }
        }
        Dialog dialog = host.dialog();
        if (dialog != null) {
            System.out.println("dialog: " + String.join(" | ", Host.texts(dialog.getWindow().getDecorView())));
        }
        for (; toastsSeen < host.toasts.size(); toastsSeen++) {
            System.out.println("toast: " + host.toasts.get(toastsSeen));
        }
        for (; intentsSeen < host.leftIntents.size(); intentsSeen++) {
            System.out.println("intent: " + host.leftIntents.get(intentsSeen));
        }
        for (String log : host.newLogs()) {
            System.out.println("log: " + log);
        }
        // The screen name is part of the file name, e.g. 3-TVA_ContinueActivity.png; once the app
        // has closed, screenshot writes nothing.
        host.screenshot(new File("target/screens/" + (shot++) + "-" + screen + ".png"));
    }
}
