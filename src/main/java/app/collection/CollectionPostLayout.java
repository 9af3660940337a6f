package app.collection;

import android.view.View;

import androidx.recyclerview.widget.e1_2;

import com.valvivia.translateapp.base.collection.CollectionView;

import kotlin.jvm.functions.Function0;

import app.tasks2.TaskRunnable;

public final class CollectionPostLayout extends EndlessScrollListener {
   public final CollectionView view;
   public final Function0 callback;

   public CollectionPostLayout(CollectionView view, Function0 callback, e1_2 layoutManager, LayoutManagerType position) {
      super(layoutManager, position);
      this.view = view;
      this.callback = callback;
   }

   @Override
   public final void onReachedEnd() {
      View view = this.view;
      Function0 callback = this.callback;
      view.post(new TaskRunnable(this, view, callback, 11));
   }
}
