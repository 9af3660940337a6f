/*
 * RecyclerView adapter over a mutable list of History entries; each row is inflated from the
 * favorite item layout and shows the entry's input and result text. Rows are wrapped in
 * HistoryViewHolder, whose click listeners read this adapter's items and call onItemClick, which
 * subclasses supply.
 */
package favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.domain.models.History;

import java.util.ArrayList;

public abstract class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Click listeners remove entries from this list directly, so it is the same list that
     * getItemCount counts and onBindViewHolder reads.
     */
    public ArrayList<History> items;
    public HistoryAdapter(Context context, ArrayList<History> historyList) {
        super();
        this.context = context;
        this.items = historyList;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns HistoryViewHolder instances.
        HistoryViewHolder myHolder = (HistoryViewHolder) holder;
        History curHistory = items.get(position);

        myHolder.inputText.setText(curHistory.getInput());
        String displayString;

        displayString = curHistory.getResult();
        myHolder.resultText.setText(displayString);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = inflater.inflate(R.layout.item_favorite,parent,false);
        return new HistoryViewHolder(this,v);
    }

    public abstract void onItemClick(History item);
}
