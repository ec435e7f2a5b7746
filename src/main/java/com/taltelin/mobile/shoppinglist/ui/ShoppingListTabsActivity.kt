/*
 * Hosts the shopping list screen: a navigation host that switches between a list page and a sort
 * page, plus a toolbar search view, an options menu and a bottom cart bar. Creation sets up the
 * nav graph, records whether the launch came from the menu or a product page, and subscribes to
 * the view model's LiveData. The view model sends menu actions that handleMenuAction turns into
 * dialogs, sharing, printing or navigation. The shared config field, set only by updatePageUI,
 * decides what the toolbar shows, whether the bottom bar appears, and whether the options menu is
 * displayed.
 */
package com.taltelin.mobile.shoppinglist.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.shoppinglist.action.SearchAction
import com.taltelin.mobile.shoppinglist.databinding.ShoppingListTabsBinding
import com.taltelin.mobile.shoppinglist.navigator.ShoppingListOutwardNavigator
import com.taltelin.mobile.shoppinglist.print.PrintShoppingListUtil
import com.taltelin.mobile.shoppinglist.share.ShoppingListShare
import com.taltelin.mobile.shoppinglist.share.ShoppingListShareIntentFactory
import com.taltelin.mobile.shoppinglist.util.DialogUtil
import com.taltelin.mobile.shoppinglist.viewmodel.MenuOptionVisibilityConfig
import com.taltelin.mobile.shoppinglist.viewmodel.NavConfig
import com.taltelin.mobile.shoppinglist.viewmodel.ShoppingListAction
import com.taltelin.mobile.shoppinglist.viewmodel.ShoppingListViewModel
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.PriceDisclaimerDialog
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import com.taltelin.mobile.ui.util.TextUtils
import com.taltelin.mobile.util.Event
import com.taltelin.mobile.util.log.Log

import androidx.appcompat.widget.Toolbar
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

public class ShoppingListTabsActivity :
    ViewBindingNavigationActivity<ShoppingListTabsBinding>(ShoppingListTabsBinding::inflate) {

    public companion object {
        public const val EXTRA_FROM_MENU: String = "EXTRA_FROM_MENU"
        public const val EXTRA_FROM_PDP: String = "EXTRA_FROM_PDP"
        private const val SHARE_INTENT_TYPE = "text/plain"

        /**
         * Menu launches get NEW_TASK plus CLEAR_TOP; all other launches get SINGLE_TOP plus
         * CLEAR_TOP, so an existing instance further down the stack is brought forward instead of
         * a second one being stacked. Both booleans are always written as extras, which onCreate
         * reads back.
         */
        public fun buildIntent(
            context: Context,
            isFromMenu: Boolean,
            isFromPdp: Boolean
        ): Intent {
            return Intent(context, ShoppingListTabsActivity::class.java).apply {
                if (isFromMenu) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                } else {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
                .putExtra(EXTRA_FROM_MENU, isFromMenu)
                .putExtra(EXTRA_FROM_PDP, isFromPdp)
        }

        /**
         * Returns the same intent as a launch that is neither from the menu nor from a product
         * page.
         */
        public fun buildIntentForDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = buildIntent(context, false, false)

        /**
         * Same result as buildIntentForDeepLink: a plain non-menu, non-PDP launch intent.
         */
        public fun buildIntentForWebDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = buildIntent(context, false, false)
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var configurationComponent: ConfigurationComponent

    @Inject
    internal lateinit var banner: TaltelinBanner

    @Inject
    internal lateinit var printShoppingListUtil: PrintShoppingListUtil

    @Inject
    internal lateinit var shoppingListOutwardNavigator: ShoppingListOutwardNavigator

    @Inject
    internal lateinit var searchAction: SearchAction

    /**
     * viewModelFactory has to be injected before this delegate is first read, which happens in
     * onCreate after super.onCreate.
     */
    private val viewModel: ShoppingListViewModel
            by viewModels { viewModelFactory }

    /**
     * Both dialogs are created lazily once and reused; the isAdded checks in their show methods
     * keep the same instance from being shown twice.
     */
    private val priceDisclaimerDialog: PriceDisclaimerDialog by lazy { PriceDisclaimerDialog() }
    private val renameDialog: AddShoppingListDialogFragment by lazy { AddShoppingListDialogFragment.getRenameListInstance() }
    private lateinit var searchView: View

    /**
     * Starts as a default NavConfig and is replaced only by updatePageUI; it is read by the bottom
     * bar observer, the home button handler and onPrepareOptionsMenu.
     */
    private var config: NavConfig = NavConfig()
    private var navigatingFrom: NavigatingFrom = NavigatingFrom.FromMenu

    /**
     * Stays null until onCreateOptionsMenu runs, so enableEmptyMenuViewMenuItems does nothing
     * before then.
     */
    private var menu: Menu? = null

    /**
     * Resolved on first use from the fragment in mainContainerNav; the cast fails if that
     * container does not hold a NavHostFragment.
     */
    private val navController by lazy {
        ((supportFragmentManager.findFragmentById(binding.mainContainerNav.id) as NavHostFragment)
            .navController)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The graph is inflated and set in code before anything reads currentDestination or
        // navigates.
        setUpNavGraph()

        // navigatingFrom already defaults to FromMenu, so this only reaffirms it. The PDP check
        // runs second and wins: if both extras are true, the result is FromPdp.
        if (intent.hasExtra(EXTRA_FROM_MENU) && intent.getBooleanExtra(EXTRA_FROM_MENU, true)) {
            navigatingFrom = NavigatingFrom.FromMenu
        }

        if (intent.hasExtra(EXTRA_FROM_PDP) && intent.getBooleanExtra(EXTRA_FROM_PDP, false)) {
            navigatingFrom = NavigatingFrom.FromPdp
        }

        val toolbar = binding.toolbarShoppingList.toolbar

        // The search view is created, added to the toolbar, and then bound, and it is stored so
        // updatePageUI can toggle it later.
        searchView = searchAction.createSearchView(toolbar)
        toolbar.addView(searchView)
        searchAction.bindSearchView(
            searchView,
            getString(R.string.shopping_list_search_hint),
            ResourcesCompat.getDrawable(resources, R.drawable.kds_icons_plus, null),
            SearchTextListener(viewModel)
        )

        // The source is passed to the view model before the observers below are attached.
        viewModel.setNavigatingFrom(navigatingFrom)
        viewModel.runningTotal.observe(this) { total ->
            updateBottomBar(total.totalQty, total.displayPrice)
        }
        // The bar shows only when the view model asks for it and the current config allows it; a
        // later config change does not re-run this until showAddToCartLayout emits again.
        viewModel.showAddToCartLayout.observe(this) { show ->
            binding.shoppingListBottomBar.visibility =
                if (show && config.showAddToCartLayout) View.VISIBLE else View.GONE
        }
        viewModel.menuAction.observe(this) { handleMenuAction(it) }
        viewModel.menuOptionConfig.observe(this) { enableEmptyMenuViewMenuItems(it) }
        viewModel.spinnerStatusLD.observe(this) { handleLoadingStatus(it) }

        val cartDetails = binding.cartDetails
        cartDetails.addToCartButton.setOnClickListener { viewModel.onMoveItemsToCart() }
        cartDetails.bottomBarCartSummary.setOnClickListener { viewModel.showPriceDisclaimerDialog() }
    }

    /**
     * Turns each view model action into UI work on this activity. NavigateToSearchActivity and any
     * action without a branch are ignored.
     */
    private fun handleMenuAction(event: Event<ShoppingListAction>) {
        when (val action = event.get()) {
            ShoppingListAction.RenameShoppingList ->
                showRenameListPopUp()

            ShoppingListAction.DeleteActiveShoppingList ->
                showDeleteListPopup()

            is ShoppingListAction.ShareShoppingList ->
                openListShare(action.shareList)

            ShoppingListAction.PrintShoppingList ->
                printActiveShoppingList()

            ShoppingListAction.RemoveCheckedItems ->
                showConfirmRemoveCheckedItemsPopup()

            is ShoppingListAction.NavigateToList ->
                navigateToListPage(action.config)

            is ShoppingListAction.NavigateToSort ->
                navigateToSortPage(action.config)

            ShoppingListAction.ShowPriceDisclaimer ->
                showPriceDisclaimerDialog()

            is ShoppingListAction.ShowErrorDialog ->
                showErrorDialog(
                    action.errorTitle,
                    action.errorBody,
                    action.okButtonText,
                    action.cancelButtonText,
                )

            is ShoppingListAction.ShowMoveToCartResultDialog ->
                showMoveToCartResultDialog(action.itemsCount)

            is ShoppingListAction.NavigateToSearchActivity ->
                Unit

            is ShoppingListAction.NavigateToWeeklyAdDetails ->
                navigateToWeeklyAdDetails(action)

            is ShoppingListAction.NavigateToProductDetails -> {
                navigateToProductDetail(action)
            }

            else -> Unit
        }
    }

    private fun navigateToProductDetail(action: ShoppingListAction.NavigateToProductDetails) {
        shoppingListOutwardNavigator
            .startProductDetailsFlow(this, action.shoppingListItem.upc, action.position)
    }

    private fun navigateToWeeklyAdDetails(action: ShoppingListAction.NavigateToWeeklyAdDetails) {
        shoppingListOutwardNavigator.startWeeklyAdItemDetailFlow(this, action.weeklyAdItem)

        // The slide animation is applied right after the weekly ad flow is started, so it affects
        // that transition.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
    }

    // Spinner status 0 shows the progress dialog, 1 dismisses it.
    private fun handleLoadingStatus(loadingStatus: Int) {
        // Status 0 builds a new progress dialog only when no fragment tagged "ProgressDialog" is
        // found. Status 1 dismisses it only if that fragment is a ProgressDialogFragment, and any
        // other value is ignored.
        val existingSpinner = supportFragmentManager.findFragmentByTag("ProgressDialog")
        when (loadingStatus) {
            0 -> if (existingSpinner == null) {
                ProgressDialogFragment.buildProgressDialogFragment("", false)
                    .showIn(this)
            }

            1 -> (existingSpinner as? ProgressDialogFragment)?.dismiss()
        }
    }

    /**
     * An unauthenticated user is sent to login and this activity finishes. Otherwise the list is
     * refreshed only when the view model says it should be.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.isUnauthenticated()) {
            navigateToLoginActivity()
        } else if (viewModel.shouldRefreshList()) viewModel.refreshList()
    }

    override fun onBackPressed() {
        // super handles the back navigation first, so the check below sees the destination after
        // the pop; landing anywhere but the sort page with no menu showing resets the page to the
        // default NavConfig.
        super.onBackPressed()
        if (navController.currentDestination?.id != R.id.shopping_list_sort &&
            !isMenuShowing()
        ) {
            updatePageUI(NavConfig())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.shopping_list_menu_items, menu)
        // The menu config may have been emitted before the menu existed, so the latest value is
        // applied here as well as in the observer.
        viewModel.menuOptionConfig.value?.let { enableEmptyMenuViewMenuItems(it) }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // With the hamburger hidden (the sort page layout), the home icon acts as back;
            // otherwise the base class handles it. The event is reported as handled either way.
            android.R.id.home -> {
                if (!config.showHamburger) {
                    onBackPressed()
                } else {
                    super.onOptionsItemSelected(item)
                }
                true
            }

            R.id.rename_list -> {
                viewModel.onRenameList()
                true
            }

            R.id.share_list -> {
                viewModel.onShareList()
                true
            }

            R.id.print_list -> {
                viewModel.onPrintList()
                true
            }

            R.id.sort_list -> {
                // The item's title is passed to the view model as text.
                viewModel.onSortAllItems(item.title.toString())
                true
            }

            R.id.uncheck_all -> {
                viewModel.onUnCheckAllItems()
                true
            }

            R.id.remove_checked -> {
                viewModel.onRemoveCheckedItems()
                true
            }

            R.id.delete_list -> {
                viewModel.onDeleteList()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getDrawerLayout(): DrawerLayout = binding.drawerLayout

    override fun getToolbar(): Toolbar = binding.toolbarShoppingList.toolbar

    /**
     * Stores the config first, because onPrepareOptionsMenu and the bottom bar observer read
     * this.config. The hamburger layout shows the overflow menu and an empty title, while the
     * other layout hides the overflow, shows a back arrow and uses the sort title.
     */
    private fun updatePageUI(config: NavConfig) {
        this.config = config
        val toolbar = binding.toolbarShoppingList.toolbar
        supportActionBar?.let { actionBar ->
            if (config.showHamburger) {
                toolbar.showOverflowMenu()
                showHamburgerMenu()
                actionBar.setTitle("")
            } else {
                toolbar.hideOverflowMenu()
                showBackButton()
                actionBar.setTitle(R.string.list_sort_title)
            }
        }

        binding.shoppingListBottomBar.visibility =
            if (config.showBottomBar) View.VISIBLE else View.GONE
        if (config.showBottomBar) {
            showBottomNavigation()
        } else {
            hideBottomNavigation()
        }
        searchAction.toggleSearchViewVisibility(searchView, config.showSearch)

        // Makes Android call onPrepareOptionsMenu again, which applies the new config's menu
        // visibility.
        invalidateOptionsMenu()
    }

    /**
     * Returning false keeps Android from showing the options menu whenever the hamburger layout is
     * off.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean =
        if (!config.showHamburger) {
            false
        } else {
            super.onPrepareOptionsMenu(menu)
        }

    override fun getNavigationMenuSelectionId(): String = "SHOPPING_LIST"

    /**
     * Builds the summary text from the subtotal label, the price and a superscript string, then
     * colors a span that starts at the label's length. For example, a 10-character label and the
     * price "$4.99" pass 10 and 6 (the price length plus one) to colorText.
     */
    private fun updateBottomBar(quantity: Int, totalPrice: String) {
        val estimatedSubTotal = resources.getString(R.string.cart_estimated_sub_total)
        val bottomBarCart = binding.cartDetails
        bottomBarCart.bottomBarCartSummary.text =
            TextUtils.colorText(
                TextUtils.fromHtml(estimatedSubTotal + totalPrice + getString(R.string.superscript)),
                estimatedSubTotal.length,
                totalPrice.length + 1,
                this.resolveColorAttribute(R.attr.inkAction)
            )

        bottomBarCart.bottomBarCartSummaryItems.text = resources.getString(
            R.string.cart_items,
            quantity
        )
    }

    /**
     * Runs in lifecycleScope, so the work is tied to this activity's lifecycle. The trailing
     * lambda shows the no-print-client snackbar, but only while the activity is at least RESUMED;
     * if there is no root view, it just logs.
     */
    private fun printActiveShoppingList(): Job =
        lifecycleScope.launch {
            printShoppingListUtil.printActiveShoppingList(
                this@ShoppingListTabsActivity,
                viewModel.getActiveListName(),
                viewModel.getPrintListData()
            ) {
                binding.shoppingListAppBar.rootView?.let { view ->
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        KdsSnackbar(
                            this@ShoppingListTabsActivity,
                            view,
                            getString(R.string.error_no_print_client)
                        )
                            .noAction()
                    }
                } ?: run {
                    Log.e(javaClass.simpleName, "Printing without view attached.")
                }
            }
        }

    private fun showRenameListPopUp() {
        if (!renameDialog.isAdded) {
            renameDialog.show(supportFragmentManager, "ShoppingListFragment")
        }
    }

    /**
     * Builds a text/plain ACTION_SEND with the list name as subject and the HTML rendering
     * converted to a string as body, then lets ShoppingListShareIntentFactory produce the intent
     * that is started. If no activity can handle it, a long snackbar is shown instead.
     */
    private fun openListShare(shoppingListShare: ShoppingListShare): Job =
        lifecycleScope.launch {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, viewModel.getActiveListName())
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    shoppingListShare.toHtml(this@ShoppingListTabsActivity, banner).toString()
                )
                shareIntent.type = SHARE_INTENT_TYPE

                val factory = ShoppingListShareIntentFactory(
                    baseContext,
                    shareIntent,
                    getString(R.string.shopping_list_share_intent_title),
                    shoppingListShare.items
                )

                startActivity(
                    factory.createShareIntent()
                )
            } catch (e: ActivityNotFoundException) {
                Snackbar.make(
                    binding.shoppingListCoordinatorLayout,
                    R.string.error_no_sharable_client,
                    Snackbar.LENGTH_LONG
                )
                    .show()
            }
        }

    /**
     * Deletion happens only on the positive button; cancel or any other button leaves the list
     * alone.
     */
    private fun showDeleteListPopup() {
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.shopping_list_delete_confirm),
            getString(R.string.shopping_list_delete_list_text)
        ).withTitle(getString(R.string.shopping_list_delete_list_title))
            .withCancelButton(getString(R.string.shopping_list_remove_cancel))
            .withClickListener({ _, buttonClicked ->
                if (buttonClicked == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.deleteList()
                }
            }, 0).build().showIn(this)
    }

    /**
     * Checked items are removed only after the positive button confirms it; this dialog can also
     * be dismissed without choosing.
     */
    private fun showConfirmRemoveCheckedItemsPopup() {
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.shopping_list_remove_confirm),
            getString(R.string.shopping_list_remove_completed_text)
        )
            .withCancelable(true)
            .withCancelButton(getString(R.string.shopping_list_remove_cancel))
            .withTitle(getString(R.string.shopping_list_remove_completed_title))
            .withClickListener({ _, buttonClicked ->
                if (buttonClicked == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.removeCheckedItemsConfirmed()
                }
            }, 0)
            .build()
            .showIn(this)
    }

    private fun setUpNavGraph() {
        val inflater = navController.navInflater

        val graph = inflater.inflate(R.navigation.shopping_list_nav_graph)
        navController.graph = graph
    }

    /**
     * Does nothing if the list page is already current. Otherwise, navigation and the UI update
     * run together on the main thread 250 ms later, using the direction defined from the sort
     * fragment.
     */
    private fun navigateToListPage(config: NavConfig) {
        if (navController.currentDestination?.id != R.id.shopping_list_page) {
            Handler(mainLooper).postDelayed(
                {
                    navController.navigate(
                        ShoppingListSortFragmentDirections.navigateToList()
                    )
                    updatePageUI(config)
                },
                250
            )
        }
    }

    /**
     * Unlike the list page, this navigates at once, and only if the sort page is not already
     * current.
     */
    private fun navigateToSortPage(config: NavConfig) {
        if (navController.currentDestination?.id != R.id.shopping_list_sort) {
            navController.navigate(R.id.shopping_list_sort)
            updatePageUI(config)
        }
    }

    /**
     * Print, share and sort stay visible but are enabled or disabled, while uncheck-all,
     * remove-checked and delete are shown or hidden. Items not found in the menu are skipped.
     */
    private fun enableEmptyMenuViewMenuItems(config: MenuOptionVisibilityConfig) {
        menu?.let {
            it.findItem(R.id.print_list)?.isEnabled = config.enablePrint
            it.findItem(R.id.share_list)?.isEnabled = config.enableShare
            it.findItem(R.id.sort_list)?.isEnabled = config.enableSort
            it.findItem(R.id.uncheck_all)?.isVisible = config.showUncheckAll
            it.findItem(R.id.remove_checked)?.isVisible = config.showRemoveCompletedItems
            it.findItem(R.id.delete_list)?.isVisible = config.showDeleteList
        }
    }

    /**
     * Both numbers in the pair are passed unchanged to DialogUtil, which builds the message shown
     * under an OK button.
     */
    private fun showMoveToCartResultDialog(itemCount: Pair<Int, Int>) {
        DialogUtil.showMovedToCartMessage(itemCount.first, itemCount.second, applicationContext)
            .let { message ->
                AlertDialogFragment
                    .alertDialogFragment(getString(R.string.ok_btn), message)
                    .build()
                    .showIn(this)
            }
    }

    /**
     * Title and body arrive as string resource ids and are resolved here, while the button labels
     * are already strings. This dialog is shown through the fragment manager under its own tag,
     * unlike the others, which use showIn.
     */
    private fun showErrorDialog(
        errorTitle: Int,
        errorBody: Int,
        okButtonText: String,
        cancelButtonText: String
    ) {
        AlertDialogFragment
            .alertDialogFragment(okButtonText, getString(errorBody))
            .withTitle(getString(errorTitle))
            .withCancelButton(cancelButtonText)
            .withCancelable(true)
            .build()
            .let { dialogFragment ->
                dialogFragment.show(supportFragmentManager, "AlertDialogWithListener")
            }
    }

    private fun navigateToLoginActivity() {
        shoppingListOutwardNavigator.startAuthenticationFlow(this)
        // Finishing removes this screen, so the user does not come back to it unauthenticated.
        finish()
    }

    private fun showPriceDisclaimerDialog() {
        if (!priceDisclaimerDialog.isAdded) {
            priceDisclaimerDialog.show(
                supportFragmentManager,
                "PriceDisclaimerTagID"
            )
        }
    }
}
