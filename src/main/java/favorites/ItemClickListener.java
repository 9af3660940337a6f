/*
 * Handles clicks on a history row by code: 0 hands the clicked entry to the adapter's onItemClick,
 * and any other code deletes the entry's stored preference and removes it from the list.
 */
package favorites;

import android.view.View;

import com.valvivia.translateapp.domain.models.History;

import app.support.FavoriteStore;

public final class ItemClickListener  implements View.OnClickListener {
    public final HistoryViewHolder holder;

    public ItemClickListener(HistoryViewHolder viewHolder, int position){
        this.holder=viewHolder;
        this.position=position;
    }

    /**
     * A click-kind code, not a list position; the row's actual position is read from the holder at
     * click time.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        switch(position) {
            case 0:
                // click into item
                if (holder.getAdapterPosition() > -1) {
                    holder.adapter.onItemClick(holder.adapter.items.get(holder.getAdapterPosition()));
                }
                break;
            default:
                // click image icon
                int itemPosition = holder.getAdapterPosition();
                // getAdapterPosition returns -1 while the row has no adapter position, so such
                // clicks are ignored.
                if (itemPosition > -1) {
                    History item = holder.adapter.items.get(holder.getAdapterPosition());
                    // The key joins input, result, from code and to code with slashes; apply()
                    // commits the removal asynchronously.
                    FavoriteStore.preferences.edit().remove(item.getInput()+"/"+item.getResult()+"/"+item.getFromCode()+"/"+item.getToCode()).apply();
                    holder.adapter.items.remove(item);
                    holder.adapter.notifyItemRemoved(holder.getAdapterPosition());
                }
                break;
        }
    }
}
