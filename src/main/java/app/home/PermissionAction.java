/*
 * Picks an outcome by action code when a() runs. Codes 0 and 2 report Boolean.FALSE to a
 * ResultCallback target, codes 1 and 3 report Boolean.TRUE, and any other code starts
 * TakePhotoActivity from a TranslatorActivity target.
 */
package app.home;

import android.content.Intent;

import com.valvivia.translateapp.ui.take_photo.TakePhotoActivity;
import com.valvivia.translateapp.ui.text_translate.TranslatorActivity;


import hj.PermissionGrantedAction;

import app.translate.ResultCallback;

public final class PermissionAction extends PermissionGrantedAction {
    public final int action;
    /**
     * Its type must match the action: a ResultCallback for codes 0 to 3 and a TranslatorActivity
     * for any other code, or the cast throws ClassCastException.
     */
    public final Object target;

    public PermissionAction(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void a() {
        switch (action) {
            case 0:
                ((ResultCallback) target).onResult(Boolean.FALSE);
                break;
            case 1:
                ((ResultCallback) target).onResult(Boolean.TRUE);
                break;
            case 2:
                ((ResultCallback) target).onResult(Boolean.FALSE);
                break;
            case 3:
                ((ResultCallback) target).onResult(Boolean.TRUE);
                break;
            default:
                TranslatorActivity activity = (TranslatorActivity) target;
                // Request code 123 is the value the activity's onActivityResult receives with the
                // photo result.
                activity.startActivityForResult(new Intent(activity, TakePhotoActivity.class), 123);
                break;
        }
    }
}
