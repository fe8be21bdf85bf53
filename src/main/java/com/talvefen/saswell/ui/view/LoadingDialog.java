package com.talvefen.saswell.ui.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A plain spinning progress dialog with a message; setMessage, show, dismiss and isShowing are
 * ProgressDialog's own.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
