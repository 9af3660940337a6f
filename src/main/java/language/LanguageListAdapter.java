/*
 * Lists Languages items with an icon and a name. It highlights the row at selectedPosition and
 * shows a recommend badge on the item whose key matches the saved device language. Each bind
 * attaches a fresh click listener that carries that row's position. Selection is tracked by
 * position, so it refers to the order of the list as given.
 */
package language;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.App;
import com.valvivia.translateapp.domain.models.Languages;

import java.util.ArrayList;
import java.util.Objects;

import ads.interstitial.AppDatabaseHolder;

public final class LanguageListAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final ArrayList languages;
   public final LanguageItemListener listener;
   /**
    * -1 means no row is selected, so no position matches and every row gets the default
    * background.
    */
   public int selectedPosition = -1;

   public LanguageListAdapter(Context context, ArrayList<Languages> languages, LanguageItemListener listener) {
      this.context = context;
      this.languages = languages;
      this.listener = listener;
      new GestureDetector(context, new TapConsumingListener());
   }

   public int getItemCount() {
      return this.languages.size();
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      LanguageItemHolder language_item_holder = (LanguageItemHolder) holder;
      // The stored device language is read from preferences on every bind, so a change shows the
      // next time rows are bound.
      String recommendLanguage = AppDatabaseHolder.getInstance(App.instance).prefs.getString("KEY_LANGUAGE_DEVICE", "");
      if (Objects.equals(((Languages) this.languages.get(position)).getKey(), recommendLanguage)) {
         language_item_holder.recommendBadge.setVisibility(View.VISIBLE);
      } else {
         language_item_holder.recommendBadge.setVisibility(View.GONE);
      }

      language_item_holder.iconView.setImageResource(((Languages) this.languages.get(position)).getImg());
      String name = ((Languages) this.languages.get(position)).getName();
      language_item_holder.nameView.setText(name);
      Log.d("zzz", "onBindViewHolder: " + position + " " + this.selectedPosition);
      int selected_position = this.selectedPosition;
      Context context;
      View language_row;
      // Both branches set the background, because a recycled row would otherwise keep a previous
      // row's highlight.
      if (position == selected_position) {
         language_row = language_item_holder.languageRow;
         context = this.context;
         language_row.setBackground(context.getDrawable(R.drawable.bg_language_select));
      } else {
         language_row = language_item_holder.languageRow;
         context = this.context;
         language_row.setBackground(context.getDrawable(R.drawable.bg_language_df));
      }

      // The listener is replaced on each bind, so the position it captures matches the row's
      // current content.
      language_item_holder.languageRow.setOnClickListener(new MultiClickListener(position, 0,this));
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.rcv_language, parent, false);
      return new LanguageItemHolder(this, view);
   }
}
