/*
 * Draws one cart tab for the modality type given in its arguments. onCreate gives that type to the
 * view model before any view exists, so the first rows are filtered for this tab. onViewCreated
 * builds the adapter of seller headers and items and binds the store row to the active modality.
 * On a fresh start it also adds the child fragments. It then observes rows, the sync flag and the
 * create-list request. The view holders' steppers and move buttons call back here, and each call
 * goes straight to the view model, which writes the cart and syncs it.
 */
package com.taltelin.mobile.newcart.ui.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.ui.cart.CheckoutAlertFragment
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.databinding.CartListHeaderBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.newcart.ui.didyouforget.DidYouForgetFragment
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.storeindicator.StoreIndicatorActionExecutor
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_cart_list.view.*

/**
 * One cart tab: the items to be fulfilled by the tab's fulfillment type, or the empty state, with
 * the "did you forget" card and, when switched on, the checkout alert.
 */
class CartListFragment :
    AbstractFragment(),
    CartItemViewHolder.UnavailableFulfillmentListener,
    CheckoutAlertFragment.CheckoutAlertCallback {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    // Scoped to this fragment, so each tab has its own view model and its own modality type.
    private val viewModel: CartListViewModel by viewModels { viewModelFactory }

    @Inject
    internal lateinit var userModalityManager: UserModalityManager

    private lateinit var adapter: CartRowAdapter

    override fun getLayoutId(): Int = R.layout.fragment_cart_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment wasn't made by newInstance. A missing or
        // unknown type string falls back to the default type.
        val type = ModalityType.byValue(requireArguments().getString(ARG_MODALITY_TYPE))
        // rows is a Transformations.map, which builds only once it is observed in onViewCreated,
        // so the type set here is the one its filter uses.
        viewModel.setModalityType(type ?: ModalityType.defaultModalityType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself handles the move buttons. Stepper taps are looked up by position,
        // and a header row or a stale position is ignored through the safe cast.
        adapter = CartRowAdapter(taltelinContext, this, object : ProductViewHolder.ItemActionListener {
            override fun onItemAction(quantity: Int, position: Int, type: ItemAction) {
                (adapter.rowAt(position) as? CartListViewModel.CartRow.Item)?.let {
                    viewModel.onQuantityChanged(it.cartItem, quantity, type)
                }
            }

            // The stepper itself stops at the item's maximum and says so.
            override fun onMaxQuantityReached() = Unit
        })
        view.cart_items_recycler_view.layoutManager = LinearLayoutManager(requireContext())
        view.cart_items_recycler_view.adapter = adapter
        // Uses the tab's type as set in onCreate, not the active modality.
        view.modality_text.text = viewModel.modalityType.displayName
        // The store row names the active modality's store or address and opens its picker.
        CartListHeaderBinding.bind(view.cart_list_header).cartStoreRow.let { storeRow ->
            storeRow.storeIndicatorAction = StoreIndicatorActionExecutor()
            // Tied to the view's lifecycle, so the row follows modality changes only while the
            // view exists.
            userModalityManager.activeModalityLiveData.observe(viewLifecycleOwner) { storeRow.setModality(it) }
        }

        // After a re-creation the child manager restores both children, so adding them again would
        // replace them with new instances.
        if (savedInstanceState == null) {
            val transaction = childFragmentManager.beginTransaction()
                .replace(R.id.did_you_forget_container, DidYouForgetFragment.newInstance(viewModel.modalityType))
            // The toggle is read once, when the tab is first created; if it is off, the alert's
            // container stays empty.
            if (viewModel.isCheckoutAlertEnabled) {
                transaction.replace(
                    R.id.checkout_alert_cart_fragment,
                    CheckoutAlertFragment.checkoutAlertBuilder(withDivider = true, withCloseButton = true)
                )
            }
            transaction.commit()
        }

        // The first rows hide the progress bar. After that an empty tab shows its zero state, and
        // a tab with rows shows the list.
        viewModel.rows.observe(viewLifecycleOwner) { rows ->
            view.cart_tab_progress_bar.isVisible = false
            view.cart_tab_zero_state.isVisible = rows.isEmpty()
            view.cart_items_recycler_view.isVisible = rows.isNotEmpty()
            adapter.submit(rows)
        }
        // The spinner appears only while a sync runs on a tab with no rows. For example, with
        // three rows itemCount is 3, and a sync leaves the list in view.
        viewModel.isSyncing.observe(viewLifecycleOwner) { syncing ->
            view.cart_tab_progress_bar.isVisible = syncing && adapter.itemCount == 0
        }
        // The event carries the item's quantity, position and list action for the dialog. The
        // first callback redraws the rows, and the second tells the view model to move the waiting
        // item.
        viewModel.createListEvent.observe(viewLifecycleOwner) { event ->
            // Without a list the item stays in the cart until the shopper has created one.
            event.get()?.let { itemActionData ->
                CreateNewShoppingListFragment.showDialog(
                    parentFragmentManager,
                    itemActionData,
                    adapter::notifyDataSetChanged
                ) { _, _, _ -> viewModel.onListCreated() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends the tab's page-viewed analytics each time the tab resumes, not only on its first
        // showing.
        viewModel.onTabShown()
    }

    /** The shopper closed the checkout alert: it stays closed on this tab. */
    override fun onCheckoutAlertClose() {
        // The removal runs only when the alert fragment is attached. The container is hidden
        // anyway, and the view may already be gone.
        childFragmentManager.findFragmentById(R.id.checkout_alert_cart_fragment)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        view?.checkout_alert_cart_fragment?.isVisible = false
    }

    override fun onMoveToButtonPressed(cartItem: CartItem, position: Int, modalityType: ModalityType) {
        // Position isn't needed: once the item's fulfillment changes, the rebuilt rows drop it
        // from this tab and show it in the target's tab.
        viewModel.onMoveToFulfillment(cartItem, modalityType)
    }

    override fun onMoveToList(cartItem: CartItem, position: Int) {
        viewModel.onMoveToList(cartItem, position)
    }

    /** The rows of a tab: seller headers and items. */
    private class CartRowAdapter(
        private val taltelinContext: TaltelinContext,
        private val listener: CartItemViewHolder.UnavailableFulfillmentListener,
        private val itemActionListener: ProductViewHolder.ItemActionListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Replaced whole on each submit and fully rebound.
         */
        private var rows: List<CartListViewModel.CartRow> = emptyList()

        fun rowAt(position: Int): CartListViewModel.CartRow? = rows.getOrNull(position)

        fun submit(newRows: List<CartListViewModel.CartRow>) {
            rows = newRows
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows.size

        /**
         * Layout ids double as view types, so onCreateViewHolder can build a header for the header
         * layout and an item holder for anything else.
         */
        override fun getItemViewType(position: Int): Int =
            when (rows[position]) {
                is CartListViewModel.CartRow.SellerHeader -> R.layout.cart_section_header_row
                is CartListViewModel.CartRow.Item -> R.layout.cart_product_view_holder
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == R.layout.cart_section_header_row) {
                VendorHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.cart_section_header_row, parent, false)
                )
            } else {
                CartItemViewHolder(
                    CartItemViewHolder.Builder(taltelinContext, parent)
                        .withItemActionListener(itemActionListener)
                        .withUnavailableFulfillmentListener(listener)
                )
            }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The casts hold because each holder's type came from the same row class in
            // getItemViewType.
            when (val row = rows[position]) {
                is CartListViewModel.CartRow.SellerHeader ->
                    (holder as VendorHeaderViewHolder).bind(row.sellerName, row.isShippedByBanner, row.bannerName)
                is CartListViewModel.CartRow.Item ->
                    // The item's own fulfillment is the tab's, so the one-argument bind shows it as this tab's.
                    (holder as CartItemViewHolder).bind(row.cartItem)
            }
        }
    }

    companion object {
        private const val ARG_MODALITY_TYPE = "ARG_MODALITY_TYPE"

        fun newInstance(modalityType: ModalityType): CartListFragment =
            CartListFragment().apply {
                // Only the type's value string is stored; onCreate turns it back with
                // ModalityType.byValue.
                arguments = Bundle().apply { putString(ARG_MODALITY_TYPE, modalityType.value) }
            }
    }
}
