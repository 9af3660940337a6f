/*
 * Shows History entries as item_history rows, each with the input text and its result. Every
 * HistoryViewHolder keeps this adapter. When a row is tapped, the holder reads items at its
 * current position and calls onItemClick or showMenu, which subclasses define.
 */
package translator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.domain.models.History;

import java.util.ArrayList;

public abstract class HistoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Not final, so the list can be replaced. Rows read it both at bind time and at click time, so
     * the adapter must be notified whenever it changes.
     */
    public ArrayList items;

    public HistoryAdapter(Context context, ArrayList<History> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        History item = (History) items.get(position);
        viewHolder.inputText.setText(item.getInput());
        viewHolder.resultText.setText(item.getResult());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public abstract void onItemClick(History history);

    public abstract void showMenu(View view, int position, History history);
}
