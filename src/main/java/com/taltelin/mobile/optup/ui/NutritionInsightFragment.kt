/*
 * Shows a monthly score screen. When the view is created it observes the view model's list of
 * score entities, then asks the view model to populate placeholder data. A non-empty list is
 * stored, and its selected entry is bound while the chevrons and action buttons are wired.
 * monthIndex and the stored list are shared by the chevron listeners and populateMonthData, which
 * redraws the meter, month label and order count. Score changes animate from the meter's current
 * value to the new one.
 */
package com.taltelin.mobile.optup.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.taltelin.design.components.KdsToast
import com.taltelin.mobile.optup.R
import com.taltelin.mobile.optup.databinding.FragmentNutritionInsightsBinding
import com.taltelin.mobile.optup.domain.room.entities.OptUPScoreEntity
import com.taltelin.mobile.optup.ui.viewmodel.NutritionInsightViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.OptUPNavigationHelper
import com.taltelin.mobile.util.time.DateTimeUtil
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class NutritionInsightFragment :
    ViewBindingFragment<FragmentNutritionInsightsBinding>(FragmentNutritionInsightsBinding::inflate) {

    companion object {
        const val OPTUP_SCORE_VIEW_ANIMATION_DURATION: Long = 400

        fun build(): NutritionInsightFragment {
            return NutritionInsightFragment()
        }
    }

    @Inject
    internal lateinit var navHelper: OptUPNavigationHelper

    @Inject
    internal lateinit var nutritionInsightViewModel: NutritionInsightViewModel

    /**
     * Index into listOfOptUPScores; 0 is the entry treated as the current month, and the left
     * chevron moves to higher indices.
     */
    private var monthIndex = 0
    private var listOfOptUPScores: List<OptUPScoreEntity> = listOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so emissions stop reaching it once the
        // fragment's view is destroyed.
        nutritionInsightViewModel.getMonthlyScore().observe(
            viewLifecycleOwner, Observer<List<OptUPScoreEntity>> { value ->
                if (value.isEmpty()) {
                    // On an empty list, the stored list and the click listeners are left as they
                    // were.
                    KdsToast(this, view).show("Server Call", "Not Implemented Yet")
                } else {
                    listOfOptUPScores = value
                    // Runs on every non-empty emission: it keeps the current monthIndex, redraws
                    // that entry and replaces the click listeners.
                    setUpViews()
                }
            }
        )
        nutritionInsightViewModel.populatePlaceHolderData()
    }

    private fun setUpViews() {
        populateMonthData(monthIndex)
        binding.monthSection.leftChevron.setOnClickListener {
            // Moves to an older entry, capped at size - 1; with 3 entries the index stops at 2.
            if (monthIndex < listOfOptUPScores.size - 1) {
                monthIndex++
                populateMonthData(monthIndex)
            }
        }
        binding.monthSection.rightChevron.setOnClickListener {
            // Moves back toward index 0 and stops there.
            if (monthIndex > 0) {
                monthIndex--
                populateMonthData(monthIndex)
            }
        }
        binding.actionButtonContainer.viewMyPurchases.setOnClickListener {
            navHelper.goToMyPurchasesFromNutritionInsight(this)
        }
        binding.actionButtonContainer.shopAllItems.setOnClickListener {
            navHelper.goToShopAllItemsFromNutritionInsight(this)
        }
        binding.actionButtonContainer.noPurchasesTag.setOnMessageLink1ClickListener {
            navHelper.goToCustomerServiceFromNutritionInsight(this)
        }
    }

    private fun populateMonthData(monthIndex: Int) {
        listOfOptUPScores[monthIndex].apply {
            // Only index 0 is flagged as the current month, which affects the meter and which
            // action button shows.
            updateOptUPScore(overallScore, monthIndex == 0)
            updateMonthLabel(startDate)
            updateNumberOfOrders(this)
        }
    }

    private fun updateMonthLabel(date: Date) {
        binding.monthSection.monthName.text =
            getString(
                R.string.placeholder_string_month_year,
                DateTimeUtil.getMonthFromDate(date).lowercase(Locale.getDefault()).capitalize(Locale.getDefault()),
                DateTimeUtil.getYearFromDate(date)
            )
    }

    private fun updateNumberOfOrders(optUPScoreEntity: OptUPScoreEntity) {
        // receiptCount both picks the plural form and fills the format argument.
        binding.monthSection.orderIncluded.text = resources.getQuantityString(
            R.plurals.label_orders_included,
            optUPScoreEntity.receiptCount,
            optUPScoreEntity.receiptCount
        )
    }

    /**
     * Exactly one action view is shown. A nonzero score shows view-my-purchases. A zero score
     * shows shop-all-items in the current month and the no-purchases tag in an earlier month.
     */
    private fun updateOptUPScore(score: Int, isCurrentMonth: Boolean) {
        binding.scoreMeterContainer.scoreMeter.setCurrentMonthFlag(isCurrentMonth)
        // The meter's value is read before animating, so the animation starts where the meter
        // stands, e.g. from 40 up to 75.
        animateScore(score, binding.scoreMeterContainer.scoreMeter.value)
        binding.actionButtonContainer.apply {
            if (score != 0) {
                noPurchasesTag.visibility = View.GONE
                shopAllItems.visibility = View.GONE
                viewMyPurchases.visibility = View.VISIBLE
            } else if (score == 0 && isCurrentMonth) {
                noPurchasesTag.visibility = View.GONE
                shopAllItems.visibility = View.VISIBLE
                viewMyPurchases.visibility = View.GONE
            } else if (score == 0 && !isCurrentMonth) {
                noPurchasesTag.visibility = View.VISIBLE
                shopAllItems.visibility = View.GONE
                viewMyPurchases.visibility = View.GONE
            }
        }
    }

    private fun animateScore(currentScore: Int, previousScore: Int) {
        // Runs for 400 ms, writing each intermediate integer into the meter's value.
        val animationScores = ValueAnimator.ofInt(previousScore, currentScore).apply {
            duration = OPTUP_SCORE_VIEW_ANIMATION_DURATION
            addUpdateListener {
                binding.scoreMeterContainer.scoreMeter.value = it.animatedValue as Int
            }
        }
        animationScores.start()
    }
}
