/*
 * Carries out a tap on one of PermissionDialog's buttons, choosing the step from the action code
 * fixed at construction. Some steps open the system overlay settings for this app. Others ask
 * CopiedService to request accessibility, or close the dialog. The listener never updates the
 * dialog's icons itself; that only happens when PermissionDialog.refreshStatus runs again.
 */
package app.permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.valvivia.translateapp.App;
import com.valvivia.translateapp.services.CopiedService;

import app.ads.resume.ResumeAdHelper;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionDialog dialog;

    public PermissionDialogClickListener(PermissionDialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 close, 1 set permission, 2 overlay settings, 3 accessibility, 4 ok; anything else closes
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            // Works through the permissions in order, overlay first and then accessibility, and
            // closes the dialog only when both are granted. A single tap takes just one step, so
            // the user taps again after coming back from settings.
            case 1: {
                PermissionDialog dialog = this.dialog;
                if (!Settings.canDrawOverlays(dialog.getContext())) {
                    // Cases 1, 2 and 4 set this flag before leaving for a settings screen, while
                    // case 3 does not.
                    ResumeAdHelper.getInstance().disabled = true;
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    // The package: URI makes the overlay settings screen open on this app's own
                    // entry instead of the full list.
                    intent.setData(Uri.parse("package:" + dialog.getContext().getPackageName()));
                    dialog.getContext().startActivity(intent);
                    break;
                } else {
                    if (CopiedService.instance == null) {
                        CopiedService.requestAccessibility(dialog.getContext());
                    } else {
                        dialog.dismiss();
                    }
                    break;
                }
            }
            case 2: {
                ResumeAdHelper.getInstance().disabled = true;
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                PermissionDialog dialog = this.dialog;
                intent.setData(Uri.parse("package:" + dialog.getContext().getPackageName()));
                dialog.getContext().startActivity(intent);
                break;
            }
            case 3:
                CopiedService.requestAccessibility(dialog.getContext());
                break;
            case 4:
                // Logs the event and requests accessibility without first checking whether the
                // service is already running.
                ResumeAdHelper.getInstance().disabled = true;
                App.instance.logEvent("ScreenTranslator_Permission_OK_Click");
                CopiedService.requestAccessibility(dialog.getContext());
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
