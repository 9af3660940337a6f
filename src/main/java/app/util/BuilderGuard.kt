/*
 * Throws the same error Kotlin raises when reading an unset lateinit builder property.
 */
package app.util

internal object BuilderGuard {
    @JvmStatic
    fun failBuilder(): Nothing =
        throw UninitializedPropertyAccessException("lateinit property builder has not been initialized")
}
