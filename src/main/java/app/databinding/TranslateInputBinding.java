/*
 * Binds the translate input layout: three ids take slots 1 to 3 of a four-slot array, and the root
 * LinearLayout takes slot 0. The base class stores that root as bottomLayout. The constructor
 * clears the root's tag through that field, stores the binding on the root and sets one dirty bit,
 * which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.base.collection.CollectionView;

public final class TranslateInputBinding extends TranslateInputBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.edtInput, 2);
        sViewsWithIds.put(R.id.cvLanguage, 3);
    }

    public long mDirtyFlags = -1L;

    public TranslateInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 4, sViewsWithIds));
    }

    private TranslateInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments run from slot 3 down to slot 0: cvLanguage, edtInput, llContent, then the
        // root.
        super(bindingComponent, root, (CollectionView) bindings[3], (EditText) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[0]
        );
        bottomLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called only once the fields, tag and flag are set.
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
