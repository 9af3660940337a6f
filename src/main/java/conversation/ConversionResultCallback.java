/*
 * Turns a finished translation into a ConversionInfo entry and adds it to the fragment's view
 * model. The original text and direction come from the constructor and the translated string from
 * onResult. The language codes come from LanguagePrefs at the moment the result arrives.
 */
package conversation;

import app.translate.ResultCallback;
import com.valvivia.translateapp.domain.models.ConversionInfo;
import com.valvivia.translateapp.domain.models.VOLUMN_TYPE;
import app.support.LanguagePrefs;

public final class ConversionResultCallback implements ResultCallback {

   // 0 for a first-to-second language translation; any other value for the reverse way
   public final int direction;
   public final OppositeConversionFragment fragment;
   public final String text;

   public ConversionResultCallback(OppositeConversionFragment fragment, String text, int direction) {
      this.direction = direction;
      this.fragment = fragment;
      this.text = text;
   }

   @Override
   public final void onResult(Object output) {
      // The output must be a String; anything else throws ClassCastException.
      String translated = (String) output;
      switch (this.direction) {
         case 0: {
            // Set before the entry is added, so the list update that follows can scroll to the new
            // item.
            this.fragment.isMicActive = true;
            ConversionInfo info = new ConversionInfo(
               null,
               text,
               LanguagePrefs.getFromCodeTalk(),
               translated,
               LanguagePrefs.getToCodeTalk(),
               false,
               VOLUMN_TYPE.PREPARE
            );
            this.fragment.getConversionViewModel().addConversion(info);
            return;
         }
         default: {
            this.fragment.isMicActive = true;
            // The reverse direction swaps the two language codes and passes true instead of false;
            // everything else matches case 0.
            ConversionInfo info = new ConversionInfo(
               null,
               text,
               LanguagePrefs.getToCodeTalk(),
               translated,
               LanguagePrefs.getFromCodeTalk(),
               true,
               VOLUMN_TYPE.PREPARE
            );
            this.fragment.getConversionViewModel().addConversion(info);
            return;
         }
      }
   }
}
