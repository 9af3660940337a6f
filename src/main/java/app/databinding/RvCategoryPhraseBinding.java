/*
 * Holds one category row's picture and name views for a list. inflate builds the row from its
 * layout without attaching it, optionally adds it to the parent itself, and then delegates to
 * bind. bind looks up both children and throws if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eztg.all.translator.R;

/**
 * Binding for rv_category_phrase: one phrase category, its picture and its name.
 */
public final class RvCategoryPhraseBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivPhrase;
    @NonNull
    public final TextView tvName;

    private RvCategoryPhraseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhrase,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivPhrase = ivPhrase;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvCategoryPhraseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false even when attaching, so the inflater returns the row
        // rather than the parent; the addView below does the attaching.
        View root = inflater.inflate(R.layout.rv_category_phrase, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvCategoryPhraseBinding bind(@NonNull View rootView) {
        ImageView ivPhrase = ViewBindings.findChildViewById(rootView, R.id.ivPhrase);
        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
        if (ivPhrase == null || tvName == null) {
            // When both views are missing, only ivPhrase is named, because it is tested first.
            int missing = ivPhrase == null ? R.id.ivPhrase : R.id.tvName;
            String name = rootView.getResources().getResourceName(missing);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        // Throws ClassCastException if the root is not a LinearLayout, after both children have
        // been found.
        return new RvCategoryPhraseBinding((LinearLayout) rootView, ivPhrase, tvName);
    }
}
