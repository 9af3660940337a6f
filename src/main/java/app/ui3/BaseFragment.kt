/*
 * Provides a base fragment whose final lifecycle methods inflate the layout, call onViewInflated
 * once the view exists, and call onViewReady after onViewCreated. On creation it reapplies the
 * status bar style through the host activity.
 */
package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.flow.ThemeOptions

abstract class BaseFragment(val layoutRes: Int) : Fragment() {
    lateinit var myInflater: LayoutInflater

    lateinit var viewRoot: View

    lateinit var callback: OnBackPressedCallback



    open fun onInit() {}

    open fun onViewInflated() {}

    /** By default, the view is set up and then the state observed. */
    open fun onViewReady() {
        setupViews()
        observeState()
    }

    open fun setupViews() {}

    open fun observeState() {}

    /** Back goes back as the host activity would. */
    open fun onBackActionCallback(): OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }



    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(layoutRes, container, false)
    }

    /**
     * The cast throws ClassCastException unless the host is a BaseActivity.
     */
    private val activityLazy by lazy {
        requireActivity() as BaseActivity<*>
    }




     /**
      * Uses viewLifecycleOwner, so it works only once the view exists, and the callback is removed
      * when the view is destroyed.
      */
     fun setupBackCallback() {

        callback = this.onBackActionCallback()

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,callback)
    }


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val option = ThemeOptions();

        activityLazy.setStatusBarStyle(option.themeResId,option.isDark)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        if (!this::myInflater.isInitialized)
            // Set only if no inflater was assigned earlier; binding subclasses inflate through it.
            this.myInflater = LayoutInflater.from(requireActivity())

        viewRoot = createView(inflater,container)

        onViewInflated()

        return viewRoot
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }



}
