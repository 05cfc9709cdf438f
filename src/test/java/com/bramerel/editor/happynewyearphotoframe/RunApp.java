package com.bramerel.editor.happynewyearphotoframe;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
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
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: opens the manifest's launcher activity with the real Application under Robolectric,
 * saves target/screen-N.png after each step and takes commands on stdin:
 * click idName | tap idName n (a finger on its n-th item) | type idName text | back |
 * pick (answers the photo picker with a gallery photo) | shot | tree | quit.
 * Not a test: `mvn test` does not run it (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    public int shots;
    public List<Activity> stack = new ArrayList<Activity>();

    @Test
    public void run() throws Exception {
        // The user allows the storage permissions when asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("commands: click <idName> | tap <idName> <n> | type <idName> <text> | back | pick | shot | tree | quit");
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            line = line.trim();
            Activity top = top();
            if (line.startsWith("click ")) {
                View v = find(line.substring(6).trim());
                System.out.println(v == null ? "no such view" : "clicked: " + v.performClick());
            } else if (line.startsWith("tap ")) {
                String[] w = line.split(" ");
                View list = find(w[1]);
                View item = list instanceof ViewGroup ? ((ViewGroup) list).getChildAt(Integer.parseInt(w[2])) : null;
                if (item == null) {
                    System.out.println("no such item");
                    continue;
                }
                int[] at = new int[2];
                item.getLocationInWindow(at);
                float x = at[0] + item.getWidth() / 2f, y = at[1] + item.getHeight() / 2f;
                long t = android.os.SystemClock.uptimeMillis();
                item.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                item.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            } else if (line.startsWith("type ")) {
                String[] w = line.split(" ", 3);
                ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : "");
            } else if (line.equals("back")) {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != null && d.isShowing()) d.onBackPressed(); else top.onBackPressed();
            } else if (line.equals("pick")) {
                Intent pick = null;
                org.robolectric.shadows.ShadowActivity.IntentForResult r;
                while ((r = shadowOf(top).getNextStartedActivityForResult()) != null) {
                    if (Intent.ACTION_PICK.equals(r.intent.getAction())) pick = r.intent;
                }
                if (pick == null) {
                    System.out.println("no picker open");
                    continue;
                }
                // A photo of the gallery (Robolectric's MediaStore decodes it as a blank picture).
                Uri uri = Uri.parse("content://media/external/images/media/1");
                shadowOf(top).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
            } else if (line.equals("tree")) {
                dump(top.getWindow().getDecorView(), "");
                continue;
            }
            settle();
            shot();
        }
    }

    public void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("opened " + cls.getSimpleName());
        stack.add(Robolectric.buildActivity(cls, intent).setup().get());
        settle();
        shot();
    }

    public Activity top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs the main looper for a second (ads answer there, timers start screens from their thread). */
    public void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(30);
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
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
        while (stack.size() > 1 && top().isFinishing()) {
            stack.remove(stack.size() - 1);
            System.out.println("back on " + top().getClass().getSimpleName());
        }
    }

    public View find(String name) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        Dialog d = ShadowDialog.getLatestDialog();
        View v = id == 0 || d == null || !d.isShowing() ? null : d.findViewById(id);
        return v != null || id == 0 ? v : top().findViewById(id);
    }

    public void shot() throws Exception {
        DisplayMetrics dm = top().getResources().getDisplayMetrics();
        Bitmap b = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        draw(top().getWindow().getDecorView(), canvas, dm, View.MeasureSpec.EXACTLY);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) draw(d.getWindow().getDecorView(), canvas, dm, View.MeasureSpec.AT_MOST);
        File file = new File("target", "screen-" + (shots++) + ".png");
        FileOutputStream out = new FileOutputStream(file);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot " + file + " of " + top().getClass().getSimpleName());
    }

    public static void draw(View root, Canvas canvas, DisplayMetrics dm, int mode) {
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, mode),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, mode));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        canvas.save();
        canvas.translate((dm.widthPixels - root.getWidth()) / 2, (dm.heightPixels - root.getHeight()) / 2);
        root.draw(canvas);
        canvas.restore();
    }

    public static void dump(View v, String indent) {
        String id = v.getId() > 0 ? " id/" + v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.isShown() ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
