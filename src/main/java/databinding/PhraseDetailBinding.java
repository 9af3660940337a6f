/*
 * Hand-written view binding for phrase_detail_activity. inflate makes the layout unattached, and
 * the private constructor looks up the back icon, title, language row, its label and the phrase
 * list once by id, keeping them in public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eztg.all.translator.R;

/**
 * The views of phrase_detail_activity (one category's phrases and the "translate to" language),
 * looked up once.
 */
public final class PhraseDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final LinearLayout llLanguage;
    public final TextView tvLanguage;
    public final RecyclerView rcvPhrase;

    private PhraseDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.ivBack);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        llLanguage = rootView.findViewById(R.id.llLanguage);
        tvLanguage = rootView.findViewById(R.id.tvLanguage);
        rcvPhrase = rootView.findViewById(R.id.rcvPhrase);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhraseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout parameters apply only once a caller
        // attaches it.
        View root = inflater.inflate(R.layout.phrase_detail_activity, null, false);
        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new PhraseDetailBinding((LinearLayout) root);
    }
}
