/*
 * Holds the views of one item_language row for BaseLanguageAdapter: two text views, the check
 * icon, and the root view that takes the selection background. The click listener is set once,
 * when the holder is created and not on each bind. It receives this holder, whose adapter field
 * links the row back to its BaseLanguageAdapter.
 */
package language;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eztg.all.translator.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
   public final BaseLanguageAdapter adapter;
   public final ImageView checkIcon;
   public final TextView codeView;
   public final TextView nameView;
   public final View rootView;

   public LanguageViewHolder(BaseLanguageAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      nameView = (TextView) itemView.findViewById(R.id.tv_language);
      codeView = (TextView) itemView.findViewById(R.id.tv_language2);
      checkIcon = (ImageView) itemView.findViewById(R.id.img_check);
      rootView = itemView;
      itemView.setOnClickListener(new com.applovin.mediation.nativeAds.LanguageRowClickListener(this, 5));
   }
}
