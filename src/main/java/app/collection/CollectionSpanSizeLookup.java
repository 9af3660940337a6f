/*
 * Sizes grid cells for a CollectionView by asking its adapter for each position's view type and
 * dividing the view's spanCount accordingly.
 */
package app.collection;

import androidx.recyclerview.widget.GridLayoutManager;

import adapters.BaseListAdapter;

import com.valvivia.translateapp.base.collection.CollectionView;

public final class CollectionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   public final CollectionView collectionView;

   public CollectionSpanSizeLookup(CollectionView collectionView) {
      this.collectionView = collectionView;
   }

   @Override
   public final int getSpanSize(int position) {
      CollectionView collectionView = this.collectionView;
      BaseListAdapter adapter = collectionView.collectionAdapter;
      // divisor stays null unless an adapter exists, so with no adapter every position gets the
      // full spanCount.
      Integer divisor = null;
      Integer viewType;
      if (adapter != null) {
         viewType = adapter.getItemViewType(position);
      } else {
         viewType = null;
      }

      // View types 0, 1 and 2 take the full row; everything else shares it by three
      if ((viewType == null || viewType.intValue() != 0) && (viewType == null || viewType.intValue() != 2)) {
         int fallback = 1;
         if (viewType == null || viewType.intValue() != 1) {
            BaseListAdapter currentAdapter = collectionView.collectionAdapter;
            if (currentAdapter != null) {
               if (currentAdapter != null) {
                  currentAdapter.getItemViewType(position);
               }
               divisor = 3;
            }
            // This is integer division: a spanCount of 6 gives cells 2 spans wide, while a
            // spanCount of 4 gives 1, so four such cells share a row instead of three.
            return collectionView.spanCount / (divisor != null ? divisor.intValue() : fallback);
         }
      }
      return collectionView.spanCount;
   }
}
