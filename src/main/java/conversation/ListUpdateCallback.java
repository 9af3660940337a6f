/*
 * Pushes a successful list result into one of the fragment's two collections and, while
 * isMicActive is set, scrolls that collection to its last item. Direction 0 targets firstContent
 * and is skipped while isConverting is true. Any other value targets secondContent and is skipped
 * while isReverseConverting is true. Failure and completion change nothing.
 */
package conversation;

import app.databinding.TwoCollectionBinding;
import result.Callback;
import result.Result;

import java.util.List;

public final class ListUpdateCallback implements Callback {

   // 0 updates the first list; any other value updates the second list
   public final int direction;
   public final OppositeConversionFragment fragment;
   public final Result result;

   public ListUpdateCallback(OppositeConversionFragment fragment, Result result, int direction) {
      this.direction = direction;
      this.fragment = fragment;
      this.result = result;
   }

   @Override
   public final void onSuccess() {
      switch (this.direction) {
         case 0: {
            OppositeConversionFragment fragment = this.fragment;
            if (!fragment.isConverting) {
               TwoCollectionBinding binding = fragment.getBinding();
               Result result = this.result;
               // The list is submitted even when null; only the scroll below checks for null.
               binding.firstContent.submitItems((List) result.value);
               if (fragment.isMicActive) {
                  List items = (List) result.value;
                  if (items != null) {
                     // getLastIndex is size minus one: three items scroll to index 2, and an empty
                     // list yields -1.
                     int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(items);
                     fragment.getBinding().firstContent.scrollToItem(lastIndex);
                  }
               }
            }
            return;
         }
         default: {
            OppositeConversionFragment fragment = this.fragment;
            // Mirrors case 0 on the second collection, gated by isReverseConverting instead.
            if (!fragment.isReverseConverting) {
               TwoCollectionBinding binding = fragment.getBinding();
               Result result = this.result;
               binding.secondContent.submitItems((List) result.value);
               if (fragment.isMicActive) {
                  List items = (List) result.value;
                  if (items != null) {
                     int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(items);
                     fragment.getBinding().secondContent.scrollToItem(lastIndex);
                  }
               }
            }
            return;
         }
      }
   }

   @Override
   public final void onFailure() {
   }

   @Override
   public final void onComplete() {
   }

   private final void onLoadingStarted() {
   }

   private final void onLoadingFinished() {
   }

   private final void onRetry() {
   }

   private final void onDismiss() {
   }
}
