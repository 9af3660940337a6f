/*
 * Binds the camera screen layout to a CameraBindingBase. The static viewIds table maps layout IDs
 * to slot indexes, mapBindings fills a ten-slot array from the root view, and the private
 * constructor casts each slot into the position the superclass constructor expects. The layout has
 * no bound expressions, so dirtyFlags is the only state: the constructor sets it to 1,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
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
import androidx.camera.view.PreviewView;

import com.eztg.all.translator.R;

public final class CameraScreenBinding extends CameraBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set (-1) until the constructor narrows it to 1; hasPendingBindings
     * treats any non-zero value as pending.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.ivFlash, 1);
        viewIds.put(R.id.tvSelectLanguage, 2);
        viewIds.put(R.id.tvClose, 3);
        viewIds.put(R.id.flCamera, 4);
        viewIds.put(R.id.viewFinder, 5);
        viewIds.put(R.id.focusRingView, 6);
        viewIds.put(R.id.ivAlbum, 7);
        viewIds.put(R.id.ivTakePhoto, 8);
        viewIds.put(R.id.ivRotate, 9);
    }

    public CameraScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is one more than the highest slot in viewIds (9); slot 0 has no entry there
        // and holds the top LinearLayout.
        this(bindingComponent, root, mapBindings(root, 10, viewIds));
    }

    private CameraScreenBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (FrameLayout) views[4], (ImageView) views[6], (ImageView) views[7],
                (ImageView) views[1], (ImageView) views[9], (ImageView) views[8], (ImageView) views[3],
                (TextView) views[2], (PreviewView) views[5]);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        // Written under the same lock that hasPendingBindings and executeBindings take, so the
        // three never see a half-updated flag.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist to evaluate, so running the bindings amounts to clearing the
            // pending flag.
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
