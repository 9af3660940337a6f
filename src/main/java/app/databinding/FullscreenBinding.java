/*
 * Binds the fullscreen layout: mapBindings finds the root frame at slot 0, the back icon at slot 1
 * and the content text at slot 2. The base class takes the two child views. This class keeps the
 * root frame itself, clears its tag and marks the binding dirty until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;

public final class FullscreenBinding extends FullscreenBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.fullscreen_content, 2);
    }

    public long mDirtyFlags = -1L;
    public final FrameLayout fullscreenFrame;

    public FullscreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 3, sViewsWithIds));
    }

    private FullscreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent);
        // Assigned after super because the base constructor has no parameter for the root frame.
        this.fullscreenFrame = (FrameLayout) bindings[0];
        fullscreenFrame.setTag(null);
        setRootTag(root);
        // The field starts at -1; the constructor narrows it to bit 0, so hasPendingBindings stays
        // true until executeBindings resets it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
