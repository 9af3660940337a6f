/*
 * Shows a list of Dictionary entries as item_dictionary rows in a RecyclerView and leaves the
 * translate action to subclasses. Each row's DictionaryViewHolder keeps this adapter, so its
 * button can call translate with the entry at the row's current position. A subclass that stores
 * the translation on the entry and redraws that row gets it shown by onBindViewHolder.
 */
package dictionary;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.domain.models.Dictionary;

import java.util.List;

public abstract class DictionaryAdapter extends RecyclerView.Adapter {

    /**
     * Stored as passed in, without a copy, so items added or removed by the caller appear here
     * once the adapter is notified.
     */
    public final List items;
    public final Context context;

    public DictionaryAdapter(Context context, List<Dictionary> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dictionary, parent, false);
        return new DictionaryViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DictionaryViewHolder dictionaryViewHolder = (DictionaryViewHolder) viewHolder;
        Dictionary dictionary = (Dictionary) items.get(position);

        dictionaryViewHolder.definitionText.setText(dictionary.getDefinition());
        dictionaryViewHolder.wordText.setText(dictionary.getWord());
        dictionaryViewHolder.exampleText.setText(dictionary.getExample());
        // The author and the two vote counts are joined into one line, rebuilt on every bind.
        dictionaryViewHolder.authorText.setText(
                "by " + dictionary.getAuthor() +
                        " \uD83D\uDC4D " + dictionary.getThumbsUp() +
                        "  \uD83D\uDC4E " + dictionary.getThumbsDown()
        );

        // An entry with no translation hides the translation view. GONE is used instead of
        // INVISIBLE so the view takes no space, and the VISIBLE branch restores it on a recycled
        // row that had hidden it.
        if (TextUtils.isEmpty(dictionary.getDefinitionTrans())) {
            dictionaryViewHolder.translationText.setVisibility(View.GONE);
        } else {
            dictionaryViewHolder.translationText.setVisibility(View.VISIBLE);
            dictionaryViewHolder.translationText.setText(dictionary.getDefinitionTrans());
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public abstract void translate(int position, Dictionary dictionary);
}
