/*
 * Shows the loading layout in a translucent dialog, and setMessage replaces the text shown in that
 * dialog.
 */
package app.permission;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eztg.all.translator.R;

public final class LoadingDialog extends Dialog {
    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Translucent);
        setContentView(R.layout.dialog_loading);
    }

    /**
     * Looks up the message view on every call, so the layout set in the constructor must contain
     * tv_message.
     */
    public final void setMessage(String message) {
        ((TextView) this.findViewById(R.id.tv_message)).setText(message);
    }
}
