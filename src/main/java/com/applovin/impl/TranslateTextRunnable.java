/*
 * run blocks on execute, so it must run off the main thread. Its only output is one
 * callback.onResult call, posted through activity.runOnUiThread.
 */
package com.applovin.impl;

import android.app.Activity;
import android.util.Log;

import app.translate.ResultCallback;

import com.valvivia.translateapp.data.model.TranslateFileResponse;

import network.ApiClient;
import retrofit2.Response;

/**
 * The translation started by LanguagePrefs.translateInBackground on its own thread: sends the text
 * and the two language codes to the translate service, then hands the translated text to the
 * callback on the main thread, or null when the request fails.
 */
public final class TranslateTextRunnable implements Runnable {
    public final Activity activity;
    public final String text;
    public final String fromCode;
    public final String toCode;
    public final ResultCallback callback;

    public TranslateTextRunnable(Activity activity, String text, String fromCode, String toCode, ResultCallback callback) {
        this.activity = activity;
        this.text = text;
        this.fromCode = fromCode;
        this.toCode = toCode;
        this.callback = callback;
    }

    @Override
    public void run() {
        String translated = null;
        try {
            Response<TranslateFileResponse> response =
                    ApiClient.translateService().translateText(text, fromCode, toCode).execute();
            TranslateFileResponse body = response.body();
            // A success with no body or no getValueInfoFile counts as a failure. The logged code
            // is then the HTTP status, for example 200 for a reply with no body.
            if (response.isSuccessful() && body != null && body.getValueInfoFile() != null) {
                translated = body.getValueInfoFile().getContent();
            } else {
                Log.e("Translate", "translation failed: " + response.code());
            }
        } catch (Exception e) {
            // Network errors and runtime exceptions end up here, so the callback still fires, with
            // null.
            Log.e("Translate", "translation failed", e);
        }
        // result copies translated into an effectively final local, because the lambda below can
        // only capture such a variable.
        String result = translated;
        activity.runOnUiThread(() -> callback.onResult(result));
    }
}
