/*
 * Binds the speech result layout: five ids fill slots 1 to 5 of a six-slot array, and the root
 * LinearLayout takes slot 0. The private constructor reorders the slots into the base constructor,
 * clears the root's tag and stores the binding on the root. It leaves one dirty bit set, which
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;

public final class SpeakResultBinding extends SpeakResultBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPreview, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.ivCopy, 3);
        sViewsWithIds.put(R.id.ivLoudspeaker, 4);
        sViewsWithIds.put(R.id.pbLoadingSpeakDes, 5);
    }

    public long mDirtyFlags = -1L;

    public SpeakResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 6, sViewsWithIds));
    }

    private SpeakResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The preview image, mapped from ivPreview to slot 1, is the third ImageView argument;
        // copy from slot 3 and loudspeaker from slot 4 come before it.
        super(bindingComponent, root, (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[1], (ProgressBar) bindings[5],
                (TextView) bindings[2]);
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
            // No view values are set here; clearing the flag is all that marks the binding
            // current.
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
