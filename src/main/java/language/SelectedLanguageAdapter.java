/*
 * BaseLanguageAdapter for LanguageActivity: a chosen language is stored in the activity's
 * selectedLanguage and all rows are redrawn. selectedCode is not changed here, so the check mark
 * follows selectedCode only as it was given or set separately.
 */
package language;

import android.content.Context;

import com.valvivia.translateapp.domain.models.TransLanguage;
import com.valvivia.translateapp.ui.language.LanguageActivity;

import java.util.ArrayList;

public final class SelectedLanguageAdapter extends BaseLanguageAdapter {
   public final LanguageActivity activity;

   public SelectedLanguageAdapter(LanguageActivity activity, Context context, ArrayList languages, String selectedCode) {
      super(context, languages, selectedCode);
      this.activity = activity;
   }

   @Override
   public void onLanguageSelected(TransLanguage language) {
      try {
         this.activity.selectedLanguage = language;
         this.notifyDataSetChanged();
      } catch (Exception ignored) {
         ;
      }
   }
}
