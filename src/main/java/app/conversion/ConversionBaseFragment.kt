/*
 * Connects the base fragment's hooks to methods a subclass can override. The view-setup hook runs
 * setup, and the back callback it returns runs onBackPressed. By default onBackPressed closes the
 * whole activity. A subclass overrides setup and onBackPressed rather than the base hooks.
 */
package app.conversion

import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import app.ui3.BindingFragment

/**
 * The base of the two conversation layouts: [setup] builds the views, the fragment starts its
 * collectors itself at the end of it (bindObservers / setupListeners), and the system back goes
 * to [onBackPressed].
 */
abstract class ConversionBaseFragment<B : ViewDataBinding>(layoutRes: Int) : BindingFragment<B>(layoutRes) {

    open fun setup() {}

    open fun onBackPressed() {
        requireActivity().finish()
    }

    override fun setupViews() = setup()

    fun bindObservers() = observeState()

    fun setupListeners() = observeState()

    override fun onViewReady() {
        setupViews()
        setupBackCallback()
    }

    /**
     * The callback is created enabled, so back presses reach onBackPressed as soon as it is
     * registered.
     */
    override fun onBackActionCallback(): OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBackPressed()
    }
}
