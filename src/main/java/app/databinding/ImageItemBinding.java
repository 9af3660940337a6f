/*
 * Binds an image row whose root FrameLayout holds an image view with id ivContent, and keeps the
 * root in its own frame field. Construction maps two slots, sets the dirty flags to 1 and requests
 * a rebind; executeBindings clears the flags and hasPendingBindings reports whether any remain.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;

public final class ImageItemBinding extends FrameBaseBinding {

    // View id -> index of that view in the bindings array
    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivContent, 1);
    }

    @NonNull
    public final FrameLayout frame;

    public long mDirtyFlags;

    public ImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The superclass constructor receives the root, 0 and the component before any view is
        // looked up; mapBindings runs only afterwards.
        super(root, 0, bindingComponent);
        this.mDirtyFlags = -1;

        Object[] bindings = mapBindings(root, 2, sViewsWithIds);
        // This cast throws ClassCastException if the ivContent view is not an ImageView.
        ImageView imageView = (ImageView) bindings[1];

        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.frame = frameLayout;

        frameLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
