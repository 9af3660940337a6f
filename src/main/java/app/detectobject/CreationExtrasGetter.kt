package app.detectobject

import f.n_2
import x2.c_2

class CreationExtrasGetter(private val producer: (() -> Any?)?, private val owner: n_2) : () -> Any? {
    override fun invoke(): Any {
        // The producer's extras win; the owner's defaults apply when either is null.
        val extras = producer?.invoke() as c_2?
        val result = extras ?: owner.defaultViewModelCreationExtras
        return result
    }
}
