/*
 * Receives recognized speech text and asks the fragment to translate it. The language pair is
 * chosen from LanguagePrefs by direction, and a ConversionResultCallback is attached to record the
 * outcome.
 */
package conversation;

import app.support.LanguagePrefs;
import app.support.SpeechResultListener;

public final class ConversionCallback implements SpeechResultListener {

   // 0 translates from the first language into the second; any other value the reverse way
   public final int direction;
   public final OppositeConversionFragment fragment;

   public ConversionCallback(OppositeConversionFragment fragment, int direction) {
      this.direction = direction;
      this.fragment = fragment;
   }

   @Override
   public final void onSpeechResult(String text) {
      switch (this.direction) {
         case 0: {
            // Language codes are read when the speech result arrives, not when the callback is
            // built.
            String source = LanguagePrefs.getFromCodeTalk();
            String target = LanguagePrefs.getToCodeTalk();
            OppositeConversionFragment fragment = this.fragment;
            fragment.translateText(source, target, text, new ConversionResultCallback(fragment, text, 0));
            return;
         }
         default: {
            // Any nonzero direction swaps source and target and is passed on as 1, so direction 2
            // behaves exactly like 1.
            String source = LanguagePrefs.getToCodeTalk();
            String target = LanguagePrefs.getFromCodeTalk();
            OppositeConversionFragment fragment = this.fragment;
            fragment.translateText(source, target, text, new ConversionResultCallback(fragment, text, 1));
            return;
         }
      }
   }
}
