/*
 * Shows a bottom-sheet dialog that tells the user whether overlay drawing is allowed and whether
 * the accessibility service is running. Each button gets a PermissionDialogClickListener with an
 * action code that decides what a tap does. refreshStatus reads both permission states again and
 * updates the icons, row listeners and visible panel. It dismisses the dialog once both
 * permissions are in place. The constructor runs refreshStatus once, and callers can run it again
 * to pick up changes. show opens the sheet fully expanded rather than in its default state.
 */
package app.permission;

import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.eztg.all.translator.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valvivia.translateapp.services.CopiedService;

public final class PermissionDialog extends Dialog {
    public final ImageView overlayIcon;
    public final ImageView accessibilityIcon;

    /**
     * Action code 0, which the listener treats as close.
     */
    public static final int INITIAL_STATE= 0;

    public PermissionDialog(@NonNull Context context) {
        super(context, R.style.Translucent100);
        setContentView(R.layout.dialog_permission);

        overlayIcon = findViewById(R.id.img_overlay);
        accessibilityIcon = findViewById(R.id.img_accessibility);

        findViewById(R.id.bt_close).setOnClickListener(new PermissionDialogClickListener(this, INITIAL_STATE));
        findViewById(R.id.bt_set_permission).setOnClickListener(new PermissionDialogClickListener(this, 1));

        refreshStatus();
    }

    public final void refreshStatus() {
        // When both permissions are granted there is nothing left to ask, so the dialog closes if
        // it is open and skips every view update below.
        if (Settings.canDrawOverlays(getContext()) && CopiedService.instance != null) {
            if (this.isShowing()) {
                this.dismiss();
                return;
            }
            return;
        }
        if (Settings.canDrawOverlays(getContext())) {
            this.overlayIcon.setImageResource(R.drawable.check_permission);
            // Once the permission is granted, the row's listener is cleared so a tap on it does
            // nothing.
            findViewById(R.id.bt_overlay).setOnClickListener((View.OnClickListener) null);
        } else {
            this.overlayIcon.setImageResource(R.drawable.uncheck_permssion);
            findViewById(R.id.bt_overlay).setOnClickListener(new PermissionDialogClickListener(this, 2));
        }
        if (CopiedService.instance != null) {
            this.accessibilityIcon.setImageResource(R.drawable.check_permission);
            findViewById(R.id.bt_accessibility).setOnClickListener((View.OnClickListener) null);
        } else {
            this.accessibilityIcon.setImageResource(R.drawable.uncheck_permssion);
            findViewById(R.id.bt_accessibility).setOnClickListener(new PermissionDialogClickListener(this, 3));
        }
        // view_2 stays visible until the accessibility service is running, then view_1 takes its
        // place.
        if (CopiedService.instance == null) {
            findViewById(R.id.view_1).setVisibility(View.GONE);
            findViewById(R.id.view_2).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.view_1).setVisibility(View.VISIBLE);
            findViewById(R.id.view_2).setVisibility(View.GONE);
        }

        // These listeners are attached again on every refresh. Code 5 has no case of its own and
        // falls to the listener's default branch, which closes the dialog.
        findViewById(R.id.bt_ok).setOnClickListener(new PermissionDialogClickListener(this, 4));
        findViewById(R.id.bt_cancel).setOnClickListener(new PermissionDialogClickListener(this, 5));
    }

    @Override
    public final void show() {
        // super.show() must run first so the window and design_bottom_sheet exist. Any failure
        // after that (a missing view, a non-CoordinatorLayout parent or a missing
        // BottomSheetBehavior) lands in the empty catch, and the sheet keeps its default state.
        super.show();
        try {
            View view = this.findViewById(R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
                throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
            }

            CoordinatorLayout.Behavior layout = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (!(layout instanceof BottomSheetBehavior)) {
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
            }

            BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) layout;
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception e) {
        }
    }
}
