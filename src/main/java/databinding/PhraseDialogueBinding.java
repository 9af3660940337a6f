/*
 * Hand-written view binding for phrase_dialogue_activity. inflate creates the layout without a
 * parent, and the constructor finds the back icon, phrase list, ad container and included shimmer
 * placeholder once, keeping them in public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.LayoutShimmerNativeBinding;
import com.eztg.all.translator.R;

/**
 * The views of phrase_dialogue_activity (the phrase categories), looked up once.
 */
public final class PhraseDialogueBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final RecyclerView rcvPhrase;
    public final FrameLayout ads;
    public final LayoutShimmerNativeBinding shimmerNative;

    private PhraseDialogueBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.ivBack);
        rcvPhrase = rootView.findViewById(R.id.rcvPhrase);
        ads = rootView.findViewById(R.id.ads);
        // The shimmer is an included layout. Its root is found by id and bound to its own
        // LayoutShimmerNativeBinding, so callers reach its inner views through shimmerNative.
        shimmerNative = LayoutShimmerNativeBinding.bind(rootView.findViewById(R.id.shimmerNative));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhraseDialogueBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.phrase_dialogue_activity, null, false);
        return new PhraseDialogueBinding((LinearLayout) root);
    }
}
