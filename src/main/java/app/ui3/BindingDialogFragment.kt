/*
 * Inflates the dialog's layout with data binding through myInflater and keeps the result in
 * binding.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingDialogFragment<B : ViewDataBinding>(layoutRes: Int) : BaseDialogFragment(layoutRes) {

    lateinit var binding: B

    final override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {

        val binding = DataBindingUtil.inflate<B>(myInflater, layoutRes, container, false)

        this.binding = binding;
        // viewLifecycleOwner is available here because createView runs inside onCreateView.
        this.binding.lifecycleOwner = viewLifecycleOwner

        return this.binding.root
    }

}
