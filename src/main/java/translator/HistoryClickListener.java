package translator;

import android.view.View;

import com.valvivia.translateapp.domain.models.History;

/**
 * Mode 0 handles a tap on the whole row, and any other mode handles the more icon.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final HistoryViewHolder holder;

    public HistoryClickListener(HistoryViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so the item matches where the row sits now, not
        // where it was bound; a row being removed has none, and its taps do nothing.
        if (holder.getAdapterPosition() == -1) {
            return;
        }
        switch (mode) {
            case 0: {
                HistoryViewHolder holder = this.holder;
                holder.getAdapterPosition();
                holder.adapter.onItemClick((History) holder.adapter.items.get(holder.getAdapterPosition()));
                return;
            }
            default: {
                HistoryViewHolder holder = this.holder;
                holder.adapter.showMenu(view, holder.getAdapterPosition(), (History) holder.adapter.items.get(holder.getAdapterPosition()));
                return;
            }
        }
    }
}
