/*
 * Maps each FILE_TYPE ordinal to a switch case number: PDF 1, DOC 2, EXCEL 3, PPT 4. Constants not
 * listed keep 0.
 */
package filepicker;

import com.valvivia.translateapp.domain.models.FILE_TYPE;

public abstract class FileTypeSwitchMap {

   public static final int[] $SwitchMap$com$valvivia$translateapp$domain$models$FILE_TYPE;

   static {
      int[] mapping = new int[FILE_TYPE.values().length];

      // A NoSuchFieldError for a constant absent at run time is swallowed, leaving that slot at 0.
      try {
         mapping[FILE_TYPE.PDF.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[FILE_TYPE.DOC.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[FILE_TYPE.EXCEL.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[FILE_TYPE.PPT.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      $SwitchMap$com$valvivia$translateapp$domain$models$FILE_TYPE = mapping;
   }
}
