package favorites;

import android.content.Context;

import actions.IndexedAction;

import com.valvivia.translateapp.domain.models.History;
import com.valvivia.translateapp.ui.favorite.FavoriteActivity;

import java.util.ArrayList;

public final class FavoriteAdapter extends HistoryAdapter {
    public final FavoriteActivity activity;

    public FavoriteAdapter(FavoriteActivity activity, Context context, ArrayList<History> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public final void onItemClick(History item) {
        activity.favoriteStore.execute(false,new IndexedAction(10, this, item));
    }
}
