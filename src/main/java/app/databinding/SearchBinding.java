/*
 * Binds the search screen layout to SearchBaseBinding: a ConstraintLayout root, a FrameLayout
 * search container, a toolbar, back and clear icons, an edit field, a delete-all text and two
 * CollectionViews, plus an included shimmer layout wrapped in its own binding. The constructor
 * maps thirteen slots by id and hands the views to the base class. It then clears the tags on the
 * two views the id map does not cover, registers itself on the root and requests a rebind.
 * executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.base.collection.CollectionView;

public final class SearchBinding extends SearchBaseBinding {

    // View id -> index of that view in the bindings array
    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.shimmerNative, 2);
        sparseIntArray.put(R.id.rl_toolbar, 3);
        sparseIntArray.put(R.id.ivBack, 4);
        sparseIntArray.put(R.id.llSearch, 5);
        sparseIntArray.put(R.id.ivDictionarySearch, 6);
        sparseIntArray.put(R.id.edtSearch, 7);
        sparseIntArray.put(R.id.ivClear, 8);
        sparseIntArray.put(R.id.llRecentWord, 9);
        sparseIntArray.put(R.id.tvDeleteAll, 10);
        sparseIntArray.put(R.id.cvRecentWord, 11);
        sparseIntArray.put(R.id.cvSuggest, 12);
    }

    public long mDirtyFlags;

    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 13, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is optional: when mapBindings leaves it null, shimmerLayout is null; otherwise
        // LayoutShimmerNativeBinding.bind wraps that view. Index 4 (ivBack) and index 8 (ivClear)
        // fill the base's ivBack and ivClear.
        super(bindingComponent, root, (CollectionView) bindings[11], (CollectionView) bindings[12], (EditText) bindings[7], (FrameLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[8], (FrameLayout) bindings[3], bindings[2] != null ? LayoutShimmerNativeBinding.bind((View) bindings[2]) : null, (TextView) bindings[10]);
        this.mDirtyFlags = -1;

        // These casts throw ClassCastException if the views with ids ivDictionarySearch,
        // llRecentWord or llSearch have other types.
        AppCompatImageView dictionarySearchIcon = (AppCompatImageView) bindings[6];
        LinearLayout recentWordLayout = (LinearLayout) bindings[9];
        LinearLayoutCompat searchLayout = (LinearLayoutCompat) bindings[5];

        this.searchContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
