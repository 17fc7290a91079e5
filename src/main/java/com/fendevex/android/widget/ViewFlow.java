package com.fendevex.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows one view of its adapter at a time and moves on to the next one every few seconds, with a
 * CircleFlowIndicator that marks the current image.
 */
public final class ViewFlow extends FrameLayout {

    private static final long TIME_SPAN = 3000;

    private ImageFlowAdapter adapter;
    private CircleFlowIndicator indicator;
    private int selection;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setSelection(selection);
        }
    };

    private final Runnable autoFlow = new Runnable() {
        @Override
        public void run() {
            setSelection(selection + 1);
            postDelayed(this, TIME_SPAN);
        }
    };

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ImageFlowAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
    }

    /** Clears the views shown so far. */
    public void clearViews() {
        removeAllViews();
    }

    /** Sets the indicator that follows the flow. */
    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
    }

    /** Stops the automatic flow. */
    public void stopAutoFlowTimer() {
        removeCallbacks(autoFlow);
    }

    /** Starts the automatic flow. */
    public void startAutoFlowTimer() {
        removeCallbacks(autoFlow);
        postDelayed(autoFlow, TIME_SPAN);
    }

    /** Shows the view at this position. */
    public void setSelection(int position) {
        selection = position;
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        addView(adapter.getView(position, null, this));
        if (indicator != null) {
            indicator.onSwitched(position % adapter.imageCount(), adapter.imageCount());
        }
    }
}
