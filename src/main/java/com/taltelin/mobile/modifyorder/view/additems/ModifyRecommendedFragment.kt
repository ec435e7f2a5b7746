/*
 * Suggested-items page of the add-items tabs. It fills the hooks of AddToModifyBaseFragment with
 * the view model's recommended items, the suggested-for-you analytics names and its own empty
 * state.
 */
package com.taltelin.mobile.modifyorder.view.additems

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.modifyorder.datamodel.state.ModifyAddItemsNetworkState
import kotlinx.coroutines.Job

/**
 * Fragment for modify 'recommended'/suggested items
 */
class ModifyRecommendedFragment : AddToModifyBaseFragment() {

    override val dataSource: LiveData<ModifyAddItemsNetworkState>
        get() = viewModel.recommendedItems

    override val addToCartComponentName: AddToCartComponentName.SuggestedForYou
        get() = AddToCartComponentName.SuggestedForYou

    override val componentName: ComponentName.SuggestedForYou
        get() = ComponentName.SuggestedForYou

    override val categoryName: String
        get() = "suggested for you"

    /**
     * Index is zero-based, but the component takes a one-based position, so index 0 is reported as
     * 1.
     */
    override fun getViewProductComponent(index: Int) = ViewProductComponent.SuggestedForYou(index + 1)

    /**
     * Returns the Job started by the view model's fetch of recommended items.
     */
    override fun retrieveItems(): Job = viewModel.getRecommendedItems()

    /**
     * Replaces the loading spinner with the empty-state layout, filled with this page's receipt
     * icon and its recommended-empty message.
     */
    override fun showEmptyState() {
        requireView().findViewById<ProgressBar>(R.id.modifyAddItemsProgressBar).gone()
        requireView().findViewById<ImageView>(R.id.ivEmptyAddItemsIcon)
            .setImageResource(com.taltelin.mobile.modifyorder.R.drawable.kds_icons_receipt)
        requireView().findViewById<TextView>(R.id.tvEmptyAddItemsString)
            .setText(R.string.recommended_empty_response)
        requireView().findViewById<ConstraintLayout>(R.id.modifyOrderAddItemsEmptyState).visible()
    }

    companion object {
        const val FRAGMENT_TAG = "Modify_Add_Items"
        fun buildFragment() = ModifyRecommendedFragment()
    }
}
