package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eztg.all.translator.R;

/**
 * The views of one rv_category_phrase cell (a phrase category: its picture and name).
 */
public final class RvCategoryPhraseBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivPhrase;
    public final TextView tvName;

    private RvCategoryPhraseBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivPhrase = rootView.findViewById(R.id.iv_phrase);
        tvName = rootView.findViewById(R.id.tv_name);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvCategoryPhraseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rv_category_phrase, parent, attachToParent);
        return new RvCategoryPhraseBinding((LinearLayout) root);
    }
}
