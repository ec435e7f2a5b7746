package com.taltelin.mobile.krogerpay.fuelpay.ui

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Provides the fragments representing each page in the view pager in order of their desired position.
 *
 * See also [FuelPayOnBoardingContentFragment]
 *
 */
class FuelPayOnBoardingPagerAdapter(
  val context: Context,
  fm: FragmentManager,
  lifeCycle: Lifecycle
) : FragmentStateAdapter(fm, lifeCycle) {

  companion object {
    /**
     * This must equal the number of positions fromPosition accepts. A larger count makes the extra
     * page throw.
     */
    const val ON_BOARDING_ITEM_COUNT = 4
  }

  override fun getItemCount(): Int {
    return ON_BOARDING_ITEM_COUNT
  }

  /**
   * The position reaches the page through its arguments.
   */
  override fun createFragment(position: Int): Fragment {
    return FuelPayOnBoardingContentFragment(position)
  }
}
