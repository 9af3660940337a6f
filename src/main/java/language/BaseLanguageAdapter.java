/*
 * Shows TransLanguage entries in a RecyclerView and marks the one whose code equals selectedCode
 * with a check icon and a highlighted background. filteredLanguages starts as the same list object
 * as allLanguages. LanguageFilter replaces it with its results, so getItemCount and binding follow
 * the current search while allLanguages stays the source. Subclasses supply onLanguageSelected to
 * react to a choice, and rows are built as LanguageViewHolder.
 */
package language;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.domain.models.TransLanguage;

import app.support.LanguagePrefs;

import java.util.ArrayList;

public abstract class BaseLanguageAdapter extends RecyclerView.Adapter {
   public final ArrayList allLanguages;
   public final Context context;
   /**
    * Replaced wholesale by LanguageFilter.publishResults. It can be the very list held in
    * allLanguages, so changing it in place also changes the source.
    */
   public ArrayList filteredLanguages;
   public String selectedCode;

   public BaseLanguageAdapter(Context context, ArrayList<TransLanguage> allLanguages, String selectedCode) {
      this.context = context;
      this.allLanguages = allLanguages;
      this.filteredLanguages = allLanguages;
      this.selectedCode = selectedCode;
   }

   public int getItemCount() {
      return this.filteredLanguages.size();
   }

   public abstract void onLanguageSelected(TransLanguage language);

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      LanguageViewHolder language_holder = (LanguageViewHolder) holder;
      // A position past the current filtered list binds nothing, so the row keeps whatever it last
      // showed.
      if (!this.filteredLanguages.isEmpty() && position < this.filteredLanguages.size()) {
         TransLanguage language = (TransLanguage) this.filteredLanguages.get(position);
         // The "auto" entry shows only its name. Its second text is cleared so a recycled row
         // doesn't keep another language's text.
         if (language.getLanguageCode().equals("auto")) {
            language_holder.nameView.setText(language.getLanguageName());
            language_holder.codeView.setText("");
         } else {
            language_holder.nameView.setText(language.getLanguageName());
            SharedPreferences prefs = LanguagePrefs.preferences;
            // Other rows show, in the second text view, the display name that LanguagePrefs
            // derives from the language code.
            language_holder.codeView.setText(LanguagePrefs.getDisplayName(language.getLanguageCode()));
         }

         // Selection is matched by language code, not position, so it survives filtering. Both
         // branches set every view because rows are recycled. INVISIBLE hides the check but
         // keeps its space.
         if (((TransLanguage) this.filteredLanguages.get(position)).getLanguageCode().equals(this.selectedCode)) {
            language_holder.checkIcon.setVisibility(View.VISIBLE);
            language_holder.rootView.setBackgroundResource(R.drawable.bg_language_select);
         } else {
            language_holder.checkIcon.setVisibility(View.INVISIBLE);
            language_holder.rootView.setBackgroundResource(R.drawable.bg_language_no_select);
         }
      }

   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_language, parent, false);
      return new LanguageViewHolder(this, itemView);
   }
}
