/*
 * Callback for a chosen Languages item and the position it was chosen at.
 */
package language;

import com.valvivia.translateapp.domain.models.Languages;

public interface LanguageItemListener {
   void onItemSelected(int position, Languages language);
}
