/*
 * When the endless-scroll base class reports that the end of the list was reached, the listener
 * posts a TaskRunnable in mode 11 to the collection view's message queue. That runnable carries
 * this listener, the view and the callback.
 */
package app.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvivia.translateapp.base.collection.CollectionView;

import kotlin.jvm.functions.Function0;

import app.tasks2.TaskRunnable;

public final class CollectionPostLayout extends EndlessScrollListener {
   public final CollectionView view;
   public final Function0 callback;
   /** Set once the load-more row is added (TaskRunnable mode 11). */
   public boolean isLoadingMore;

   public CollectionPostLayout(CollectionView view, Function0 callback, RecyclerView.LayoutManager layoutManager, LayoutType position) {
      super(layoutManager, position);
      this.view = view;
      this.callback = callback;
   }

   @Override
   public final void onReachedEnd() {
      View view = this.view;
      Function0 callback = this.callback;
      // view.post runs the task later on the view's thread, not inside the current scroll
      // callback.
      view.post(new TaskRunnable(this, view, callback, 11));
   }
}
