/*
 * Holds the translator screen's views and the nested binding of its native-ad shimmer. Unlike the
 * sibling bindings, the private constructor does the lookups itself. bind only casts the root and
 * constructs, and inflate builds the view tree first and then calls bind. Every lookup goes
 * through find, so the first missing id stops construction with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eztg.all.translator.R;

/**
 * Binding for the text translator screen (layout translator): the language bar, the input row
 * with its voice, camera and paste buttons, the history list and the native-ad frame.
 */
public final class TranslatorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFavorite;
    @NonNull
    public final LinearLayout btFrom;
    @NonNull
    public final TextView tvFrom;
    @NonNull
    public final ImageView btSwitchLanguage;
    @NonNull
    public final LinearLayout btTo;
    @NonNull
    public final TextView tvTo;
    @NonNull
    public final TextView tvInput;
    @NonNull
    public final ImageView btVoiceInput;
    @NonNull
    public final ImageView btCameraInput;
    @NonNull
    public final ImageView btPaste;
    @NonNull
    public final TextView titleHistory;
    @NonNull
    public final TextView tvDeleteAll;
    @NonNull
    public final RecyclerView rcvHistory;
    @NonNull
    public final FrameLayout ads;
    @NonNull
    public final LayoutShimmerNativeBinding shimmerNative;

    /**
     * Lookups run in field order, so the first absent id in this sequence is the one reported, and
     * the shimmer is wrapped last.
     */
    private TranslatorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = find(rootView, R.id.ivBack);
        this.ivFavorite = find(rootView, R.id.ivFavorite);
        this.btFrom = find(rootView, R.id.btFrom);
        this.tvFrom = find(rootView, R.id.tvFrom);
        this.btSwitchLanguage = find(rootView, R.id.btSwitchLanguage);
        this.btTo = find(rootView, R.id.btTo);
        this.tvTo = find(rootView, R.id.tvTo);
        this.tvInput = find(rootView, R.id.tvInput);
        this.btVoiceInput = find(rootView, R.id.btVoiceInput);
        this.btCameraInput = find(rootView, R.id.btCameraInput);
        this.btPaste = find(rootView, R.id.btPaste);
        this.titleHistory = find(rootView, R.id.titleHistory);
        this.tvDeleteAll = find(rootView, R.id.tvDeleteAll);
        this.rcvHistory = find(rootView, R.id.rcvHistory);
        this.ads = find(rootView, R.id.ads);
        // The included layout's root is found by the include's id and handed to
        // LayoutShimmerNativeBinding.bind, which wraps the shimmer's views in their own binding.
        this.shimmerNative = LayoutShimmerNativeBinding.bind(find(rootView, R.id.shimmerNative));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TranslatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from XML have nothing to be resolved against,
        // so the returned root carries none until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TranslatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so the returned view is the translator root rather than the
        // parent; attaching happens only through the addView below.
        View root = inflater.inflate(R.layout.translator, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TranslatorBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException for a non-LinearLayout root before any child lookup
        // runs.
        return new TranslatorBinding((LinearLayout) rootView);
    }

    /**
     * Generic, so each field assignment in the constructor needs no cast of its own.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
