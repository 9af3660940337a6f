/*
 * Any kind other than 2 ignores the click.
 */
package com.facebook.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The app's click listener that the optimiser moved here. Kind 2 is TtsHelper's "Install" button:
 * it opens the store page of the text-to-speech engine.
 */
public final class TtsInstallClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final int kind;

    public TtsInstallClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            // The market: scheme opens the store app's page for the com.google.android.tts
            // package.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.tts"));
            // NEW_TASK lets startActivity work from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // If no app handles the intent, the exception is caught below, so the click does
                // nothing instead of crashing.
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No store app on this device: nothing to open.
            }
        }
    }
}
