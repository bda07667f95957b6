/*
 * Stand-in for com.yarolegovich's DiscreteScrollView (not served): a horizontal RecyclerView that
 * keeps one item current. Once a scroll to an item or a swipe settles, the item is current and
 * every scroll listener hears onScrollStateChanged.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final List<OnScrollListener> listeners = new ArrayList<>();
    private int currentItem;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void addOnScrollListener(OnScrollListener listener) {
        super.addOnScrollListener(listener);
        listeners.add(listener);
    }

    @Override
    public void smoothScrollToPosition(final int position) {
        currentItem = position;
        // Jumps straight to the item, where RecyclerView's smoothScrollToPosition animates. The
        // idle event is posted here rather than raised by a settling scroll.
        scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                for (OnScrollListener listener : new ArrayList<>(listeners))
                    listener.onScrollStateChanged(DiscreteScrollView.this, SCROLL_STATE_IDLE);
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View snapView = state == SCROLL_STATE_IDLE ? snapHelper.findSnapView(getLayoutManager()) : null;
        if (snapView != null)
            currentItem = getChildAdapterPosition(snapView);
    }
}
