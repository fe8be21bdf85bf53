package com.talvefen.saswell.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A text strip that reports a horizontal swipe: a touch that ends more than a third of the
 * view's width to the left or right of where it went down calls the listener once.
 */
public class SlideSwitchView extends TextView {
    private OnSwitchStateUpdateListener listener;
    private float downX;

    public interface OnSwitchStateUpdateListener {
        void onSwitchStateUpdate();
    }

    public SlideSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwitchStateUpdateListener(OnSwitchStateUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) > getWidth() / 3f && listener != null) {
                    listener.onSwitchStateUpdate();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
