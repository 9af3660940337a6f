/*
 * Connects the camera screen's inflated views to typed fields. A static table maps nine view ids
 * to array slots, and the public constructor asks mapBindings to fill a ten-slot array from the
 * root. The private constructor then casts each slot into the base constructor. No expressions are
 * bound, so mDirtyFlags is the only state: it is set when the binding is built, cleared by
 * executeBindings and read by hasPendingBindings, each under the instance lock.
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

public final class CameraBinding extends CameraBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root layout, so the id slots run from 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFlash, 1);
        sViewsWithIds.put(R.id.tvSelectLanguage, 2);
        sViewsWithIds.put(R.id.tvClose, 3);
        sViewsWithIds.put(R.id.flCamera, 4);
        sViewsWithIds.put(R.id.viewFinder, 5);
        sViewsWithIds.put(R.id.focusRingView, 6);
        sViewsWithIds.put(R.id.ivAlbum, 7);
        sViewsWithIds.put(R.id.ivTakePhoto, 8);
        sViewsWithIds.put(R.id.ivRotate, 9);
    }

    public long mDirtyFlags = -1L;

    public CameraBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 10, sViewsWithIds));
    }

    private CameraBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: slot 4, the camera
        // frame, goes first and slot 5, viewFinder, goes last as a PreviewView.
        super(bindingComponent, root, (FrameLayout) bindings[4],
                (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[1],
                (ImageView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[3],
                (TextView) bindings[2], (PreviewView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
