/*
 * RecyclerView adapter over a plain mutable list that the activity edits directly and then
 * notifies. Each row shows the spoken input and its translation, and its speak button hands the
 * row's Item to the onSpeak callback given at construction.
 */
package com.valvivia.translateapp.ui.tts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eztg.all.translator.R

/** The spoken phrases, newest first; [onSpeak] speaks a row's translation. */
class TapToSpeakAdapter(private val onSpeak: (Item) -> Unit) : RecyclerView.Adapter<TapToSpeakAdapter.Holder>() {
    /**
     * Public and unsynchronised, so callers change it on the main thread and send the matching
     * notify call themselves.
     */
    val items: MutableList<Item> = ArrayList()

    class Item(val input: String, val result: String, val language: String)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val input: TextView = view.findViewById(R.id.tv_input)
        val result: TextView = view.findViewById(R.id.tv_result)
        val speak: View = view.findViewById(R.id.bt_speak_result)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.tap_to_speak_item, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.input.text = item.input
        holder.result.text = item.result
        // The listener captures item rather than position, so it speaks the right row even after
        // newer rows push it down.
        holder.speak.setOnClickListener { onSpeak(item) }
    }
}
