package app.ui3

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingActivity(layoutRes: Int) : BaseActivity(layoutRes) {

    lateinit var binding: ViewDataBinding

    /**
     * Final, so every binding activity inflates through DataBindingUtil, which also sets the
     * content view.
     */
    final override fun setupLayout() {
        // Khởi tạo DataBinding theo layout XML
        binding = DataBindingUtil.setContentView(this, layoutRes)

        // Đặt lifecycle owner
        binding.lifecycleOwner = this
    }

}
