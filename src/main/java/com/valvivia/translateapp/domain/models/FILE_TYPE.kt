/*
 * Enumerates file kinds, each tagged with a fixed integer code used for lookup.
 */
package com.valvivia.translateapp.domain.models

enum class FILE_TYPE(val type: Int) {
    PDF(0), DOC(1), EXCEL(2), PPT(3);

    companion object {
        fun valueOfName(type: Int): FILE_TYPE {
            // Unknown codes fall back to PDF, so valueOfName(7) returns PDF.
            return values().find { it.type == type } ?: PDF
        }
    }
}
