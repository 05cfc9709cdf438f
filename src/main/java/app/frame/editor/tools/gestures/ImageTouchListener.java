/*
 * Pans and pinch-zooms an ImageView's picture by editing a copy of its image matrix. onTouch
 * reloads that copy on the first finger down, hands each event to move and writes the result back.
 * move snapshots the matrix in saved whenever a finger goes down and rebuilds it from that
 * snapshot on every move.
 */
package app.frame.editor.tools.gestures;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/** Moves an ImageView's picture with one finger and zooms it with two, through its image matrix. */
public class ImageTouchListener implements View.OnTouchListener {
    public Matrix matrix = new Matrix();
    public Matrix saved = new Matrix();
    public PointF start = new PointF();
    public PointF mid = new PointF();
    public float oldDist;
    /** 0 none, 1 drag, 2 zoom. */
    public int mode;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
            matrix.set(view.getImageMatrix());
        move(event, matrix);
        view.setImageMatrix(matrix);
        return true;
    }

    /** Applies the gesture so far to m: a drag translates it, a pinch scales it about the fingers' midpoint. */
    public void move(MotionEvent event, Matrix m) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                saved.set(m);
                start.set(event.getX(), event.getY());
                mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                saved.set(m);
                mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                mode = 2;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    m.set(saved);
                    // Rebuilding from saved makes offsets count from the touch-down point: a
                    // finger moving from x 100 to 130 to 150 ends 50 right, not 80.
                    m.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == 2 && oldDist > 0) {
                    // Spacing 200 at the second touch and 300 now gives scale 1.5 about the
                    // fingers' first midpoint.
                    float scale = spacing(event) / oldDist;
                    m.set(saved);
                    m.postScale(scale, scale, mid.x, mid.y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger stops the gesture, so the finger left down moves nothing
                // until a new touch.
                mode = 0;
                break;
        }
    }

    public float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
