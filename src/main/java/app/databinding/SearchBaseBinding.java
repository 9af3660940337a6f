package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvivia.translateapp.base.collection.CollectionView;

import binding.DataBinding;

public abstract class SearchBaseBinding extends DataBinding {

    /**
     * Stores the search screen views as given. shimmerLayout may be null: SearchBinding passes
     * null when index 2 holds no view. The two CollectionView parameters are told apart only by
     * their position.
     */
    public SearchBaseBinding(Object component, View root, CollectionView recentWordsView, CollectionView suggestView, EditText searchInput, FrameLayout searchContainer, ImageView clearIcon, ImageView searchIcon, FrameLayout toolbar, androidx.datastore.preferences.protobuf.t_2 shimmerLayout, TextView deleteAllText) {
        super(root, 0, component);
        this.recentWordsView = recentWordsView;
        this.suggestView = suggestView;
        this.searchInput = searchInput;
        this.searchContainer = searchContainer;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.toolbar = toolbar;
        this.shimmerLayout = shimmerLayout;
        this.deleteAllText = deleteAllText;
    }

    public final CollectionView recentWordsView;
    public final CollectionView suggestView;
    public final EditText searchInput;
    public final FrameLayout searchContainer;
    public final ImageView clearIcon;
    public final ImageView searchIcon;
    public final FrameLayout toolbar;
    public final androidx.datastore.preferences.protobuf.t_2 shimmerLayout;
    public final TextView deleteAllText;
}
