/*
 * Binds the file viewer layout to ToolbarContentBinding. viewIds covers slots 2 to 11; mapBindings
 * fills a 12-slot array; slot 0, the root LinearLayout, and slot 1, a FrameLayout, have no ID
 * entry. The constructor casts each slot into the superclass's positional order and wraps slot 2
 * in a LayoutShimmerNativeBinding when present. dirtyFlags is the only binding state: 1 after
 * construction, 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;

import com.eztg.all.translator.R;

public final class FileViewBinding extends ToolbarContentBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Any non-zero value is reported as pending; the constructor replaces -1 with 1.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot numbers follow the layout, not the constructor's argument order; for example slot
        // 10 is passed before slot 9.
        viewIds.put(R.id.shimmerNative, 2);
        viewIds.put(R.id.iv_back, 3);
        viewIds.put(R.id.ivBackToHome, 4);
        viewIds.put(R.id.llBackgroundSelectFile, 5);
        viewIds.put(R.id.ivTitle, 6);
        viewIds.put(R.id.tvTitle, 7);
        viewIds.put(R.id.tvContent, 8);
        viewIds.put(R.id.llShare, 9);
        viewIds.put(R.id.llDownload, 10);
        viewIds.put(R.id.llView, 11);
    }

    public FileViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indexes 0 to 11, the highest in viewIds.
        this(bindingComponent, root, mapBindings(root, 12, viewIds));
    }

    private FileViewBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments are positional; several share a type, so a swap still compiles. Slot 2 is
        // wrapped by LayoutShimmerNativeBinding.H only when non-null.
        super(bindingComponent, root, (FrameLayout) views[1], (AppCompatImageView) views[3], (ImageView) views[4], (ImageView) views[6],
                (LinearLayout) views[10], (LinearLayout) views[9], (LinearLayout) views[11], (views[2] != null) ? LayoutShimmerNativeBinding.bind((View) views[2]) : null,
                (TextView) views[8], (TextView) views[7]);
        // flNative holds slot 1, which viewIds does not list; its tag is cleared, as is the root's
        // at slot 0.
        this.flNative.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Set under the lock shared with executeBindings and hasPendingBindings.
            this.dirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No expressions exist to evaluate, so this only marks the bindings as current.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
