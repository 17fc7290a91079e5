/*
 * Draws a row of circles centred in the view, one per image, with the one at current filled in
 * white and the rest outlined in light grey. onSwitched stores the position and count and
 * invalidates, so onDraw repaints with the new values.
 */
package com.fendevex.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One circle per image of a ViewFlow, the current one filled.
 */
public final class CircleFlowIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int count;
    int current;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The flow now shows image current of count. */
    void onSwitched(int current, int count) {
        this.current = current;
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 3f;
        // Each circle gets a slot 3 radii wide, and radius is a third of the height. For example,
        // height 30 and count 4 give radius 10 and a row 120 wide, so in a 200-wide view left is
        // 40 and the centres fall at 55, 85, 115 and 145.
        float left = (getWidth() - count * radius * 3) / 2;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i == current ? Color.WHITE : Color.LTGRAY);
            canvas.drawCircle(left + radius * 1.5f + i * radius * 3, getHeight() / 2f, radius, paint);
        }
    }
}
