/*
 * Row holder that pairs an inflated phrase binding with its owning PhraseAdapter.
 */
package app.phrases

import androidx.recyclerview.widget.RecyclerView

import app.databinding.RvCategoryPhraseBinding

class PhraseViewHolder(val adapter: PhraseAdapter, val binding: RvCategoryPhraseBinding) : RecyclerView.ViewHolder(binding.root)
