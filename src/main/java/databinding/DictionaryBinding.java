/*
 * Hand-written view binding for dictionary_activity. inflate builds the layout detached, the
 * private constructor looks up each view once by id and keeps it in a public final field, and
 * getRoot returns the root to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eztg.all.translator.R;

/**
 * The views of dictionary_activity (the old dictionary's search), looked up once.
 */
public final class DictionaryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final EditText edtSearch;
    public final ImageView clearIcon;
    public final ProgressBar progressBar;
    public final RecyclerView rcvSuggest;

    private DictionaryBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.ivBack);
        edtSearch = rootView.findViewById(R.id.edtSearch);
        // The field name differs from its id: clearIcon holds R.id.ivClear.
        clearIcon = rootView.findViewById(R.id.ivClear);
        progressBar = rootView.findViewById(R.id.progressBar);
        rcvSuggest = rootView.findViewById(R.id.rcvSuggest);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DictionaryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_width and layout_height get no LayoutParams until
        // something attaches it.
        View root = inflater.inflate(R.layout.dictionary_activity, null, false);
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new DictionaryBinding((LinearLayout) root);
    }
}
