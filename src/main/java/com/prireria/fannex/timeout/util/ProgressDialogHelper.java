/*
 * Shows and dismisses one indeterminate progress dialog at a time, with a default title and
 * message read from resources at construction.
 */
package com.prireria.fannex.timeout.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;

import com.prireria.fannex.timeout.R;

public class ProgressDialogHelper {
    private Context context;
    private ProgressDialog progressDialog;

    private String title;
    private String message;

    public ProgressDialogHelper(Context context) {
        this.context = context;

        Resources res = context.getResources();
        this.title = res.getString(R.string.fannex_processing);
        this.message = res.getString(R.string.fannex_please_wait);
    }

    public void showDialog(String title, String message) {
        // Each call creates a new dialog and keeps only that one, so dismiss the current dialog
        // before showing another.
        progressDialog = new ProgressDialog(context, R.style.FannexTheme_ProgressDialog);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    public void showDialog() {
        showDialog(title, message);
    }

    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference makes a second dismiss a no-op.
            progressDialog = null;
        }
    }
}
