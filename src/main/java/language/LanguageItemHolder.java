/*
 * Holds the views of one rcv_language row, looked up once per holder so that LanguageListAdapter's
 * binding can reuse them. The row layout takes the selection background and the click, next to the
 * name, the icon and the recommend badge.
 */
package language;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eztg.all.translator.R;

public final class LanguageItemHolder extends RecyclerView.ViewHolder {
   public final ImageView iconView;
   public final LinearLayout languageRow;
   public final TextView nameView;
   public final TextView recommendBadge;

   public LanguageItemHolder(LanguageListAdapter adapter, View itemView) {
      super(itemView);
      this.nameView = (TextView)itemView.findViewById(R.id.language_name);
      this.iconView = (ImageView)itemView.findViewById(R.id.language_icon);
      this.languageRow = (LinearLayout)itemView.findViewById(R.id.language);
      this.recommendBadge = (TextView)itemView.findViewById(R.id.tvRecommend);
   }
}
