/*
 * Binds the word definition layout: tv_word, tv_definition, tv_example and tv_author take slots 1
 * to 4, and the root LinearLayout takes slot 0 of a five-slot array. The private constructor
 * passes the slots in the base class's order, clears the root's tag and stores the binding on the
 * root. It leaves one pending bit set until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;

public final class WordDefinitionBinding extends WordDefinitionBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_word, 1);
        sViewsWithIds.put(R.id.tv_definition, 2);
        sViewsWithIds.put(R.id.tv_example, 3);
        sViewsWithIds.put(R.id.tv_author, 4);
    }

    public long mDirtyFlags = -1L;

    public WordDefinitionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 5, sViewsWithIds));
    }

    private WordDefinitionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base order is author, definition, example, word, so the slots go in as 4, 2, 3, 1.
        super(bindingComponent, root, (TextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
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
            // True from construction until executeBindings runs; no method of this class sets a
            // bit again after that.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
