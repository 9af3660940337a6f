/*
 * Holds the views of a search screen as final fields: two CollectionViews for recent words and
 * suggestions, the search input and its container, two icons, a toolbar, a nested shimmer binding
 * and a delete-all text. A subclass passes them once through the constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvivia.translateapp.base.collection.CollectionView;


public abstract class SearchBaseBinding extends ViewDataBinding {

    public SearchBaseBinding(Object component, View root, CollectionView recentWordsView, CollectionView suggestView, EditText searchInput, FrameLayout searchContainer, ImageView clearIcon, ImageView searchIcon, FrameLayout toolbar, LayoutShimmerNativeBinding shimmerLayout, TextView deleteAllText) {
        super(root, 0, component);
        this.recentWordsView = recentWordsView;
        this.cvSuggest = suggestView;
        this.searchInput = searchInput;
        this.searchContainer = searchContainer;
        // The parameter named clearIcon is stored in ivBack and searchIcon in ivClear, so callers
        // pass the back icon as the seventh argument and the clear icon as the eighth.
        this.ivBack = clearIcon;
        this.ivClear = searchIcon;
        this.toolbar = toolbar;
        // shimmerLayout can be null; SearchBinding passes null when the shimmer view is missing.
        this.shimmerLayout = shimmerLayout;
        this.tvDeleteAll = deleteAllText;
    }

    public final CollectionView recentWordsView;
    public final CollectionView cvSuggest;
    public final EditText searchInput;
    public final FrameLayout searchContainer;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final FrameLayout toolbar;
    public final LayoutShimmerNativeBinding shimmerLayout;
    public final TextView tvDeleteAll;
}
