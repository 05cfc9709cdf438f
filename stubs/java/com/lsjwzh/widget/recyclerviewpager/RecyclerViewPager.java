package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the RecyclerViewPager widget: a RecyclerView that settles on one page at a time. */
public class RecyclerViewPager extends RecyclerView {
    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    public PagerSnapHelper snapHelper = new PagerSnapHelper();
    public List<OnPageChangedListener> listeners = new ArrayList<OnPageChangedListener>();
    public int currentPosition;

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        listeners.add(listener);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View page = state == SCROLL_STATE_IDLE ? snapHelper.findSnapView(getLayoutManager()) : null;
        int newPosition = page == null ? NO_POSITION : getChildAdapterPosition(page);
        if (newPosition != NO_POSITION && newPosition != currentPosition) {
            int oldPosition = currentPosition;
            currentPosition = newPosition;
            for (OnPageChangedListener listener : listeners) {
                listener.OnPageChanged(oldPosition, newPosition);
            }
        }
    }
}
