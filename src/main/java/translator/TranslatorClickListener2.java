/*
 * One listener class serves three buttons of the translator screen, chosen by the mode fixed at
 * construction. Each branch hands the work to a helper object that is given this listener or the
 * activity, so the result comes back through that helper's callback rather than through onClick.
 */
package translator;

import android.view.View;

import com.valvivia.translateapp.App;
import com.valvivia.translateapp.ui.text_translate.TranslatorActivity;

import handlers.ActionHandler;

import app.home.PermissionAction;

import permission.PermissionRequest;

import ads.interstitial.ActionRunner;

import app.support.LanguagePrefs;
import app.support.SpeechInputHelper;

/**
 * Mode 0 goes through the back-press handler, 1 asks for camera permission, and any other mode
 * starts speech input.
 */
public final class TranslatorClickListener2 implements View.OnClickListener {

    /**
     * Fixed at construction. Every value other than 0 and 1 falls through to speech input.
     */
    public final int mode;
    public final TranslatorActivity activity;

    public TranslatorClickListener2(TranslatorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TranslatorActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // The back-press handler receives false and an ActionRunner built with this
                // listener and code 8. That runner carries the next step once the handler is done.
                activity.backPressHandler.showAdThen(false, new ActionRunner(this, 8));
                return;
            }
            case 1: {
                // The click is logged before the permission is asked, so it is counted even when
                // the user refuses.
                App.instance.logEvent("AllTranslator_Camera_Click");
                PermissionRequest request = new PermissionRequest(activity, new String[]{"android.permission.CAMERA"});
                // The listener is set before request(), so a result reported during that call
                // still reaches it.
                request.listener = new PermissionAction(activity, 4);
                request.request();
                // The request is kept on the activity after it has started. This replaces any
                // earlier one, so the activity refers to only the latest camera request.
                activity.permissionHelper = request;
                return;
            }
            default: {
                // Speech input uses the target language code, not the source.
                SpeechInputHelper.startListening(activity, LanguagePrefs.getToCode(), new ActionHandler(this, 21));
                return;
            }
        }
    }
}
