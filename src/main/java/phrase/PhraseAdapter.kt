/*
 * Shows a list of phrase strings as RecyclerView rows, each with a result area that can fold open
 * below the phrase. At most one row is expanded at a time: expandedPosition holds its position,
 * with -1 meaning none, and expandedText holds the text shown in that row's result area. Each bind
 * rebuilds a row's expanded state from these two fields and attaches new click listeners for the
 * drop icon, the copy button and the speak button, each of which receives this adapter and the
 * holder. Callers change the fields and then notify the adapter so rows are rebound; kind 0 in
 * ClickActionHandler resets both fields and calls notifyDataSetChanged after replacing the items.
 */
package phrase

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.eztg.all.translator.R

import app.databinding.RvItemPhraseBinding

import app.support.LanguagePrefs

import app.ui.MultiClickListener

class PhraseAdapter(val activity: Activity, val clickAction: (String, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list, changed here only as a whole through setItems.
     */
    val phrases = ArrayList<String>()
    /**
     * -1 means no row is expanded; any other value is compared with a holder's adapter position.
     */
    var expandedPosition = -1
    var expandedText = ""

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<String>) {
        phrases.clear()
        phrases.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = phrases.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val p = holder as PhraseViewHolder
        val phrase = phrases[position]
        p.binding.tvPhrase.text = phrase

        // Read on every bind, so rows rebound after the target language changes pass the new code
        // to the speak listener.
        val userLanguage = LanguagePrefs.getToCode()
        val adapter = p.adapter
        // The holder's adapter is this adapter, as set in onCreateViewHolder. For example,
        // expandedPosition 2 expands only the third row and every other row collapses.
        val isExpanded = adapter.expandedPosition == p.adapterPosition
        val dropView = p.binding.clResult
        val dropIcon = p.binding.ivDrop

        // Both branches set rotation and visibility because a recycled view keeps the values from
        // the row it showed before.
        if (isExpanded) {
            p.binding.tvResult.text = adapter.expandedText
            dropIcon.rotation = 180F
            dropView.visibility = View.VISIBLE
        } else {
            dropIcon.rotation = 0F
            dropView.visibility = View.GONE
        }

        dropIcon.setOnClickListener(PhraseClickListener(adapter, phrase, p))

        p.binding.btCopyResult.setOnClickListener(MultiClickListener(4, adapter, p))

        p.binding.btSpeakResult.setOnClickListener(PhraseClickListener(adapter, p, userLanguage))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_phrase, parent, false)
        // the id of the view looked up last is reported when a required child is missing
        var missingId = R.id.bt_copy_result
        val copyBtn: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.bt_copy_result)
        if (copyBtn != null) {
            missingId = R.id.bt_speak_result
            val speakBtn: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.bt_speak_result)
            if (speakBtn != null) {
                missingId = R.id.cl_result
                val layout: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.cl_result)
                if (layout != null) {
                    missingId = R.id.iv_drop
                    val ivDrop: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.iv_drop)
                    if (ivDrop != null) {
                        missingId = R.id.tv_phrase
                        val tvPhrase: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tv_phrase)
                        if (tvPhrase != null) {
                            missingId = R.id.tv_result
                            val tvResult: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tv_result)
                            if (tvResult != null) {
                                // The inflated root must be a ConstraintLayout, or this cast
                                // throws.
                                val binding = RvItemPhraseBinding(view as ConstraintLayout, copyBtn, speakBtn, layout, ivDrop, tvPhrase, tvResult)
                                return PhraseViewHolder(this, binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six lookups returns null; missingId then names the first child
        // that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
