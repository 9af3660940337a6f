/*
 * Passes the root, the count of observed fields and the component straight to ViewDataBinding, for
 * subclasses that add their own views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base of the single-view item bindings (ImageItemBinding, ImagePreviewBinding,
 * LoadingItemBinding); it holds no fields of its own.
 */
public abstract class FrameBaseBinding extends ViewDataBinding {
    public FrameBaseBinding(View root, int localFieldCount, Object component) {
        super(root, localFieldCount, component);
    }
}
