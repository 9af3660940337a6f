/*
 * Favorites list adapter: tapping an item asks the activity's interstitial manager to show an ad
 * and then run a translator action built from code 10, this adapter and the tapped item.
 */
package favorites;

import android.content.Context;

import app.ui.actions.TranslatorAction;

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
        activity.interstitialManager.showAdThen(false, new TranslatorAction(10, this, item));
    }
}
