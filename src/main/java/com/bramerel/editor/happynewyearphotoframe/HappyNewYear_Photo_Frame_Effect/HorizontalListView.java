/*
 * Lays all of its adapter's items out side by side, scrolls them by dragging and reports taps as
 * item clicks. The data observer marks the data as changed and requests layout, and onLayout then
 * rebuilds every child from the adapter. dispatchTouchEvent tracks each gesture: past the touch
 * slop it scrolls, otherwise a finger up over a child calls performItemClick.
 */
package com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Effect;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** The editor's list that lays its adapter's items out in a row, scrolls sideways and reports taps. */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    public boolean dataChanged;
    public boolean dragging;
    public float downX, lastX;
    public int contentWidth;
    public DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null)
            adapter.unregisterDataSetObserver(observer);
        adapter = newAdapter;
        if (adapter != null)
            adapter.registerDataSetObserver(observer);
        scrollTo(0, 0);
        // Forces onLayout to rebuild the children from the new adapter, or to remove them all when
        // the adapter is null.
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (dataChanged) {
            dataChanged = false;
            removeAllViewsInLayout();
            for (int p = 0; adapter != null && p < adapter.getCount(); p++)
                addViewInLayout(adapter.getView(p, null, this), -1, generateDefaultLayoutParams(), true);
        }
        int x = 0;
        for (int p = 0; p < getChildCount(); p++) {
            View child = getChildAt(p);
            // Width is unconstrained, so each item takes its own width; height is at most the
            // list's.
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST));
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        contentWidth = x;
    }

    // Watches every touch before the items do, so a tap is reported even when an item handles clicks itself.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger strays past the touch slop from its down point, dragging stays
                // set until the next down.
                dragging |= Math.abs(x - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dragging)
                    scrollTo(Math.max(0, Math.min(getScrollX() + (int) (lastX - x), contentWidth - getWidth())), 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
                for (int p = 0; !dragging && p < getChildCount(); p++) {
                    View child = getChildAt(p);
                    // Child bounds are in content coordinates, so the touch x is shifted by the
                    // scroll: a finger up at x 50 with scrollX 150 hits the child spanning 180 to
                    // 300.
                    if (x + getScrollX() >= child.getLeft() && x + getScrollX() < child.getRight())
                        performItemClick(child, p, adapter.getItemId(p));
                }
                break;
        }
        super.dispatchTouchEvent(event);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Once dragging, intercepting sends the children a cancel and keeps later moves away from
        // them.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
