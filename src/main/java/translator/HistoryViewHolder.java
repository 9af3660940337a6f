/*
 * Caches a history row's input and result views and attaches two HistoryClickListener objects.
 * Mode 0 on the whole row opens the item, and mode 1 on the more icon opens its menu.
 */
package translator;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.eztg.all.translator.R;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView inputText;
    public final TextView resultText;

    public final HistoryAdapter adapter;

    public HistoryViewHolder(HistoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        inputText = view.findViewById(R.id.tv_input);
        resultText = view.findViewById(R.id.tv_result);
        AppCompatImageView imageView = view.findViewById(R.id.iv_more);

        // The listeners hold this holder rather than a position, so they look up the row's
        // position when tapped.
        view.setOnClickListener(new HistoryClickListener(this, 0));
        imageView.setOnClickListener(new HistoryClickListener(this, 1));
    }
}
