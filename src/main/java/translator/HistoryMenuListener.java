/*
 * Handles choices from a history row's popup menu by item id, using the History and position
 * captured when the menu opened. Id 1 saves the entry's texts and language codes as a favorite. Id
 * 2 deletes the entry from the store and from the list. Id 3 clears all saved history and rebuilds
 * the list.
 */
package translator;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.valvivia.translateapp.domain.models.History;
import com.valvivia.translateapp.ui.text_translate.TranslatorActivity;

import app.support.FavoriteStore;
import app.support.HistoryStore;

public final class HistoryMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final TranslatorHistoryAdapter adapter;
    public final History item;
    public final int position;

    public HistoryMenuListener(TranslatorHistoryAdapter adapter, History history, int position) {
        this.adapter = adapter;
        this.item = history;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == 1) {
            FavoriteStore.add(this.item.getInput(), this.item.getResult(), this.item.getFromCode(), this.item.getToCode());
        } else if (item.getItemId() == 2) {
            HistoryStore.remove(this.item);
            // Removing from the adapter's list before calling notifyItemRemoved keeps the
            // RecyclerView's count in line with items while the removal animates.
            this.adapter.items.remove(this.position);
            this.adapter.notifyItemRemoved(this.position);
            TranslatorActivity activity = this.adapter.activity;
            // The history heading is hidden once the last entry is gone and shown again otherwise.
            if (this.adapter.items.size() == 0) {
                activity.binding.titleHistory.setVisibility(View.GONE);
            } else {
                activity.binding.titleHistory.setVisibility(View.VISIBLE);
            }
        } else if (item.getItemId() == 3) {
            // Wipes every key in the history preferences, then refreshHistory rebuilds the list
            // from them.
            HistoryStore.preferences.edit().clear().apply();
            this.adapter.activity.refreshHistory();
        }
        // Returning false reports the menu click as not consumed.
        return false;
    }
}
