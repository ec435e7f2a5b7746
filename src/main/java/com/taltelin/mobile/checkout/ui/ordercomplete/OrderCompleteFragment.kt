/*
 * Shows the outcome of a placed order and routes the user onward from it. After the view is
 * created, the fragment subscribes to the view model's LiveData and asks the view model to load.
 * It then shows a spinner until the view model emits either success information or error
 * information. Success fills the order, pickup-time, warning, survey, instructions and accordion
 * views. Error shows a blocking dialog instead. Clicks are sent back to the view model, whose
 * navigation, dial and calendar emissions return here to start other activities. State shared
 * across these handlers is the accessibility flag read once at view creation, the modality from
 * the latest success, and one lazily built instructions adapter.
 */
package com.taltelin.mobile.checkout.ui.ordercomplete

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.components.KdsAccordion
import com.taltelin.design.components.KdsLink
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.checkout.ui.ordercomplete.InstructionsAdapter.InstructionsAdapterHost
import com.taltelin.mobile.checkout.ui.ordercomplete.OrderCompleteErrorDialog.OrderCompleteErrorInterface
import com.taltelin.mobile.checkout.ui.ordercomplete.OrderCompleteViewModel.AccordionDetails
import com.taltelin.mobile.checkout.ui.ordercomplete.OrderCompleteViewModel.OrderCompleteNavigation
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.customer.profile.util.CustomerProfileUtil
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.newcart.ui.CartActivity
import com.taltelin.mobile.ui.extensions.visibleIf
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.app.FormatUtil
import com.taltelin.mobile.util.app.TextViewHelper

import java.util.Objects

import javax.inject.Inject

/**
 * Module for displaying order details after an order succeeded or failed.
 * */
class OrderCompleteFragment : AbstractFragment(), InstructionsAdapterHost, OrderCompleteErrorInterface {
	/**
	 * Must be injected before the viewModels delegate is first read, which happens in
	 * onViewCreated, because the delegate builds the view model with this factory on first access.
	 */
	@Inject
	internal lateinit var viewModelFactory: ViewModelProvider.Factory

	/**
	 * Assigned once in onCreate from the host activity's system service.
	 */
	private var accessibilityManager: AccessibilityManager? = null
	/**
	 * Created lazily on first access and scoped to this fragment, so it survives view re-creation.
	 */
	private val viewModel: OrderCompleteViewModel by viewModels { viewModelFactory }
	/**
	 * Read once per view creation. It decides whether the warning body also gets a spoken
	 * description and a whole-view tap target.
	 */
	private var isAccessibilityEnabled = false
	/**
	 * Overwritten with the modality of each success emission.
	 */
	private var modalityType: ModalityType? = null
	/**
	 * Method to observe fields of View Model
	 */
	private fun setupObservers() {
		// Every observer is tied to viewLifecycleOwner, so callbacks stop when the view is
		// destroyed. Callbacks only run once the view lifecycle is started, which is after
		// onViewCreated has finished setting the accessibility flag.
		viewModel.orderSuccessInfoLiveData.observe(
			viewLifecycleOwner,
			{
					orderInfo: OrderCompleteViewModel.OrderSuccessInformation ->
				handleSuccessState(
					orderInfo
				)
			}
		)

		viewModel.orderErrorInfoLiveData.observe(
			viewLifecycleOwner,
			{
					errorInfo: OrderCompleteViewModel.OrderErrorInformation ->
				handleErrorState(
					errorInfo
				)
			}
		)

		viewModel.phoneNumberClickedLiveData.observe(
			viewLifecycleOwner,
			{
					number: String ->
				callTheNumber(
					number
				)
			}
		)

		viewModel.navigateAfterOrderLiveData.observe(
			viewLifecycleOwner,
			{
					navTo: Pair<OrderCompleteNavigation, AnalyticsPageName> ->
				navigate(
					navTo
				)
			}
		)

		// A null emission is ignored, so only a complete wrapper opens the calendar flow.
		viewModel.addToCalendarLiveData.observe(
			viewLifecycleOwner,
			{
					calendarDataWrapper: OrderCompleteViewModel.CalendarDataWrapper? ->
				calendarDataWrapper?.let(::handleAddToCalendar)
			}
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// requireNonNull throws a NullPointerException if there is no activity or no accessibility
		// service, so creation fails rather than storing null.
		accessibilityManager = Objects.requireNonNull(
			activity?.getSystemService(Context.ACCESSIBILITY_SERVICE)
		) as AccessibilityManager
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(
			R.layout.fragment_order_complete_full_screen,
			container,
			false
		)
	}

	/**
	 * Observers are registered, the view model is initialised, and the loading indicator is shown.
	 * The indicator stays visible until handleSuccessState or handleErrorState hides it. The
	 * adapter is attached here so that the list set later in setupSuccessView lands in this
	 * recycler.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupObservers()
		viewModel.initViewModel()
		isAccessibilityEnabled = AccessibilityUtil.isSpokenFeedbackAccessibilityModeEnabled(activity)
		viewModel.initViewModelAndPerformRelease()
		requireView().findViewById<View>(R.id.order_complete_loading_indicator).visibility = View.VISIBLE
		requireView().findViewById<RecyclerView>(R.id.instructions_recycler_view).layoutManager = LinearLayoutManager(
			requireContext()
		)
		requireView().findViewById<RecyclerView>(R.id.instructions_recycler_view).adapter = instructionsAdapter
	}

	/**
	 * Lazy, so the instance attached in onViewCreated is the same one that later receives the
	 * instruction list.
	 */
	private val instructionsAdapter by lazy {
		InstructionsAdapter(this)
	}

	/**
	 * Method that handles the survey link display.
	 */
	private fun handleSurveyLinkCardVisibility() {
		// A null link leaves the card and the button exactly as inflated. An empty link hides the
		// card but still wires the button.
		val surveyLink = viewModel.getSurveyLink()
		if (surveyLink != null) {
			requireView()
				.findViewById<CardView>(R.id.order_complete_order_survey_link_container).visibility =
				if (surveyLink.isNotEmpty()) View.VISIBLE else View.GONE

			requireView().findViewById<Button>(R.id.give_feedback_button).setOnClickListener {
				// The analytics event fires before the launch. If no app can open the URI, the
				// exception is swallowed and the user stays on this screen.
				try {
					viewModel.fireSurveyLinkStartNavigateEvent()
					context?.startActivity(
						Intent(Intent.ACTION_VIEW, Uri.parse(surveyLink))
					)
				} catch (e: ActivityNotFoundException) {
					// No app to fill survey hence user does not navigate
					// Do nothing. No action needed
					// NOSONAR
				}
			}
		}
	}

	/**
	 * Method that handles displaying the views to correspond with Order Success state
	 */
	private fun handleSuccessState(orderInfo: OrderCompleteViewModel.OrderSuccessInformation) {
		modalityType = orderInfo.modalityType
		setupSuccessView(orderInfo)
		requireView().findViewById<View>(R.id.order_complete_loading_indicator).visibility = View.GONE
		// warning is a pair whose first element is the header and second is the body. The body is
		// made tappable on the support phone number text, and each tap goes through the view model
		// to the dial observer.
		if (orderInfo.warning != null) {
			TextViewHelper.createThemedTappableTextView(
				requireView().findViewById(
					R.id.order_complete_order_warning_body
				),
				orderInfo.warning?.second?.toString(),
				getString(R.string.faq_support_phone_number),
				object : View.OnClickListener {
					override fun onClick(view: View) {
						viewModel.phoneNumberClicked(
							getString(R.string.faq_support_phone_number)
						)
					}
				}
			)
			// With spoken feedback on, a body containing the support number gets a description and
			// a click listener on the whole TextView. This lets the number be dialed without
			// targeting the link span.
			if (isAccessibilityEnabled) {
				if (orderInfo.warning?.second?.contains(
						getString(
							R.string.faq_support_phone_number
						)
					) == true
				) {
					requireView().findViewById<TextView>(R.id.order_complete_order_warning_body).setContentDescription(
						getString(
							R.string.support_phone_number_text_accessibility,
							orderInfo.warning?.second
						)
					)
					requireView().findViewById<TextView>(R.id.order_complete_order_warning_body)
						.setOnClickListener { viewModel.phoneNumberClicked(getString(R.string.faq_support_phone_number)) }
				}
			}
			requireView().findViewById<TextView>(R.id.order_complete_order_warning_header).text =
				orderInfo.warning?.first?.toString()
		}

		// Hidden whenever the success carries no warning, so a card from an earlier emission does
		// not linger.
		requireView().findViewById<CardView>(R.id.order_complete_order_warning_card).visibleIf(orderInfo.warning != null)
	}

	/**
	 * Method that handles displaying the views to correspond with Order Error state
	 */
	private fun handleErrorState(error: OrderCompleteViewModel.OrderErrorInformation) {
		// Besides showing the dialog, the pickup rows are hidden because an error has no time slot
		// to offer for the calendar.
		setupErrorView(error)
		requireView().findViewById<View>(R.id.order_complete_loading_indicator).visibility = View.GONE
		requireView().findViewById<TextView>(R.id.order_complete_pickup_time_header).visibility = View.GONE
		requireView().findViewById<TextView>(R.id.order_complete_pickup_time_value).visibility = View.GONE
		requireView().findViewById<Button>(R.id.order_complete_add_to_calendar_button).visibility = View.GONE
	}

	/**
	 * Method to setup success state view
	 */
	private fun setupSuccessView(orderInfo: OrderCompleteViewModel.OrderSuccessInformation) {
		handleSurveyLinkCardVisibility()
		// Order Information
		requireView().findViewById<CardView>(R.id.order_complete_order_information_card).visibility = View.VISIBLE
		// The format string receives the modality's display name as its only argument.
		val titleId =
			String.format(getString(R.string.title_order_complete), orderInfo.modalityType.displayName)
		requireView().findViewById<TextView>(R.id.order_complete_order_information_header).text = titleId
		requireView().findViewById<TextView>(R.id.order_complete_order_information_order_number).text =
			orderInfo.subOrderID
		// Spoken text for the order number comes from FormatUtil.formatNumber instead of the raw
		// id.
		requireView().findViewById<TextView>(R.id.order_complete_order_information_order_number).contentDescription =
			FormatUtil.formatNumber(orderInfo.subOrderID)
		requireView().findViewById<TextView>(R.id.order_complete_order_information_order_total).text =
			orderInfo.orderTotal

		// Customer email address
		val emailAddress = CustomerProfileUtil.getCustomerProfile(taltelinContext)?.emailAddress
		requireView().findViewById<TextView>(R.id.order_complete_order_information_order_details).text =
			getString(R.string.order_complete_order_information_detail_text, emailAddress)

		// Pickup Time Information
		if (orderInfo.showAddToCalendar) {
			// `isBlank() != false` is true for null or blank text. For example, null gives null !=
			// false, which is true, so the rows are hidden. "  " gives true, so they are hidden.
			// "10:00" gives false, so the rows are shown.
			if (orderInfo.timeSlotDisplayData?.isBlank() != false) {
				requireView().findViewById<TextView>(R.id.order_complete_pickup_time_header).visibility = View.GONE
				requireView().findViewById<TextView>(R.id.order_complete_pickup_time_value).visibility = View.GONE
				requireView().findViewById<Button>(R.id.order_complete_add_to_calendar_button).visibility = View.GONE
			} else {
				requireView().findViewById<TextView>(R.id.order_complete_pickup_time_header).visibility = View.VISIBLE
				requireView().findViewById<TextView>(R.id.order_complete_pickup_time_value).text =
					orderInfo.timeSlotDisplayData
				requireView().findViewById<TextView>(R.id.order_complete_pickup_time_value).visibility = View.VISIBLE
				requireView().findViewById<Button>(R.id.order_complete_add_to_calendar_button).visibility = View.VISIBLE
				// The click only asks the view model. The calendar intent is built later, when
				// addToCalendarLiveData emits into handleAddToCalendar.
				requireView().findViewById<Button>(R.id.order_complete_add_to_calendar_button).setOnClickListener { viewModel.addToCalendar() }
			}
		} else {
			requireView().findViewById<TextView>(R.id.order_complete_pickup_time_header).visibility = View.GONE
			requireView().findViewById<TextView>(R.id.order_complete_pickup_time_value).visibility = View.GONE
			requireView().findViewById<Button>(R.id.order_complete_add_to_calendar_button).visibility = View.GONE
		}

		requireView().findViewById<CardView>(R.id.additional_information_card).visibility = View.VISIBLE

		// Additional Information card
		val instructionsWithLink = orderInfo.additionalInformation.instructionHead

		// For ship orders, the part of the heading matching my_purchases_link becomes a link. The
		// search ignores case. With a heading "See My Purchases" and link text "My Purchases",
		// linkStart is 4 and linkEnd is 4 + 12 = 16.
		if (viewModel.isShipOrder()) {
			val linkText =
				requireContext().getString(R.string.my_purchases_link)

			val linkStart = instructionsWithLink.indexOf(
				linkText,
				0,
				true
			)
			val linkEnd = linkStart + linkText.length

			KdsLink(
				requireView().findViewById<TextView>(R.id.additional_info_instructions_title),
				instructionsWithLink,
				linkStart,
				linkEnd
			).makeLink()
				.registerListener(
					object : KdsLink.LinkClickListener {
						/**
						 * Called when this link is clicked.
						 */
						override fun onClick() {
							// Navigates directly, without the hide-content-and-show-spinner step
							// that navigateTo performs.
							navigate(Pair(OrderCompleteNavigation.PAST_PURCHASE, AnalyticsPageName.Checkout.ShipOrderConfirmation))
						}
					}
				)
		} else {
			requireView().findViewById<TextView>(R.id.additional_info_instructions_title).text =
				instructionsWithLink
		}

		instructionsAdapter.setInstructionsList(orderInfo.additionalInformation.instructionDetailsList)
		// mapNotNull drops sections whose inflated view is null, and a null header becomes an
		// empty title.
		requireView().findViewById<KdsAccordion>(R.id.order_complete_accordion).setSectionPair(
			buildAccordionsList(orderInfo.additionalInformation.accordionDetailsList)
				.mapNotNull { section -> section?.second?.let { view -> Pair(section.first.orEmpty(), view) } }
		)
	}

	/**
	 * Holds one accordion entry so its link can report its text and target to the host fragment.
	 * The `!!` assertions rely on buildAccordionsList attaching this listener only when linkText
	 * is non-blank and linkTo is set.
	 */
	private class AccordionLinkClickListener internal constructor(
		private val accordionDetails: AccordionDetails,
		private val host: OrderCompleteFragment
	) : KdsLink.LinkClickListener {
		override fun onClick() {
			host.linkClicked(accordionDetails.linkText!!, accordionDetails.linkTo!!)
		}
	}

	/**
	 * Method to setup error state view
	 */
	private fun setupErrorView(errorInfo: OrderCompleteViewModel.OrderErrorInformation) {
		// An existing dialog with this tag is reused rather than built again. The dialog is
		// non-cancelable and targets this fragment with ERROR_DIALOG_REQUEST_CODE, and the isAdded
		// check prevents a second show of the same dialog.
		val tag = OrderCompleteErrorDialog.TAG
		val dialog = childFragmentManager.findFragmentByTag(tag) as OrderCompleteErrorDialog?
		val errorDialog = dialog ?: OrderCompleteErrorDialog.build(errorInfo.errorMessage)
		errorDialog.isCancelable = false
		errorDialog.setTargetFragment(this, ERROR_DIALOG_REQUEST_CODE)
		if (fragmentManager != null && !errorDialog.isAdded) {
			errorDialog.show(requireFragmentManager(), tag)
		}
	}

	/**
	 * Starts activity based on navTo parameter passed in.
	 */
	private fun navigate(navTo: Pair<OrderCompleteNavigation, AnalyticsPageName>) {
		// Does nothing when the fragment has no context. The `when` is used as an expression, so
		// every OrderCompleteNavigation value needs a branch. Finishing the host activity
		// afterwards removes the order-complete screen from the back stack.
		context?.let { ctx ->
			startActivity(
				when (navTo.first) {
					OrderCompleteNavigation.CART -> CartActivity.buildIntent(
						ctx,
						ViewCartComponent.OrderComplete,
						navTo.second
					)
					OrderCompleteNavigation.DIGITAL_COUPONS -> CouponActivity.build(
						ctx
					)
					OrderCompleteNavigation.HOME_PAGE -> HomeActivity.buildHomeActivityIntent(
						ctx
					)
					OrderCompleteNavigation.PAST_PURCHASE -> MyPurchasesActivity.buildIntent(
						ctx
					)
					OrderCompleteNavigation.CART_ERROR -> CartActivity.buildIntent(
						ctx,
						ViewCartComponent.OrderError,
						navTo.second
					)
				}
			)
			activity?.finish()
		}
	}

	/**
	 * Executes intent based on view model emission of telephone number.
	 * */
	private fun callTheNumber(
		phoneNumber: String
	) {
		// Whether the device has telephony is passed to IntentUtil, which builds the intent for
		// that case. requireContext throws if the fragment is detached.
		val context = requireContext()
		startActivity(
			IntentUtil.buildIntentForDialingPhoneNumber(
				context.packageManager.hasSystemFeature(
					PackageManager.FEATURE_TELEPHONY
				),
				phoneNumber
			)
		)
	}

	/**
	 * Executes nav to specified screen when mapped clickable text or link is clicked
	 * */
	override fun linkClicked(linkText: String, linkTo: OrderCompleteNavigation) {
		// Accordion link clicks and other link clicks both end in navigateTo.
		navigateTo(linkText, linkTo)
	}

	/**
	 * Hides the success content and shows the spinner before asking the view model. The actual
	 * screen change arrives through navigateAfterOrderLiveData and navigate.
	 */
	override fun navigateTo(linkText: String, destination: OrderCompleteNavigation) {
		requireView().findViewById<LinearLayout>(R.id.order_comp_success_container).visibility = View.GONE
		requireView().findViewById<ProgressBar>(R.id.order_complete_loading_indicator).visibility = View.VISIBLE

		viewModel.navigateTo(destination, linkText)
	}

	/**
	 * Builds one inflated view per entry, in input order, paired with that entry's possibly null
	 * header. setupSuccessView filters and converts these pairs for the accordion.
	 */
	private fun buildAccordionsList(accordionsList: List<AccordionDetails>): List<Pair<String?, View?>?> {
		val list = mutableListOf<Pair<String?, View?>>()
		for (details in accordionsList) {
			val inflater = LayoutInflater.from(requireContext())

			var textView: TextView? = null

			// Inflated with no parent, because the accordion adds the view itself. The text view
			// is captured in the same step.
			val view = inflater.inflate(R.layout.order_complete_accordion_view, null, false)?.apply {
				textView = findViewById(R.id.order_complete_accordion_text)
			}

			// A link is made only when link text is non-blank, a target exists and the text view
			// was found. Otherwise the plain body is shown.
			if ((!details.linkText.isNullOrBlank()) && details.linkTo != null && textView != null) {
				// Case-insensitive search from the start of the body. For example, body "Visit
				// your Cart now" with linkText "cart" gives linkStart 11 and linkEnd 11 + 4 = 15.
				val linkStart = details.body.indexOf(
					details.linkText!!,
					0,
					true
				)
				val linkEnd = linkStart + details.linkText!!.length
				KdsLink(
					textView!!, details.body, linkStart, linkEnd
				).makeLink()
					.registerListener(
						AccordionLinkClickListener(
							details,
							this
						)
					)
			} else {
				textView?.text = details.body
			}

			list.add(Pair(details.header, view))
		}

		return list
	}

	/**
	 * Runs only while attached to an activity. The wrapper supplies the title, address and begin
	 * and end times as calendar insert extras.
	 */
	private fun handleAddToCalendar(calendarDataWrapper: OrderCompleteViewModel.CalendarDataWrapper) {
		activity?.let {
			val calIntent = Intent(Intent.ACTION_INSERT)
				.setData(Events.CONTENT_URI)
				.putExtra(Events.TITLE, calendarDataWrapper.title)
				.putExtra(Events.EVENT_LOCATION, calendarDataWrapper.address)
				.putExtra(
					CalendarContract.EXTRA_EVENT_BEGIN_TIME,
					calendarDataWrapper.beginTime
				)
				.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarDataWrapper.endTime)

			// Resolves which activity would handle the insert. The intent is started only when
			// that activity is exported; a null result, meaning no handler, falls through to the
			// toast.
			val resolveActivityInfo = calIntent.resolveActivityInfo(it.packageManager, calIntent.flags)
			if (resolveActivityInfo?.exported == true) {
				startActivity(calIntent)
			} else {
				Toast.makeText(
					it,
					R.string.order_complete_no_calendar_apps,
					Toast.LENGTH_SHORT
				).show()
			}
		}
	}

	/**
	 * ERROR_DIALOG_REQUEST_CODE is the code passed with setTargetFragment when the error dialog is
	 * set up.
	 */
	companion object {
		const val TAG = "OrderCompleteFragment"
		private const val ERROR_DIALOG_REQUEST_CODE = 5213
		const val REQUEST_CODE_LOCATION = 14

		/*
		 * Returns a fragment
		 */
		fun build(): OrderCompleteFragment {
			// Takes no arguments, because all order data comes from the view model.
			return OrderCompleteFragment()
		}
	}
}
