/*
 * Hosts the in-store map screen: a MotionLayout whose bottom sheet swaps child fragments according
 * to the drawer state held in an activity-scoped view model. onViewCreated hands the parsed
 * MapConfiguration to the view model, adds the map and search-history children, then wires
 * observers, the transition listener, click handlers and back handling. Each InStoreMapStateData
 * emission is handled in three steps: the drawer fragment is swapped, the header is updated, and
 * the MotionLayout is moved. The isInTransition flag is set by the transition listener and read by
 * the observers, so state changes that arrive mid-animation skip their layout jumps.
 */
package com.taltelin.mobile.instore.map.ui.adapter

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.events.circular.WeeklyAdAnalytics
import com.taltelin.mobile.circular.view.WeeklyAdItemDetailsActivity
import com.taltelin.mobile.databinding.FragmentInStoreMapContainerBinding
import com.taltelin.mobile.instore.map.models.DrawerState
import com.taltelin.mobile.instore.map.models.InStoreMapStateData
import com.taltelin.mobile.instore.map.models.InStoreMapViewModel
import com.taltelin.mobile.instore.map.shoppinglist.ui.InStoreShoppingListFragment
import com.taltelin.mobile.instore.map.ui.InStoreMapFragment
import com.taltelin.mobile.instore.map.ui.InStoreMotionLayout
import com.taltelin.mobile.instore.map.ui.InStorePreviousSearchQueryListFragment
import com.taltelin.mobile.instore.map.ui.InStoreSearchListFragment
import com.taltelin.mobile.instore.ui.view.StoreQuickOptionsFragment
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailBuilder
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.navigator.ShoppingListInwardNavigator
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize

/**
 * In Store Map Fragment handles the Bottom Sheet Animations for the Map on the Store(In Store)
 */
class InStoreMapContainerFragment :
  ViewBindingFragment<FragmentInStoreMapContainerBinding>(FragmentInStoreMapContainerBinding::inflate),
  MapLevelPickerAdapter.MapLevelAdapterListener {

  /**
   * Scoped to the host activity through activityViewModels and built by the injected
   * viewModelFactory, so the factory must be injected before the first access, which happens in
   * onViewCreated.
   */
  private val inStoreMapHomeViewModel: InStoreMapViewModel by activityViewModels { viewModelFactory }
  /**
   * Lazily built with this fragment as its listener, so level taps come back through
   * levelSelected.
   */
  private val levelPickerAdapter: MapLevelPickerAdapter by lazy { MapLevelPickerAdapter(this) }
  /**
   * True from any trigger, start or progress callback until onTransitionCompleted. While it is
   * true, both searchStateLiveEvent and updateTransitionState skip their transitions; they drop
   * the request rather than queue it.
   */
  private var isInTransition: Boolean = false

  /**
   * lateinit, so any read before injection throws UninitializedPropertyAccessException.
   */
  @Inject
  internal lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Read once from the arguments. If the arguments are missing or hold another Parcelable type,
   * the value falls back to AllFeatures() with startSearch = false.
   */
  private val configuration: MapConfiguration by lazy {
    arguments?.getParcelable<Parcelable>(CONFIGURATION_KEY) as? MapConfiguration
      ?: MapConfiguration.AllFeatures()
  }

  private val transitionListener = object : MotionLayout.TransitionListener {
    override fun onTransitionTrigger(
      motionLayout: MotionLayout?,
      triggerId: Int,
      positive: Boolean,
      progress: Float
    ) {
      isInTransition = true
    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
      isInTransition = true
    }

    override fun onTransitionChange(
      motionLayout: MotionLayout?,
      startId: Int,
      endId: Int,
      progress: Float
    ) {
      isInTransition = true
    }

    // Completing at searchEndState immediately calls transitionToStart. Because currentState is
    // then searchEndState rather than endState, that call normally only selects halfTransition.
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
      isInTransition = false
      if (currentId == R.id.searchEndState) {
        transitionToStart()
      }
    }
  }

  /**
   * replace rather than add, so a recreated view puts one map fragment into the container instead
   * of stacking a second.
   */
  private fun addMapFragment() {
    childFragmentManager.beginTransaction()
      .replace(
        R.id.mapFragment,
        InStoreMapFragment.newInstance(),
        "InStoreMapFragment"
      )
      .commit()
  }

  private fun addSearchHistoryFragment() {
    childFragmentManager.beginTransaction().replace(
      R.id.search_history_view,
      InStorePreviousSearchQueryListFragment()
    ).commit()
  }

  /**
   * Reuses back-stack entries. The tag is both the fragment tag and the back-stack name, so when a
   * fragment with that tag already exists and no upc is given, popBackStack(tag, 0) removes only
   * the entries above it. Example: with stack [Search, Detail], a new Search state pops Detail and
   * shows the existing search list. A non-empty upc always pushes a fresh detail entry, even when
   * one is already present.
   */
  private fun swapBottomSheetFragment(
    fragmentTag: String,
    upc: String = "",
    showSearchCta: Boolean = false
  ) {

    val fragment = childFragmentManager.findFragmentByTag(fragmentTag)
    if (fragment == null || upc.isNotEmpty()) {
      // An unknown tag makes getFragmentByTag return null, and then nothing is committed.
      getFragmentByTag(fragmentTag, upc, showSearchCta)?.let {
        childFragmentManager.beginTransaction()
          .setCustomAnimations(
            R.anim.slide_in_up,
            R.anim.fade_out_short,
            R.anim.fade_in_short,
            R.anim.shrink_from_top
          )
          .replace(R.id.bottom_sheet_fragment_container, it, fragmentTag)
          .addToBackStack(fragmentTag)
          .commit()
      }
    } else {
      childFragmentManager.popBackStack(fragmentTag, 0)
    }
  }

  /**
   * setConfiguration runs before any observer is attached. Because LiveData delivers its current
   * value when observation starts, each observer first sees whatever state exists after that call.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    inStoreMapHomeViewModel.setConfiguration(configuration)
    setUpTaltelinMapControls()
    addMapFragment()
    addSearchHistoryFragment()
    setUpViewModelObservers()
    setUpMotionLayoutTransitionListener()
    setUpActionable()
    setupOnBackPressed()
  }

  /**
   * The callback is tied to viewLifecycleOwner and is removed with the view. It consumes back
   * presses while the view model says so.
   */
  private fun setupOnBackPressed() {
    activity?.onBackPressedDispatcher
      ?.addCallback(viewLifecycleOwner) {
        if (inStoreMapHomeViewModel.shouldHandleBackPress()) {
          inStoreMapHomeViewModel.goToPreviousState()
        } else {
          inStoreMapHomeViewModel.userExitedMap()
          // Disabling the callback before calling onBackPressed keeps the dispatcher from routing
          // that same press back into this callback, so default back handling runs.
          isEnabled = false
          activity?.onBackPressed()
        }
      }
  }

  private fun setUpViewModelObservers() {
    inStoreMapHomeViewModel.loadingStateLiveData.observe(viewLifecycleOwner) {
      binding.loadingIndicator.isVisible = it
    }

    // true moves to searchStartState and false moves to searchEndState. Any value that arrives
    // during a running transition is ignored.
    inStoreMapHomeViewModel.searchStateLiveEvent.observe(viewLifecycleOwner) { shouldAnimate ->
      if (!isInTransition) {
        if (shouldAnimate) {
          binding.inStoreMainLayout.transitionToState(R.id.searchStartState)
        } else {
          binding.inStoreMainLayout.transitionToState(R.id.searchEndState)
        }
      }
    }
    inStoreMapHomeViewModel.inStoreMapStateData.observe(viewLifecycleOwner) {
      handleDataState(it)
    }
    inStoreMapHomeViewModel.taltelinMapControlsLiveData.observe(
      viewLifecycleOwner
    ) {
      configureMapControls(it)
    }
    inStoreMapHomeViewModel.navigateToWeeklyAdPdp.observe(viewLifecycleOwner) {
      navigateToWeeklyAdPdpActivity(it)
    }
  }

  /**
   * Order matters: the fragment is swapped first, then the header text, then the MotionLayout
   * state.
   */
  private fun handleDataState(inStoreMapStateData: InStoreMapStateData) {
    manageDrawerFragment(inStoreMapStateData)
    updateDrawerHeaderView(inStoreMapStateData)
    updateTransitionState(inStoreMapStateData)
  }

  /**
   * Cluster swaps fragments only for MapSearchState, so in shopping-list states it keeps the
   * current drawer fragment. Unlisted states, such as EmptyShoppingList, fall to else and change
   * nothing.
   */
  private fun manageDrawerFragment(inStoreMapStateData: InStoreMapStateData) {
    val drawerState = inStoreMapStateData.drawerState
    when (drawerState) {
      DrawerState.Search -> {
        swapBottomSheetFragment(
          "InStoreSearchListFragment",
          showSearchCta = inStoreMapStateData.showSearchCardCTA
        )
      }
      DrawerState.ShoppingLists -> {
        swapBottomSheetFragment("InStoreShoppingListFragment")
      }
      DrawerState.SelectedShoppingList -> {
        swapBottomSheetFragment("ShoppingListFragment")
      }
      DrawerState.SortShoppingList -> {
        swapBottomSheetFragment("ShoppingListSort")
      }
      is DrawerState.QuickOptions -> {
        swapBottomSheetFragment("StoreQuickOptions")
      }
      is DrawerState.Detail -> {
        val upc = (inStoreMapStateData.drawerState as DrawerState.Detail).product.upc
        swapBottomSheetFragment("ProductDetailFragment", upc)
      }
      DrawerState.Cluster -> {
        if (inStoreMapStateData is InStoreMapStateData.MapSearchState) {
          swapBottomSheetFragment(
            "InStoreSearchListFragment",
            showSearchCta = inStoreMapStateData.showSearchCardCTA
          )
        }
      }
      else -> Unit
    }
  }

  /**
   * Every drawer state except QuickOptions shows the header and close button with elevation 2.
   * QuickOptions shows the welcome note instead and drops the chevron elevation to 0.
   */
  private fun updateDrawerHeaderView(inStoreMapData: InStoreMapStateData) {
    val shouldShowDrawerHeader = inStoreMapData.drawerState !is DrawerState.QuickOptions
    binding.mapDrawerHeader.isVisible = shouldShowDrawerHeader
    binding.mapDrawerHeaderClose.isVisible = shouldShowDrawerHeader
    binding.mapWelcomeNote.isVisible = !shouldShowDrawerHeader

    if (shouldShowDrawerHeader) {
      binding.chevronHolder.elevation =
        resources.getDimension(com.taltelin.mobile.instore.R.dimen.kds_elevation_2)
    } else {
      binding.chevronHolder.elevation =
        resources.getDimension(com.taltelin.mobile.instore.R.dimen.kds_elevation_0)
    }
    // Starts empty, so any search or shopping-list drawer state not matched below leaves the
    // header blank.
    var headerText = EmptyString
    if (inStoreMapData is InStoreMapStateData.MapSearchState) {
      when (inStoreMapData.drawerState) {
        DrawerState.Search -> {
          headerText = getString(
            R.string.map_search_header,
            inStoreMapData.searchTerm
          )
        }
        DrawerState.Cluster -> {
          // Shows the number of clustered items; three sortItems format the string with 3.
          headerText = getString(
            R.string.map_search_sort_items,
            inStoreMapData.sortItems.size
          )
        }
        is DrawerState.Detail -> {
          headerText = getString(R.string.details_page_title)
        }
        else -> Unit
      }
      binding.mapDrawerHeader.text = headerText
      binding.mapDrawerHeaderListSort.isVisible = false
      binding.headerListIcon.isVisible = false
    } else if (inStoreMapData is InStoreMapStateData.MapShoppingListState) {
      when (inStoreMapData.drawerState) {
        DrawerState.ShoppingLists -> {
          headerText = getString(R.string.map_shopping_list_selection_header)
        }
        is DrawerState.EmptyShoppingList,
        is DrawerState.SelectedShoppingList,
        DrawerState.Cluster -> {
          headerText = inStoreMapData.selectedShoppingList?.name.orEmpty()
        }
        is DrawerState.Detail -> {
          headerText = getString(R.string.details_page_title)
        }
        else -> Unit
      }

      // sortInformation.first controls the list icon and sortInformation.second is the sort label.
      // The sort button shows only when first is true and a single list is selected.
      binding.headerListIcon.isVisible = inStoreMapData.sortInformation.first
      binding.mapDrawerHeaderListSort
        .isVisible = inStoreMapData.sortInformation.first &&
        inStoreMapData.drawerState is DrawerState.SelectedShoppingList
      binding.mapDrawerHeaderListSort.text = getString(
        R.string.sort_by_option,
        inStoreMapData.sortInformation.second
      )
      binding.mapDrawerHeader.text = headerText
    } else if (inStoreMapData is InStoreMapStateData.MapStartState) {
      binding.headerListIcon.isVisible = false
      binding.mapDrawerHeaderListSort.isVisible = false
      // The cast requires MapStartState to carry QuickOptions; any other drawer state would throw
      // ClassCastException.
      val storeLocationName = (inStoreMapData.drawerState as DrawerState.QuickOptions)
        .storeLocationName
      binding.mapWelcomeNote.text =
        getString(R.string.in_store_quick_options_welcome_note, storeLocationName)
    }
  }

  private fun configureMapControls(taltelinMapControls: InStoreMapViewModel.TaltelinMapControls) {
    if (taltelinMapControls is InStoreMapViewModel.TaltelinMapControls.LevelControls) {
      updateLevels(taltelinMapControls.levels)
    }
  }

  /**
   * The picker is hidden for zero or one level, but the adapter still receives the list.
   */
  private fun updateLevels(levels: List<MapLevelConfig>) {
    binding.mapLevelPicker.isVisible = levels.size > 1
    levelPickerAdapter.setData(levels)
  }

  /**
   * Builds a new fragment for each tag. upc is used only by ProductDetailFragment and
   * showSearchCta only by the search list; unknown tags yield null.
   */
  private fun getFragmentByTag(
    fragmentTag: String,
    upc: String = "",
    showSearchCta: Boolean
  ): Fragment? {
    return when (fragmentTag) {
      "InStoreShoppingListFragment" -> {
        InStoreShoppingListFragment.newInstance()
      }
      "ProductDetailFragment" -> {
        ProductDetailBuilder.pdpInStoreMapInstance(upc)
      }
      "InStoreSearchListFragment" -> {
        InStoreSearchListFragment.newInstance(showSearchCta)
      }
      "StoreQuickOptions" -> {
        StoreQuickOptionsFragment.newInstance(true)
      }
      "ShoppingListSort" -> {
        ShoppingListInwardNavigator.buildShoppingListSortFragment()
      }
      "ShoppingListFragment" -> {
        ShoppingListInwardNavigator.buildShoppingListFragmentForMap()
      }
      else -> null
    }
  }

  /**
   * The close button goes through the activity's back press, so it takes the same view-model path
   * as a system back press.
   */
  private fun setUpActionable() {
    binding.mapDrawerHeaderClose.setSafeOnClickListener {
      activity?.onBackPressed()
    }
    binding.mapDrawerHeaderListSort.setSafeOnClickListener {
      inStoreMapHomeViewModel.onListSortSelected()
    }
  }

  /**
   * Tracks whether a bottom sheet transition is running.
   */
  private fun setUpMotionLayoutTransitionListener() {
    binding.inStoreMainLayout.setTransitionListener(transitionListener)
  }

  private fun navigateToWeeklyAdPdpActivity(weeklyAdItem: WeeklyAdItem) {
    val intent = WeeklyAdItemDetailsActivity.build(
      context = requireContext(),
      modality = null,
      weeklyAdItem = weeklyAdItem,
      weeklyAdAnalytics = WeeklyAdAnalytics()
    )

    startActivity(intent)
  }

  /**
   * Recentering is delegated to the view model, and the level picker uses the shared lazy adapter.
   */
  private fun setUpTaltelinMapControls() {
    binding.locationRecenter.setSafeOnClickListener {
      inStoreMapHomeViewModel.recenterMap()
    }
    binding.mapLevelPicker.apply {
      adapter = levelPickerAdapter
      setHasFixedSize(true)
    }
  }

  /**
   * Allows bottom sheet to take up half the screen
   */
  private fun transitionToStart(): InStoreMotionLayout {
    // From endState it animates to threeThirdState. From any other state it only makes
    // halfTransition the active transition, without moving the sheet.
    return with(binding.inStoreMainLayout) {
      if (currentState == R.id.endState) {
        transitionToState(R.id.threeThirdState)
      } else {
        setTransition(R.id.halfTransition)
      }
      this
    }
  }

  /**
   * QuickOptions locks the sheet at halfState. Every other state moves the sheet to
   * threeThirdState when it is elsewhere, then re-enables the full and half-to-third transitions.
   */
  private fun updateTransitionState(inStoreMapData: InStoreMapStateData) {
    if (!isInTransition) {
      if (inStoreMapData.drawerState is DrawerState.QuickOptions) {
        with(binding.inStoreMainLayout) {
          transitionToState(R.id.halfState)
          setTransition(R.id.halfTransition)
        }
        // prevent user from collapsing the view
        enableCompleteTransition(false)
      } else {
        with(binding.inStoreMainLayout) {
          if (currentState != R.id.threeThirdState) {
            transitionToState(R.id.threeThirdState)
            setTransition(R.id.halfToThirdTransition)
          }
          // prevents a redundant call
          if (getTransition(R.id.fullTransition).isEnabled &&
            getTransition(R.id.halfToThirdTransition).isEnabled
          ) {
            // Returns early when both transitions are already enabled, so enableCompleteTransition
            // is skipped.
            return
          }
        }
        enableCompleteTransition(true)
      }
    }
  }

  /**
   * Toggles both fullTransition and halfToThirdTransition together; false keeps the user from
   * collapsing or expanding the sheet by gesture.
   */
  private fun enableCompleteTransition(status: Boolean) {
    with(binding.inStoreMainLayout) {
      // Prevent user from collapsing the view if status is false
      getTransition(R.id.fullTransition).setEnable(status)
      getTransition(R.id.halfToThirdTransition).setEnable(status)
    }
  }

  /**
   * Forwards picker selections from MapLevelPickerAdapter to the view model.
   */
  override fun levelSelected(level: MapLevelConfig) {
    inStoreMapHomeViewModel.levelSelected(level)
  }

  /**
   * Parcelable so the chosen start mode can travel in the fragment arguments and be read back when
   * the fragment is recreated.
   */
  sealed class MapConfiguration : Parcelable {
    // Map will start as a normal map and search scenario will be seen if (startSearch is true)
    @Parcelize
    data class AllFeatures(val startSearch: Boolean = false) : MapConfiguration()

    // Map will start with search results
    @Parcelize
    object Search : MapConfiguration()

    // Map will start with shopping list state
    @Parcelize
    data class List(val selectedShoppingList: ShoppingList) : MapConfiguration()
  }

  companion object {
    /**
     * Stores the configuration under CONFIGURATION_KEY, which the lazy configuration property
     * reads back.
     */
    fun newInstance(mapConfiguration: MapConfiguration): InStoreMapContainerFragment {
      return InStoreMapContainerFragment().apply {
        this.arguments = Bundle().apply {
          this.putParcelable(CONFIGURATION_KEY, mapConfiguration)
        }
      }
    }
    private const val EmptyString = ""
    const val FRAGMENT_TAG = "InStoreMapContainerFragment"
    private const val CONFIGURATION_KEY = "CONFIGURATION_KEY"
  }
}
