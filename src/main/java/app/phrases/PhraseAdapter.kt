/*
 * Shows Phrases items in a RecyclerView. Each row gets its name and an image loaded through Glide,
 * plus a MultiClickListener built from the holder's adapter and the item. The public items list is
 * read directly by count and bind.
 */
package app.phrases

import app.ui.MultiClickListener

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valvivia.translateapp.domain.models.Phrases

import app.databinding.RvCategoryPhraseBinding

class PhraseAdapter(
    val clickAction: (Phrases) -> Unit
) : RecyclerView.Adapter<PhraseViewHolder>() {

    val items = ArrayList<Phrases>()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
        val item = items[holder.adapterPosition]
        // A new listener is set on every bind and replaces the one left from the row's earlier
        // item.
        holder.itemView.setOnClickListener(MultiClickListener(2, holder.adapter, item))
        holder.binding.tvName.text = item.name
        Glide.with(holder.binding.ivPhrase).load(item.image).into(holder.binding.ivPhrase)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhraseViewHolder {
        // The holder keeps this adapter, and the click listener above receives it.
        return PhraseViewHolder(
            this,
            RvCategoryPhraseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
