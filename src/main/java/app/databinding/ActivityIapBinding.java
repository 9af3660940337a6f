/*
 * Looks up the paywall's views once, when the binding is built, and keeps them as typed fields.
 * The layout binds no variables, so the dirty flags only record that the first, empty pass is
 * still pending. The constructor sets them and calls invalidateAll, executeBindings clears them,
 * and hasPendingBindings reports whether that has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eztg.all.translator.R;

/**
 * Binding for iap_activity: the close button, the weekly, monthly and lifetime plans (each a row
 * to tap, with its price texts) and the privacy, restore and terms links.
 */
public final class ActivityIapBinding extends ViewDataBinding {

    // View id -> index in the mapped bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 of the array holds the root, so the ids start at 1 and mapBindings is asked for
        // 16 slots. A new id needs the next index, a larger count and a cast in the constructor.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.weeklyPrice, 2);
        sViewsWithIds.put(R.id.weeklyPeriod, 3);
        sViewsWithIds.put(R.id.monthlyPrice, 4);
        sViewsWithIds.put(R.id.monthlyPeriod, 5);
        sViewsWithIds.put(R.id.savePercent, 6);
        sViewsWithIds.put(R.id.lifetimeLabel, 7);
        sViewsWithIds.put(R.id.lifetimePrice, 8);
        sViewsWithIds.put(R.id.lifetimeDiscount, 9);
        sViewsWithIds.put(R.id.llWeekly, 10);
        sViewsWithIds.put(R.id.llMonthly, 11);
        sViewsWithIds.put(R.id.llLifetime, 12);
        sViewsWithIds.put(R.id.tvPrivacy, 13);
        sViewsWithIds.put(R.id.tvRestore, 14);
        sViewsWithIds.put(R.id.tvTerms, 15);
    }

    /**
     * Starts with every bit set, and the constructor replaces it with 1 before any pass can run.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView weeklyPrice;
    @NonNull
    public final TextView weeklyPeriod;
    @NonNull
    public final TextView monthlyPrice;
    @NonNull
    public final TextView monthlyPeriod;
    @NonNull
    public final TextView savePercent;
    @NonNull
    public final TextView lifetimeLabel;
    @NonNull
    public final TextView lifetimePrice;
    @NonNull
    public final TextView lifetimeDiscount;
    @NonNull
    public final LinearLayout llWeekly;
    @NonNull
    public final LinearLayout llMonthly;
    @NonNull
    public final LinearLayout llLifetime;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvRestore;
    @NonNull
    public final TextView tvTerms;

    public ActivityIapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 16, sViewsWithIds));
    }

    /**
     * Each cast fails at construction if the layout gives that id a different view type.
     */
    private ActivityIapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.ivClose = (ImageView) bindings[1];
        this.weeklyPrice = (TextView) bindings[2];
        this.weeklyPeriod = (TextView) bindings[3];
        this.monthlyPrice = (TextView) bindings[4];
        this.monthlyPeriod = (TextView) bindings[5];
        this.savePercent = (TextView) bindings[6];
        this.lifetimeLabel = (TextView) bindings[7];
        this.lifetimePrice = (TextView) bindings[8];
        this.lifetimeDiscount = (TextView) bindings[9];
        this.llWeekly = (LinearLayout) bindings[10];
        this.llMonthly = (LinearLayout) bindings[11];
        this.llLifetime = (LinearLayout) bindings[12];
        this.tvPrivacy = (TextView) bindings[13];
        this.tvRestore = (TextView) bindings[14];
        this.tvTerms = (TextView) bindings[15];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The flags are written under the binding's lock, the same lock that executeBindings and
        // hasPendingBindings take.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    /**
     * There is nothing to evaluate, so a pass only clears the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true from construction until the first pass clears the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
