/*
 * Lookup table from VOLUMN_TYPE ordinal to switch case number: PREPARE 1, LOADING 2, PLAYING 3,
 * and 0 for any other constant.
 */
package conversation;

import com.valvivia.translateapp.domain.models.VOLUMN_TYPE;

public abstract class VolumeTypeSwitchMapA {

   public static final int[] $SwitchMap$com$valvivia$translateapp$domain$models$VOLUMN_TYPE;

   static {
      int[] mapping = new int[VOLUMN_TYPE.values().length];

      try {
         // Each entry has its own try, so a constant missing at run time leaves its slot at 0
         // instead of failing class setup.
         mapping[VOLUMN_TYPE.PREPARE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[VOLUMN_TYPE.LOADING.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[VOLUMN_TYPE.PLAYING.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      $SwitchMap$com$valvivia$translateapp$domain$models$VOLUMN_TYPE = mapping;
   }
}
