/*
 * Wraps an inflated rating layout whose root must be a LinearLayout, and keeps direct references
 * to its retake and send labels and to five rating rows, each made of a container, an icon and a
 * label. bind is the only way to build one. It looks up every child once through find, which fails
 * on the first id it cannot locate, then passes all seventeen views plus the root to the private
 * constructor. getRoot returns that same root. There is no inflate method here, so callers inflate
 * the layout themselves before calling bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eztg.all.translator.R;

/**
 * Binding for rate_detect_object_view: five rating options (a row each with an icon and a label),
 * and the retake and send actions.
 */
public final class RateDetectObjectBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvRetakeThePhoto;
    /**
     * The numeral in each field name is the only link between a row's container, icon and label;
     * nothing in this class groups the three.
     */
    @NonNull
    public final LinearLayout llRate1;
    @NonNull
    public final ImageView ivRate1;
    @NonNull
    public final TextView tvRate1;
    @NonNull
    public final LinearLayout llRate2;
    @NonNull
    public final ImageView ivRate2;
    @NonNull
    public final TextView tvRate2;
    @NonNull
    public final LinearLayout llRate3;
    @NonNull
    public final ImageView ivRate3;
    @NonNull
    public final TextView tvRate3;
    @NonNull
    public final LinearLayout llRate4;
    @NonNull
    public final ImageView ivRate4;
    @NonNull
    public final TextView tvRate4;
    @NonNull
    public final LinearLayout llRate5;
    @NonNull
    public final ImageView ivRate5;
    @NonNull
    public final TextView tvRate5;
    @NonNull
    public final TextView tvSend;

    /**
     * Private, so every instance comes from bind, where each argument has already been found.
     */
    private RateDetectObjectBinding(@NonNull LinearLayout rootView, @NonNull TextView
            tvRetakeThePhoto, @NonNull LinearLayout llRate1, @NonNull ImageView ivRate1, @NonNull TextView
            tvRate1, @NonNull LinearLayout llRate2, @NonNull ImageView ivRate2, @NonNull TextView tvRate2,
            @NonNull LinearLayout llRate3, @NonNull ImageView ivRate3, @NonNull TextView tvRate3, @NonNull
            LinearLayout llRate4, @NonNull ImageView ivRate4, @NonNull TextView tvRate4, @NonNull
            LinearLayout llRate5, @NonNull ImageView ivRate5, @NonNull TextView tvRate5, @NonNull TextView
            tvSend) {
        this.rootView = rootView;
        this.tvRetakeThePhoto = tvRetakeThePhoto;
        this.llRate1 = llRate1;
        this.ivRate1 = ivRate1;
        this.tvRate1 = tvRate1;
        this.llRate2 = llRate2;
        this.ivRate2 = ivRate2;
        this.tvRate2 = tvRate2;
        this.llRate3 = llRate3;
        this.ivRate3 = ivRate3;
        this.tvRate3 = tvRate3;
        this.llRate4 = llRate4;
        this.ivRate4 = ivRate4;
        this.tvRate4 = tvRate4;
        this.llRate5 = llRate5;
        this.ivRate5 = ivRate5;
        this.tvRate5 = tvRate5;
        this.tvSend = tvSend;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Finds the views under rootView; a missing id is reported by name. */
    @NonNull
    public static RateDetectObjectBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so when several ids are missing the exception names the
        // first one in this sequence, tvRetakeThePhoto before any rate row.
        TextView tvRetakeThePhoto = find(rootView, R.id.tvRetakeThePhoto);
        LinearLayout llRate1 = find(rootView, R.id.llRate1);
        ImageView ivRate1 = find(rootView, R.id.ivRate1);
        TextView tvRate1 = find(rootView, R.id.tvRate1);
        LinearLayout llRate2 = find(rootView, R.id.llRate2);
        ImageView ivRate2 = find(rootView, R.id.ivRate2);
        TextView tvRate2 = find(rootView, R.id.tvRate2);
        LinearLayout llRate3 = find(rootView, R.id.llRate3);
        ImageView ivRate3 = find(rootView, R.id.ivRate3);
        TextView tvRate3 = find(rootView, R.id.tvRate3);
        LinearLayout llRate4 = find(rootView, R.id.llRate4);
        ImageView ivRate4 = find(rootView, R.id.ivRate4);
        TextView tvRate4 = find(rootView, R.id.tvRate4);
        LinearLayout llRate5 = find(rootView, R.id.llRate5);
        ImageView ivRate5 = find(rootView, R.id.ivRate5);
        TextView tvRate5 = find(rootView, R.id.tvRate5);
        TextView tvSend = find(rootView, R.id.tvSend);
        // Every child lookup runs before this cast, so a missing child is reported before a root
        // that is not a LinearLayout raises ClassCastException.
        return new RateDetectObjectBinding((LinearLayout) rootView, tvRetakeThePhoto, llRate1,
                ivRate1, tvRate1, llRate2, ivRate2, tvRate2, llRate3, ivRate3, tvRate3, llRate4, ivRate4,
                tvRate4, llRate5, ivRate5, tvRate5, tvSend);
    }

    /**
     * The generic return lets each call site assign to its own view type without writing a cast.
     * The type is not checked here, so a view of another class under the id fails with
     * ClassCastException at the caller's assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/entry name so the message
            // says which view is absent.
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
