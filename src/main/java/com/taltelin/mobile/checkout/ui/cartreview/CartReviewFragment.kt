package com.taltelin.mobile.checkout.ui.cartreview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.databinding.CartReviewFragmentBinding
import com.taltelin.mobile.databinding.PlacingOrderLoadingViewBinding
import com.taltelin.mobile.orderprocessing.adapter.BasketReviewViewHolder
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * The cart review step of checkout: the shopper says, item by item, whether substitutes are
 * allowed and gives special instructions, then goes on to the order. Ship orders skip the list:
 * the step shows its loading state while the order is built from the shipping quotes.
 */
class CartReviewFragment :
    ViewBindingFragment<CartReviewFragmentBinding>(CartReviewFragmentBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: CartReviewViewModel by viewModels { viewModelFactory }

    private val adapter = CartReviewAdapter()

    /**
     * The device's animation scale; 0 when the shopper turned animations off, and then the
     * order moves on without its animation.
     */
    private val animationSpeed: Float
        get() = Settings.Global.getFloat(
            requireContext().contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cartReviewRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.cartReviewRecyclerView.adapter = adapter

        viewModel.initViewModel()
        viewModel.cartReviewLiveData.observe(viewLifecycleOwner) { render(it) }
        viewModel.getViewConfig(animationSpeed)
    }

    override fun onResume() {
        super.onResume()
        // The cart may have changed while the shopper was away (another screen, a sync).
        if (adapter.itemCount > 0) {
            viewModel.compareAndPostCartItems(adapter.cartItems)
        }
    }

    override fun onPause() {
        viewModel.saveCartChanges(adapter.cartItems)
        super.onPause()
    }

    private fun render(state: CartReviewViewModel.CartReviewDataWrapper) {
        val loading = state is CartReviewViewModel.CartReviewDataWrapper.Loading ||
            state is CartReviewViewModel.CartReviewDataWrapper.ShowAnimationLoading
        binding.shipLoadingView.isVisible = loading
        binding.shipErrorView.isVisible = state is CartReviewViewModel.CartReviewDataWrapper.Error
        binding.emptyView.isVisible = state is CartReviewViewModel.CartReviewDataWrapper.Empty
        binding.cartReviewRecyclerView.isVisible = state is CartReviewViewModel.CartReviewDataWrapper.CartItems ||
            state is CartReviewViewModel.CartReviewDataWrapper.CollectCartItems
        when (state) {
            is CartReviewViewModel.CartReviewDataWrapper.CartItems -> adapter.submit(state.cartItems)
            // The shopper pressed on: hand over the items as edited here.
            CartReviewViewModel.CartReviewDataWrapper.CollectCartItems ->
                viewModel.sendCartItemsToCreateOrder(adapter.cartItems, animationSpeed)
            is CartReviewViewModel.CartReviewDataWrapper.ShowAnimationLoading -> showPlacingOrder(state)
            is CartReviewViewModel.CartReviewDataWrapper.Error -> showError(state.error)
            else -> Unit
        }
    }

    /**
     * The order is being made: its title and the modality's animation, whose every loop tells the
     * view model, which moves on once the order is made. With animations off there is no file, and
     * the view model moves on by itself.
     */
    private fun showPlacingOrder(state: CartReviewViewModel.CartReviewDataWrapper.ShowAnimationLoading) {
        binding.shipLoadingView.contentDescription = state.adaTitle
        binding.shipLoadingView.removeAllViews()
        val placing = PlacingOrderLoadingViewBinding.inflate(layoutInflater, binding.shipLoadingView, true)
        placing.creatingOrderLoadingTitle.text = state.title
        placing.createOrderLoading.isVisible = state.fileName == null
        val fileName = state.fileName ?: return
        placing.createOrderLoadingLogo.apply {
            setAnimation(fileName)
            repeatCount = LottieDrawable.INFINITE
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) = viewModel.setAnimationCompleted()
            })
            playAnimation()
        }
    }

    /** The order could not be made: try again, or go back a step. */
    private fun showError(error: CartReviewViewModel.CreateOrderErrorData) {
        AlertDialog.Builder(requireContext())
            .setTitle(error.errorTitle ?: getString(R.string.generic_error_title))
            .setMessage(error.errorBody ?: getString(R.string.generic_error_message))
            .setCancelable(false)
            .setPositiveButton(R.string.try_again) { _, _ -> viewModel.retry() }
            .setNegativeButton(R.string.cancel) { _, _ ->
                viewModel.fireNavigateBackAfterError()
                viewModel.backStep()
            }
            .show()
    }

    /** One row an item: its product card with its quantity, substitution choice and special instructions. */
    private inner class CartReviewAdapter : RecyclerView.Adapter<BasketReviewViewHolder>(),
        BasketReviewViewHolder.ItemPreferenceListener {

        var cartItems: List<CartItem> = emptyList()
            private set

        fun submit(items: List<CartItem>) {
            cartItems = items
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = cartItems.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketReviewViewHolder =
            BasketReviewViewHolder.Builder((parent.context.applicationContext as TaltelinContextProvider).taltelinContext, parent)
                .withItemPreferenceListener(this)
                .withQuantityText()
                .create()

        override fun onBindViewHolder(holder: BasketReviewViewHolder, position: Int) {
            holder.bind(cartItems[position])
        }

        override fun onSpecialInstructionsChanged(position: Int, specialInstructions: String) {
            cartItems[position].specialInstructions = specialInstructions
        }

        // Only the shopper's taps reach here; binding a row sets the box without reporting it.
        override fun onAllowSubstitutesClick(position: Int, checked: Boolean) {
            cartItems[position].isAllowSubstitutes = checked
            viewModel.fireAllowSubsAnalytics(cartItems.all { it.isAllowSubstitutes })
        }

        override fun onSpecialInstructionsFinish(position: Int) {
            viewModel.fireSpecialInstructionsAnalytics(cartItems[position])
        }
    }

    companion object {
        fun build(): CartReviewFragment = CartReviewFragment()
    }
}
