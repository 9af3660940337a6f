/*
 * A rating bar view inflates its layout into itself and lets the user pick one of five rating
 * items, or none. It also forwards a retake-photo tap and a send tap to callbacks. Each rating tap
 * changes the single shared value selectedRate and then calls updateRateViews. updateRateViews
 * first draws every item as unselected and then draws only the matching item as selected. The send
 * tap passes selectedRate to onSend, so the caller gets 1 to 5, or DEFAULT_RATE when nothing is
 * selected.
 */
package com.valvivia.translateapp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.databinding.RateDetectObjectBinding
import app.util2.AppUtils
import com.eztg.all.translator.R

/**
 * There is only one constructor, taking a context and attributes, so the view is built from XML or
 * from code that supplies an AttributeSet.
 */
class RateDetectObjectView: LinearLayout {
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        // initView must run before initializeActions, because the listeners reach views through
        // binding, and reading that lateinit field before it is assigned throws.
        initView(context)
        initializeActions()
    }

    /**
     * Set once in initView and used by every other method in the view.
     */
    private lateinit var binding: RateDetectObjectBinding
    private fun initView(context: Context): View {
        // Inflating with this view as the parent but without attaching gives the root layout
        // params from this LinearLayout; addView then attaches it explicitly.
        val root = LayoutInflater.from(context).inflate(R.layout.rate_detect_object_view, this, false)
        addView(root)

        binding = RateDetectObjectBinding.bind(root)

        return root
    }

    private fun initializeActions() {
        // Each listener here passes 350 to AppUtils.setDebouncedClickListener. The click handling
        // for that value lives in AppUtils.
        AppUtils.setDebouncedClickListener( binding.tvRetakeThePhoto, 350) {
            onRetakeThePhoto()
        }

        // The five rating listeners follow the same toggle rule: tapping the item that is already
        // selected clears it to DEFAULT_RATE, and any other tap selects that item. For example,
        // with selectedRate 3, tapping llRate3 gives 0 and tapping llRate5 gives 5.
        AppUtils.setDebouncedClickListener( binding.llRate1, 350) {
            if (selectedRate != DEFAULT_RATE && selectedRate == 1) {
                selectedRate = DEFAULT_RATE
                updateRateViews()
            } else {
                selectedRate = 1
                updateRateViews()
            }
        }
        AppUtils.setDebouncedClickListener( binding.llRate2, 350) {
            if (selectedRate != DEFAULT_RATE && selectedRate == 2) {
                selectedRate = DEFAULT_RATE
                updateRateViews()
            } else {
                selectedRate = 2
                updateRateViews()
            }
        }
        AppUtils.setDebouncedClickListener( binding.llRate3, 350) {
            if (selectedRate != DEFAULT_RATE && selectedRate == 3) {
                selectedRate = DEFAULT_RATE
                updateRateViews()
            } else {
                selectedRate = 3
                updateRateViews()
            }
        }
        AppUtils.setDebouncedClickListener( binding.llRate4, 350) {
            if (selectedRate != DEFAULT_RATE && selectedRate == 4) {
                selectedRate = DEFAULT_RATE
                updateRateViews()
            } else {
                selectedRate = 4
                updateRateViews()
            }
        }
        AppUtils.setDebouncedClickListener( binding.llRate5, 350) {
            if (selectedRate != DEFAULT_RATE && selectedRate == 5) {
                selectedRate = DEFAULT_RATE
                updateRateViews()
            } else {
                selectedRate = 5
                updateRateViews()
            }
        }

        // onSend receives selectedRate unchanged, so it can be DEFAULT_RATE (0) when the user
        // cleared the selection.
        AppUtils.setDebouncedClickListener( binding.tvSend, 350) {
            onSend(selectedRate)
        }
    }

    /**
     * This method is public, so a caller that sets selectedRate directly must call it to redraw.
     * The constructor never calls it, so the first look comes from the layout XML until this runs.
     */
    fun updateRateViews() {
        // mặc địh
        binding.tvRate1.apply {
            (layoutParams as MarginLayoutParams).setMargins(
                0,
                14,
                0,
                0
            )
            // Assigning layoutParams back to itself goes through setLayoutParams, which asks for a
            // new layout. Changing the margins in place would not do that. The cast above requires
            // the parent to supply MarginLayoutParams, or it throws ClassCastException.
            layoutParams = this.layoutParams

            // In the unselected style each label has a top margin of 14 pixels, since setMargins
            // takes pixels, a grey colour and the regular font.
            setTextColor(AppUtils.getAppColor(R.color.color_B9B9B9))
            AppUtils.setFont(this, R.font.inter_regular)
        }
        binding.tvRate2.apply {
            (layoutParams as MarginLayoutParams).setMargins(
                0,
                14,
                0,
                0
            )
            layoutParams = this.layoutParams

            setTextColor(AppUtils.getAppColor(R.color.color_B9B9B9))
            AppUtils.setFont(this, R.font.inter_regular)
        }
        binding.tvRate3.apply {
            (layoutParams as MarginLayoutParams).setMargins(
                0,
                14,
                0,
                0
            )
            layoutParams = this.layoutParams

            setTextColor(AppUtils.getAppColor(R.color.color_B9B9B9))
            AppUtils.setFont(this, R.font.inter_regular)
        }
        binding.tvRate4.apply {
            (layoutParams as MarginLayoutParams).setMargins(
                0,
                14,
                0,
                0
            )
            layoutParams = this.layoutParams

            setTextColor(AppUtils.getAppColor(R.color.color_B9B9B9))
            AppUtils.setFont(this, R.font.inter_regular)
        }
        binding.tvRate5.apply {
            (layoutParams as MarginLayoutParams).setMargins(
                0,
                14,
                0,
                0
            )
            layoutParams = this.layoutParams

            setTextColor(AppUtils.getAppColor(R.color.color_B9B9B9))
            AppUtils.setFont(this, R.font.inter_regular)
        }

        // All icons are reset to their unselected drawables before the selected one is swapped in
        // below.
        binding.ivRate1.apply {
            setImageResource(R.drawable.ic_rate_gone_1)
        }
        binding.ivRate2.apply {
            setImageResource(R.drawable.ic_rate_gone_2)
        }

        binding.ivRate3.apply {
            setImageResource(R.drawable.ic_rate_gone_3)
        }
        binding.ivRate4.apply {
            setImageResource(R.drawable.ic_rate_gone_4)
        }
        binding.ivRate5.apply {
            setImageResource(R.drawable.ic_rate_gone_5)
        }

        // Only values 1 to 5 match a branch here. For DEFAULT_RATE or any other value, every item
        // stays in the unselected state set above.
        when (selectedRate) {
            1 -> {
                // In the selected style the top margin drops to 0, the colour is darker and the
                // font is semi-bold, so only this item differs from the other four.
                binding.tvRate1.apply {
                    (layoutParams as MarginLayoutParams).setMargins(
                        0,
                        0,
                        0,
                        0
                    )
                    layoutParams = this.layoutParams

                    setTextColor(AppUtils.getAppColor(R.color.color_383838))
                    AppUtils.setFont(this, R.font.inter_semi_bold)
                }
                binding.ivRate1.apply {
                    setImageResource(R.drawable.ic_rate_show_1)
                }
            }
            2 -> {
                binding.tvRate2.apply {
                    (layoutParams as MarginLayoutParams).setMargins(
                        0,
                        0,
                        0,
                        0
                    )
                    layoutParams = this.layoutParams

                    setTextColor(AppUtils.getAppColor(R.color.color_383838))
                    AppUtils.setFont(this, R.font.inter_semi_bold)
                }
                binding.ivRate2.apply {
                    setImageResource(R.drawable.ic_rate_show_2)
                }
            }
            3 -> {
                binding.tvRate3.apply {
                    (layoutParams as MarginLayoutParams).setMargins(
                        0,
                        0,
                        0,
                        0
                    )
                    layoutParams = this.layoutParams

                    setTextColor(AppUtils.getAppColor(R.color.color_383838))
                    AppUtils.setFont(this, R.font.inter_semi_bold)
                }
                binding.ivRate3.apply {
                    setImageResource(R.drawable.ic_rate_show_3)
                }
            }
            4 -> {
                binding.tvRate4.apply {
                    (layoutParams as MarginLayoutParams).setMargins(
                        0,
                        0,
                        0,
                        0
                    )
                    layoutParams = this.layoutParams

                    setTextColor(AppUtils.getAppColor(R.color.color_383838))
                    AppUtils.setFont(this, R.font.inter_semi_bold)
                }
                binding.ivRate4.apply {
                    setImageResource(R.drawable.ic_rate_show_4)
                }
            }
            5 -> {
                binding.tvRate5.apply {
                    (layoutParams as MarginLayoutParams).setMargins(
                        0,
                        0,
                        0,
                        0
                    )
                    layoutParams = this.layoutParams

                    setTextColor(AppUtils.getAppColor(R.color.color_383838))
                    AppUtils.setFont(this, R.font.inter_semi_bold)
                }
                binding.ivRate5.apply {
                    setImageResource(R.drawable.ic_rate_show_5)
                }
            }
        }
    }


    /**
     * The starting value is 5, so onSend gets 5 if the user sends without tapping a rating. The
     * view does not show 5 as selected until updateRateViews runs.
     */
    var selectedRate: Int = 5

    /**
     * Both callbacks are read when the click happens, so they can be assigned after construction.
     * Until then they are no-ops.
     */
    var onRetakeThePhoto: ()-> Unit = {}
    var onSend: (Int)-> Unit = {}

    companion object {
        /**
         * The value 0 means no rating is selected. It lies outside 1 to 5, so no branch in
         * updateRateViews matches it.
         */
        const val DEFAULT_RATE = 0
    }
}
