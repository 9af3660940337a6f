/*
 * Bottom sheet listing the fixed conversation sentences from resources under a caller-set
 * subtitle. subtitle must be set before the view is created, because it is copied into the
 * TextView once in onViewCreated. onItemSelected is read at tap time, so changing it later still
 * takes effect.
 */
package app.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.eztg.all.translator.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The quick sentences a microphone offers on a long press, under [subtitle] (the speaker's
 * language). A tap hands the sentence to [onItemSelected] and closes the sheet.
 */
class SelectionSheet : BottomSheetDialogFragment() {
    var subtitle: String = ""
    var onItemSelected: (String) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.conversation_selection_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvSubtitle).text = subtitle
        // The same array backs the adapter and the click lookup, so the tapped position indexes
        // the sentence directly.
        val sentences = resources.getStringArray(R.array.conversation_sentences)
        view.findViewById<ListView>(R.id.lvSentences).apply {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, sentences)
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                onItemSelected(sentences[position])
            }
        }
    }
}
