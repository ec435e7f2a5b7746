/*
 * Custom FrameLayout that inflates its header layout into itself. setRewardsHeader fills that
 * layout and shows the discount view only when an amount is given.
 */
package com.taltelin.mobile.loyaltyrewards.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.taltelin.mobile.loyaltyrewards.databinding.RewardsCardHeaderBinding

public class RewardsCardHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    private val binding = RewardsCardHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    public fun setRewardsHeader(rewardDescription: String, rewardAmount: Double? = null) {
        binding.rewardDiscount.visibility = if (rewardAmount != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        
        binding.rewardDiscount.setPrice(rewardAmount)
        // With an amount, the description gets a leading space. Without one, the discount view is
        // gone and the description is used as given.
        binding.tvRewardsHeader.text = if (rewardAmount != null) { " $rewardDescription" } else rewardDescription
    }
}
