/*
 * Holds the result screen's views for the data-binding runtime. The public constructor asks
 * ViewDataBinding.mapBindings to walk the root and fill a 14-slot array, using sViewsWithIds to
 * put each id-bearing view in its slot. The private constructor then copies slots 1 to 13 into
 * fields and treats slot 0 as a LinearLayout whose tag it clears. mDirtyFlags records whether a
 * binding pass is pending: it starts nonzero, executeBindings clears it and hasPendingBindings
 * reports it, always under the instance lock.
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
import androidx.databinding.ViewDataBinding;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.ui.widget.ImageTextOverlayView;

/**
 * Binding for result_ocr_activity: the photo with its recognised text drawn over it, the original/translated switch and the action row.
 */
public final class ResultBinding extends ViewDataBinding {

    // View id -> index in the mapped bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices run from 1 to 13; slot 0 is left for the view the constructor casts to
        // LinearLayout. Each index must match the bindings[] read in the private constructor, or a
        // field receives the wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.flBanner, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivShare, 3);
        sViewsWithIds.put(R.id.llTutorial, 4);
        sViewsWithIds.put(R.id.tvOk, 5);
        sViewsWithIds.put(R.id.tvOriginal, 6);
        sViewsWithIds.put(R.id.tvTranslated, 7);
        sViewsWithIds.put(R.id.tvLanguageDes, 8);
        sViewsWithIds.put(R.id.resultView, 9);
        sViewsWithIds.put(R.id.llResult, 10);
        sViewsWithIds.put(R.id.llHome, 11);
        sViewsWithIds.put(R.id.llContract, 12);
        sViewsWithIds.put(R.id.llDownload, 13);
    }

    /**
     * Starts at -1, all bits set, and the constructor resets it to 1; any nonzero value means a
     * binding pass is still owed.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout flBanner;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llTutorial;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvOriginal;
    @NonNull
    public final TextView tvTranslated;
    @NonNull
    public final TextView tvLanguageDes;
    @NonNull
    public final ImageTextOverlayView resultView;
    @NonNull
    public final LinearLayout llResult;
    @NonNull
    public final LinearLayout llHome;
    @NonNull
    public final LinearLayout llContract;
    @NonNull
    public final LinearLayout llDownload;

    public ResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, covering slots 0 to 13.
        this(bindingComponent, root, mapBindings(root, 14, sViewsWithIds));
    }

    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable local fields this binding tracks, so no change listeners
        // are registered.
        super(root, 0, bindingComponent);
        this.flBanner = (FrameLayout) bindings[1];
        this.ivBack = (ImageView) bindings[2];
        this.ivShare = (ImageView) bindings[3];
        this.llTutorial = (LinearLayout) bindings[4];
        this.tvOk = (TextView) bindings[5];
        this.tvOriginal = (TextView) bindings[6];
        this.tvTranslated = (TextView) bindings[7];
        this.tvLanguageDes = (TextView) bindings[8];
        this.resultView = (ImageTextOverlayView) bindings[9];
        this.llResult = (LinearLayout) bindings[10];
        this.llHome = (LinearLayout) bindings[11];
        this.llContract = (LinearLayout) bindings[12];
        this.llDownload = (LinearLayout) bindings[13];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the runtime can find the binding from the view later.
        setRootTag(root);
        synchronized (this) {
            // Written under the same lock that hasPendingBindings reads, so a pass reads as
            // pending until the first executeBindings.
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only clears the pending mark.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Holding the lock here means a write made by the constructor or executeBindings on
            // another thread is seen.
            return mDirtyFlags != 0L;
        }
    }
}
