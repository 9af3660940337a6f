/*
 * Looks up a dictionary row's four text views, its translation view and its translate button once,
 * so binding only has to set text. It wires the button to the owning adapter's translate method.
 */
package dictionary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.domain.models.Dictionary;

public final class DictionaryViewHolder extends RecyclerView.ViewHolder {
    public final TextView definitionText;
    public final TextView translationText;
    public final TextView authorText;
    public final TextView exampleText;
    public final TextView wordText;
    public final View translateButton;

    public final DictionaryAdapter adapter;

    public DictionaryViewHolder(DictionaryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        definitionText = view.findViewById(R.id.tv_definition);
        translationText = view.findViewById(R.id.tv_definition2);
        authorText = view.findViewById(R.id.tv_author);
        exampleText = view.findViewById(R.id.tv_example);
        wordText = view.findViewById(R.id.tv_word);
        translateButton = view.findViewById(R.id.bt_translate);

        // The position is read when the button is tapped, not when the row was bound. The entry
        // passed therefore matches where the row sits after inserts or removals above it.
        translateButton.setOnClickListener(v -> adapter.translate(getAdapterPosition(), (Dictionary) adapter.items.get(getAdapterPosition())));
    }
}
