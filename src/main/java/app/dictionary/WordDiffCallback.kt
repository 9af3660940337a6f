/*
 * Diffs two lists of words by string equality, using the same test for item identity and for
 * contents. Items that are not Strings cast to null, so any two such items count as equal.
 */
package app.dictionary

import base.BaseDiffCallback

class WordDiffCallback(oldList: List<Any>, newList: List<Any>) : BaseDiffCallback(oldList, newList) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] as? String == newList[newItemPosition] as? String
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] as? String == newList[newItemPosition] as? String
    }
}
