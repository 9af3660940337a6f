/*
 * Holds a row's view binding and the adapter that created it, so bind code can reach the adapter's
 * expanded-row state.
 */
package phrase

import androidx.recyclerview.widget.RecyclerView

import app.databinding.RvItemPhraseBinding

class PhraseViewHolder(val adapter: PhraseAdapter, val binding: RvItemPhraseBinding) : RecyclerView.ViewHolder(binding.root)
