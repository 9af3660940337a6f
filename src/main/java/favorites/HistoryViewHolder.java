/*
 * Keeps one row's input and result text views and wires two click listeners: the whole row uses
 * code 0 and the favorite icon uses code 1, both handled by ItemClickListener.
 */
package favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eztg.all.translator.R;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final HistoryAdapter adapter;
    public final TextView inputText;
    public final TextView resultText;
    public HistoryViewHolder(HistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // get the reference of item view's
        inputText = itemView.findViewById(R.id.tv_input);
        resultText = itemView.findViewById(R.id.tv_result);
        // The icon is looked up only to attach its listener; no reference to it is kept.
        ImageView imgFav = itemView.findViewById(R.id.img_favorite);
        itemView.setOnClickListener(new ItemClickListener(this,0));
        imgFav.setOnClickListener(new ItemClickListener(this,1));
    }
}
