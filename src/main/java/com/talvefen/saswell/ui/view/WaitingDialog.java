/*
 * Builds a fixed dialog whose only content is a padded text view. The title feature is removed
 * before setContentView, because Android requires window features to be requested before content
 * is added.
 */
package com.talvefen.saswell.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * A small untitled dialog that only says "Please wait".
 */
public class WaitingDialog extends Dialog {

    public WaitingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView text = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText("Please wait");
        setContentView(text);
    }
}
