/*
 * Inflates the layout through data binding with myInflater, which BaseFragment sets just before
 * calling createView, and ties bound LiveData to the view's lifecycle.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<B : ViewDataBinding>(layoutRes: Int) : BaseFragment(layoutRes) {

    lateinit var binding: B

    final override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(myInflater, layoutRes, container, false);
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root;
    }


}
