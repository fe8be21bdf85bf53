package com.talvefen.saswell.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.talvefen.saswell.curv.R;

import thermostat.app.core.utils.ResUtils;

/**
 * A ListView with one header row (so item positions are one above the adapter's index). A touch
 * that goes down while the first row is showing and then moves down more than a third of the
 * list's height calls the refresh listener once and shows "Refreshing..." until
 * onRefreshComplete.
 */
public class PullToRefeshListView extends ListView {
    private static final String PULL_TEXT = "Pull down to refresh";

    private OnRefreshListener listener;
    private TextView header;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public PullToRefeshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupRefresh() {
        header = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        header.setPadding(0, padding, 0, padding);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(ResUtils.getColor(R.color.saswell_light_grey));
        header.setText(PULL_TEXT);
        addHeaderView(header, null, false);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        if (header != null) {
            header.setText(PULL_TEXT);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (header != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    pulling = getFirstVisiblePosition() == 0;
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (pulling && !refreshing && ev.getY() - downY > getHeight() / 3f) {
                        pulling = false;
                        refreshing = true;
                        header.setText("Refreshing...");
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
