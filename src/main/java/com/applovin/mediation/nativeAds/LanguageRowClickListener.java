/*
 * kind is stored, but onClick always treats target as a LanguageViewHolder, whatever the kind.
 */
package com.applovin.mediation.nativeAds;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvivia.translateapp.domain.models.TransLanguage;

import language.LanguageViewHolder;

/**
 * The app's own row click that the optimiser filed under this name. Kind 5: a row of the old
 * language picker marks its language as the pick.
 */
public final class LanguageRowClickListener implements View.OnClickListener {
   public final Object target;
   public final int kind;

   public LanguageRowClickListener(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public void onClick(View view) {
      LanguageViewHolder holder = (LanguageViewHolder) target;
      int position = holder.getBindingAdapterPosition();
      // A click that arrives while the row has no adapter position is ignored, so the list is
      // never indexed with -1.
      if (position == RecyclerView.NO_POSITION) {
         return;
      }
      // The position is looked up in filteredLanguages. If the item there is not a TransLanguage,
      // the cast throws.
      TransLanguage language = (TransLanguage) holder.adapter.filteredLanguages.get(position);
      // The tick follows selectedCode, so it moves to this row on the rebind.
      holder.adapter.selectedCode = language.getLanguageCode();
      // selectedCode is set first, so onLanguageSelected already sees the new pick.
      holder.adapter.onLanguageSelected(language);
   }
}
