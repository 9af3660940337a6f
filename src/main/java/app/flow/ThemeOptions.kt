/*
 * Holds a theme resource id and a dark flag, defaulting to transparent and dark.
 */
package app.flow

class ThemeOptions(
    val themeResId: Int = android.R.color.transparent,
    val isDark: Boolean = true
)
