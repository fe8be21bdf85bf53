package com.talvefen.saswell.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button whose background fills from the left in proportion to a progress of 0..100.
 */
public class ProgressButton extends Button {
    private final Paint fillPaint = new Paint();
    private int progress;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(0x66FFCC00);
    }

    /**
     * Callable from any thread: the new progress is posted to the main thread. There is no
     * animation here, so animate is not used.
     */
    public void setProgressNotInUiThread(final int progress, boolean animate) {
        post(new Runnable() {
            @Override
            public void run() {
                ProgressButton.this.progress = Math.max(0, Math.min(100, progress));
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), fillPaint);
        super.onDraw(canvas);
    }
}
