package language;

import android.database.Cursor;
import android.widget.Filter;

import com.valvivia.translateapp.domain.models.TransLanguage;

import cursor.BaseCursorSource;
import cursor.CursorSource;
import app.support.LanguagePrefs;

import java.util.ArrayList;

/**
 * One filter class serves two owners. The mode set by the constructor decides how owner is cast,
 * so the owner type must match the mode.
 */
public final class LanguageFilter extends Filter {
   // 0 filters a language adapter, 1 queries a cursor source
   public final int mode;
   public Object owner;

   /**
    * Cursor mode; owner must be set to a CursorSource before the first filter runs.
    */
   public LanguageFilter() {
      this.mode = 1;
   }

   public CharSequence convertResultToString(Object result) {
      switch (mode) {
         case 1:
            return ((CursorSource) owner).convertToString((Cursor) result);
         default:
            return super.convertResultToString(result);
      }
   }

   /**
    * Android runs this on a worker thread and passes the result to publishResults on the UI
    * thread.
    */
   public Filter.FilterResults performFiltering(CharSequence constraint) {
      switch (mode) {
         case 0: {
            String query = constraint.toString();
            BaseLanguageAdapter adapter = (BaseLanguageAdapter) owner;
            // An empty query restores the full list.
            if (query.isEmpty()) {
               adapter.filteredLanguages = adapter.allLanguages;
            } else {
               ArrayList matchedList = new ArrayList();

               // A language matches if its code, name or localized name contains the query,
               // ignoring case. For example, "en" matches code "en".
               for (TransLanguage lang : (ArrayList<TransLanguage>) adapter.allLanguages) {
                  String localizedName = LanguagePrefs.getDisplayName(lang.getLanguageCode());

                  if (lang.getLanguageCode().toLowerCase().contains(query.toLowerCase())
                        || lang.getLanguageName().toLowerCase().contains(query.toLowerCase())
                        || localizedName.toLowerCase().contains(query.toLowerCase())) {
                     matchedList.add(lang);
                  }
               }

               adapter.filteredLanguages = matchedList;
               // When nothing matches, the full list is shown instead of an empty one.
               if (matchedList.isEmpty()) {
                  adapter.filteredLanguages = adapter.allLanguages;
               }
            }

            Filter.FilterResults results = new Filter.FilterResults();
            results.values = adapter.filteredLanguages;
            return results;
         }
         default: {
            // A null cursor yields zero results and leaves the current cursor in place.
            Cursor cursor = ((CursorSource) owner).runQuery(constraint);
            Filter.FilterResults results = new Filter.FilterResults();
            if (cursor != null) {
               results.count = cursor.getCount();
               results.values = cursor;
            } else {
               results.count = 0;
               results.values = null;
            }
            return results;
         }
      }
   }

   public void publishResults(CharSequence constraint, Filter.FilterResults results) {
      switch (mode) {
         case 0: {
            ArrayList filteredList = (ArrayList) results.values;
            BaseLanguageAdapter adapter = (BaseLanguageAdapter) owner;
            adapter.filteredLanguages = filteredList;
            try {
               adapter.notifyDataSetChanged();
            } catch (Exception ignored) {
            }
            return;
         }
         default: {
            CursorSource source = (CursorSource) owner;
            Cursor oldCursor = ((BaseCursorSource) source).cursor;
            Object newValues = results.values;
            // Only swap on a new, non-null cursor; re-publishing the current one changes nothing.
            if (newValues != null && newValues != oldCursor) {
               source.changeCursor((Cursor) newValues);
            }
            return;
         }
      }
   }

   public LanguageFilter(BaseLanguageAdapter adapter) {
      this.mode = 0;
      this.owner = adapter;
   }
}
