/*
 * Binds the delete-conversation dialog's layout without exposing any views. The constructor maps
 * only the root, tags it and marks itself dirty, and executeBindings just clears that flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_conversation_delete. Nothing reads its views, so only the root LinearLayout is found.
 */
public final class DialogConversationDeleteBinding extends ViewDataBinding {

    public long mDirtyFlags = -1L;

    public DialogConversationDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 and a null id table leave room for the root alone, at index 0.
        this(bindingComponent, root, mapBindings(root, 1, null));
    }

    private DialogConversationDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Setting 1 before invalidateAll makes hasPendingBindings report true until the first
            // executeBindings clears it.
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
