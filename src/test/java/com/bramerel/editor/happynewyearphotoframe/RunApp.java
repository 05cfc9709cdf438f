/*
 * Runs the app by hand under Robolectric: run opens the launch intent, then reads one command per
 * line from stdin until quit or end of input and applies it to the top activity or its newest
 * dialog. After most commands, settle advances the main looper and opens every screen the app
 * started in its own package, then shot draws the top activity and its dialogs to a PNG. stack
 * holds the opened activities with the top last: open pushes, settle pops finished ones and launch
 * empties it. Touches go through fingers and send into a window's root view, while find, dialogs
 * and dump work from resource id names.
 */
package com.bramerel.editor.happynewyearphotoframe;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adstandin.AdStandIn;
import app.promo.UpdateChecker;
import storestandin.StorePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: opens the manifest's launcher activity with the real Application under Robolectric,
 * saves target/screen-N.png after each step and takes on stdin the commands that the README lists.
 * Not a test: `mvn test` does not run it (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RunApp.Gallery.class)
public class RunApp {
    /**
     * Counter for screenshot file names; each shot uses the current value then adds one, giving
     * screen-0, screen-1 and so on.
     */
    public int shots;
    /**
     * Activities opened so far, the top screen last; settle removes finished ones from the end.
     */
    public List<Activity> stack = new ArrayList<Activity>();
    /**
     * The permission request last answered, so allow or deny given twice does not answer the same
     * request again.
     */
    public ShadowActivity.PermissionsRequest answered;

    /** The device's gallery: decodes the picked file (Robolectric's MediaStore gives a blank picture). */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        @Implementation
        public static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            // Reads the path straight from the Uri, which suits the file: Uris that the pick
            // command sends.
            return BitmapFactory.decodeFile(uri.getPath());
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The store's details page, served here; it reports this version unless "store" sets another.
        StorePage store = new StorePage(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
        UpdateChecker.detailsUrl = store.detailsUrl;
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The network active at start, put back by the online command.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The manifest's launcher intent, opened now and again by launch.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        // Stops at end of input or at a line that is just quit; surrounding spaces are ignored.
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            line = line.trim();
            Activity top = top();
            // Words split on runs of spaces, so "tap  grid 2" gives tap, grid and 2.
            String[] w = line.split(" +");
            if (line.startsWith("click ")) {
                // The rest of the line is an id name; find looks in the dialogs first.
                View v = find(line.substring(6).trim());
                System.out.println(v == null ? "no such view" : "clicked: " + v.performClick());
            } else if (line.startsWith("tap ")) {
                View list = find(w[1]);
                // "tap name N" takes child N of the named view group; e.g. "tap grid 0" touches
                // the centre of the first child the grid holds.
                View item = list instanceof ViewGroup ? ((ViewGroup) list).getChildAt(Integer.parseInt(w[2])) : null;
                if (item == null) {
                    System.out.println("no such item");
                    continue;
                }
                int[] at = new int[2];
                // Window coordinates put the touch where the item is on screen, and sending it to
                // the root view lets normal dispatch route it.
                item.getLocationInWindow(at);
                float x = at[0] + item.getWidth() / 2f, y = at[1] + item.getHeight() / 2f;
                fingers(item.getRootView(), new float[]{x, y}, new float[]{x, y});
            } else if (line.matches("touch( [0-9.]+){2}|drag( [0-9.]+){4}|pinch( [0-9.]+){3}")) {
                float[] n = new float[w.length - 1];
                for (int i = 0; i < n.length; i++) n[i] = Float.parseFloat(w[i + 1]);
                List<Dialog> ds = dialogs();
                // Points go to the newest dialog when one is showing, else to the activity's
                // window.
                View root = (ds.isEmpty() ? top.getWindow() : ds.get(ds.size() - 1).getWindow()).getDecorView();
                DisplayMetrics dm = top.getResources().getDisplayMetrics();
                // The screenshot centres a dialog: its points are moved to the dialog's own.
                float dx = (dm.widthPixels - root.getWidth()) / 2, dy = (dm.heightPixels - root.getHeight()) / 2;
                // The halves use integer division before becoming float, as in draw; e.g. a 1080
                // px screen and an 875 px dialog give dx 102, so screen x 300 becomes 198, and a
                // full-screen window gets 0.
                float x = n[0] - dx, y = n[1] - dy;
                // Pinch puts two fingers 100 px either side of x and moves each to 100 × scale px
                // from it; scale 2 spreads them from 200 to 400 px apart, and 0.5 closes them to
                // 100.
                if (w[0].equals("touch")) fingers(root, new float[]{x, y}, new float[]{x, y});
                else if (w[0].equals("drag")) fingers(root, new float[]{x, y}, new float[]{n[2] - dx, n[3] - dy});
                else fingers(root, new float[]{x - 100, y, x + 100, y}, new float[]{x - 100 * n[2], y, x + 100 * n[2], y});
            } else if (line.startsWith("type ")) {
                View v = find(w[1]);
                // At most three parts, so the text keeps its spaces; "type name" alone sets empty
                // text.
                String[] t = line.split(" ", 3);
                if (v instanceof TextView) ((TextView) v).setText(t.length > 2 ? t[2] : "");
                else System.out.println("no such text view");
            } else if (line.equals("back")) {
                List<Dialog> ds = dialogs();
                // Back goes to the newest dialog first, as on a device.
                if (!ds.isEmpty()) ds.get(ds.size() - 1).onBackPressed(); else top.onBackPressed();
            } else if (line.startsWith("pick ")) {
                File photo = new File(line.substring(5).trim()).getAbsoluteFile();
                if (!photo.isFile()) {
                    System.out.println("no such file");
                    continue;
                }
                Intent pick = null;
                ShadowActivity.IntentForResult r;
                // Drains every activity started for result and keeps the last pick intent; the
                // others are dropped.
                while ((r = shadowOf(top).getNextStartedActivityForResult()) != null) {
                    if (Intent.ACTION_PICK.equals(r.intent.getAction())) pick = r.intent;
                }
                if (pick == null) {
                    System.out.println("no picker open");
                    continue;
                }
                // Answers the pick with the file's Uri as the result data for the activity's
                // result handler.
                shadowOf(top).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            } else if (line.equals("allow") || line.equals("deny")) {
                ShadowActivity.PermissionsRequest req = shadowOf(top).getLastRequestedPermission();
                // Only the newest request is answered, and only once.
                if (req == null || req == answered) {
                    System.out.println("no permission asked");
                    continue;
                }
                answered = req;
                // Every requested permission gets the same answer.
                int[] answers = new int[req.requestedPermissions.length];
                Arrays.fill(answers, line.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                // Granting in the app's shadow too makes later permission checks agree with the
                // answer.
                if (line.equals("allow")) shadowOf(app).grantPermissions(req.requestedPermissions);
                // The system's answer to Activity.requestPermissions.
                shadowOf(top).internalCallDispatchActivityResult("@android:requestPermissions:", req.requestCode, Activity.RESULT_OK,
                        new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", req.requestedPermissions)
                                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answers));
            } else if (line.equals("offline") || line.equals("online")) {
                // Online restores the network saved at start; the broadcast lets registered
                // receivers react.
                shadowOf(cm).setActiveNetworkInfo(line.equals("online") ? network : null);
                app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            } else if (line.startsWith("store ")) {
                // Later update checks read this version from the store page.
                store.version = w[1];
            } else if (line.startsWith("ads ")) {
                // Any word other than fill turns fill off.
                AdStandIn.fill = w[1].equals("fill");
            } else if (line.equals("launch")) {
                // Finishes and drops every open screen, then starts over; open already settles and
                // shoots, so the loop skips that step.
                for (Activity a : stack) a.finish();
                stack.clear();
                open(launch);
                continue;
            } else if (line.equals("tree")) {
                // Prints the view tree only, with no settle or screenshot.
                dump(top.getWindow().getDecorView(), "");
                continue;
            }
            settle();
            shot();
        }
    }

    public void open(Intent intent) throws Exception {
        // open needs an intent naming a component; settle passes it only those in the app's own
        // package.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("opened " + cls.getSimpleName());
        // setup takes the activity through create, start and resume before it is pushed.
        stack.add(Robolectric.buildActivity(cls, intent).setup().get());
        // settle may open more screens first, so the screenshot shows whichever ends on top.
        settle();
        shot();
    }

    public Activity top() {
        // The stack is not empty once the first open has run, since settle always keeps at least
        // one activity.
        return stack.get(stack.size() - 1);
    }

    /** Runs the main looper for a second (ads answer there, timers start screens from their thread). */
    public void settle() throws Exception {
        // Ten rounds of 100 ms looper time with 30 ms real sleeps: one second of posted work runs,
        // and other threads get about 0.3 s to post theirs.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(30);
        }
        // Ad log lines are echoed, then the log and the last toast are cleared so the next settle
        // reports only new ones.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStandIn")) System.out.println("ad: " + item.msg);
        ShadowLog.clear();
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        // Iterates a copy because open adds to stack; each started intent is taken once,
        // own-package ones are opened and others only printed.
        for (Activity a : new ArrayList<Activity>(stack)) {
            Intent next;
            while ((next = shadowOf(a).getNextStartedActivity()) != null) {
                if (next.getComponent() != null
                        && next.getComponent().getPackageName().equals(a.getPackageName())) {
                    open(next);
                } else {
                    System.out.println("sent " + next);
                }
            }
        }
        // Pops finished screens from the top only, keeping at least one; a finished screen below a
        // live one stays.
        while (stack.size() > 1 && top().isFinishing()) {
            stack.remove(stack.size() - 1);
            System.out.println("back on " + top().getClass().getSimpleName());
        }
    }

    /** Fingers (x,y pairs) pressed at "from", moved to "to" in ten steps and lifted. */
    public static void fingers(View root, float[] from, float[] to) {
        // The pointer count is half the array length; only a count of 2 gets the extra pointer
        // down and up.
        int n = from.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Ids 0 to n-1 follow array order, so index 1 in pointer down and up is the second
            // finger.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
        }
        long t = SystemClock.uptimeMillis();
        // Step 0 presses, steps 1 to 10 move 20 ms apart; e.g. from x 100 to 200, step 3 puts the
        // finger at 130 and step 10 at 200.
        for (int step = 0; step <= 10; step++) {
            for (int i = 0; i < n; i++) {
                at[i].x = from[2 * i] + (to[2 * i] - from[2 * i]) * step / 10;
                at[i].y = from[2 * i + 1] + (to[2 * i + 1] - from[2 * i + 1]) * step / 10;
            }
            if (step == 0) {
                send(root, t, t, MotionEvent.ACTION_DOWN, 1, props, at);
                // The second finger joins as pointer index 1 after the first is down, the order a
                // device reports.
                if (n == 2) send(root, t, t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, props, at);
            } else {
                send(root, t, t + step * 20, MotionEvent.ACTION_MOVE, n, props, at);
            }
        }
        // The second finger lifts first, then the last one with ACTION_UP, 20 ms after the final
        // move.
        if (n == 2) send(root, t, t + 220, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, props, at);
        send(root, t, t + 220, MotionEvent.ACTION_UP, 1, props, at);
    }

    public static void send(View root, long down, long time, int action, int n, MotionEvent.PointerProperties[] props, MotionEvent.PointerCoords[] at) {
        // Precision 1, no meta or button state, source touchscreen; down and up pass a count of 1,
        // so only the first pointer's coordinates are used then.
        root.dispatchTouchEvent(MotionEvent.obtain(down, time, action, n, props, at, 0, 0, 1, 1, 0, 0,
                android.view.InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    public View find(String name) {
        // An unknown name gives id 0, and find then returns null.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        List<Dialog> ds = dialogs();
        View v = null;
        // Dialogs are searched newest first and win over the activity, so a dialog view shadows
        // one with the same id below it.
        for (int i = ds.size() - 1; i >= 0 && v == null && id != 0; i--) v = ds.get(i).findViewById(id);
        return v != null || id == 0 ? v : top().findViewById(id);
    }

    /** The dialogs showing over the top screen, oldest first. */
    public List<Dialog> dialogs() {
        List<Dialog> list = new ArrayList<Dialog>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog's context may wrap the activity; unwrapping stops at the top activity or
            // where nothing more is wrapped, and only showing dialogs that reach the top activity
            // are kept.
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != top()) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && c == top()) list.add(d);
        }
        return list;
    }

    public void shot() throws Exception {
        DisplayMetrics dm = top().getResources().getDisplayMetrics();
        // A canvas the size of the screen; the activity fills it and each dialog is drawn over it
        // in list order.
        Bitmap b = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        // EXACTLY makes the activity's window fill the screen, while AT_MOST lets a dialog take
        // its own size, which draw then centres.
        draw(top().getWindow().getDecorView(), canvas, dm, View.MeasureSpec.EXACTLY);
        for (Dialog d : dialogs()) draw(d.getWindow().getDecorView(), canvas, dm, View.MeasureSpec.AT_MOST);
        // Files go in target, which must exist; shots counts up across the whole run.
        File file = new File("target", "screen-" + (shots++) + ".png");
        FileOutputStream out = new FileOutputStream(file);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot " + file + " of " + top().getClass().getSimpleName());
    }

    public static void draw(View root, Canvas canvas, DisplayMetrics dm, int mode) {
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, mode),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, mode));
        // Laying out at the measured size gives the root the width and height used for centring
        // just below.
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        canvas.save();
        // Centres the root with integer halves as in run; e.g. a 1080 px screen and an 880 px
        // dialog give an offset of 100, and a full-screen root gets 0.
        canvas.translate((dm.widthPixels - root.getWidth()) / 2, (dm.heightPixels - root.getHeight()) / 2);
        root.draw(canvas);
        canvas.restore();
    }

    public static void dump(View v, String indent) {
        // Only ids above 0 are looked up by name; views without an id print without one.
        String id = v.getId() > 0 ? " id/" + v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // (hidden) marks views not shown, including any under a hidden ancestor.
        System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.isShown() ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            // Children are indented two spaces more than their parent.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
