/*
 * Runs the search of a BaseLanguageAdapter. performFiltering builds the matching list on the
 * filter's worker thread. publishResults then, on the UI thread, installs that list as the
 * adapter's filteredLanguages and refreshes the rows. Only mode 0 does anything; other modes
 * return empty results and change nothing.
 */
package language;

import android.widget.Filter;

import com.valvivia.translateapp.domain.models.TransLanguage;

import app.support.LanguagePrefs;

import java.util.ArrayList;

/**
 * The search filter of the old language picker over a BaseLanguageAdapter.
 */
public final class LanguageFilter extends Filter {
   // 0 filters a language adapter
   public final int mode;
   public Object owner;

   public Filter.FilterResults performFiltering(CharSequence constraint) {
      switch (mode) {
         case 0: {
            // An empty query shows the full list.
            String query = constraint.toString();
            BaseLanguageAdapter adapter = (BaseLanguageAdapter) owner;
            Object resultList;
            if (query.isEmpty()) {
               resultList = adapter.allLanguages;
            } else {
               ArrayList matchedList = new ArrayList();

               for (TransLanguage lang : (ArrayList<TransLanguage>) adapter.allLanguages) {
                  String localizedName = LanguagePrefs.getDisplayName(lang.getLanguageCode());

                  // A language matches if the query, ignoring case, occurs in its code, its name
                  // or its LanguagePrefs display name. For example, "en" matches the code "en" and
                  // any name containing "en".
                  if (lang.getLanguageCode().toLowerCase().contains(query.toLowerCase())
                        || lang.getLanguageName().toLowerCase().contains(query.toLowerCase())
                        || localizedName.toLowerCase().contains(query.toLowerCase())) {
                     matchedList.add(lang);
                  }
               }

               resultList = matchedList;
               // When nothing matches, the full list is shown instead of an empty one.
               if (matchedList.isEmpty()) {
                  resultList = adapter.allLanguages;
               }
            }

            Filter.FilterResults results = new Filter.FilterResults();
            results.values = resultList;
            return results;
         }
         default:
            return new Filter.FilterResults();
      }
   }

   public void publishResults(CharSequence constraint, Filter.FilterResults results) {
      switch (mode) {
         case 0: {
            ArrayList filteredList = (ArrayList) results.values;
            BaseLanguageAdapter adapter = (BaseLanguageAdapter) owner;
            adapter.filteredLanguages = filteredList;
            // A failure while refreshing is ignored, and filteredLanguages has already been
            // replaced by then.
            try {
               adapter.notifyDataSetChanged();
            } catch (Exception ignored) {
            }
            return;
         }
         default:
            return;
      }
   }

   public LanguageFilter(BaseLanguageAdapter adapter) {
      this.mode = 0;
      this.owner = adapter;
   }
}
