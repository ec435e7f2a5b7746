/*
 * Drives the checkout screen by turning requested checkout steps into display settings (title,
 * button text, bottom bar, totals, legal text and progress bar) and publishing them to the UI.
 * initViewModel must run first. It subscribes to the host's step and back streams, seeds or
 * restores the ClickListCheckout, shows the starting step and starts the checkout sync timer. From
 * then on, host step events go through handleStep, back events go through previousStep, and button
 * taps are debounced before reaching the host. All three read or write the current step held in
 * clickListCheckout. onCleared undoes the subscriptions and stops the timer.
 */
package com.taltelin.mobile.checkout.controller

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.ui.progressbar.CheckoutProgressStep
import com.taltelin.mobile.checkout.ui.progressbar.STATUS
import com.taltelin.mobile.checkout.ui.progressbar.TYPE
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * View model for checkout including
 * Scheduling
 * Cart review
 * Fallout
 * @param clickListCheckout A checkout object meant to hold checkout state at all times
 * @param checkoutHost The host that the checkout steps and button clicks are exchanged with
 */
class CheckoutViewModel @Inject constructor(
  val clickListCheckout: ClickListCheckout,
  private val checkoutHost: CheckoutHost,
  private val context: Context,
  private val userModalityManager: UserModalityManager,
  private val syncTimerManager: SyncTimerManager
) : ViewModel() {

  /**
   * Describes how a checkout step is shown
   */
  data class CheckoutStepData(
    val checkoutStep: CheckoutStep,
    val titleText: String?,
    val showBottomBar: Boolean,
    val showTotalText: Boolean = false,
    val legalText: String?,
    val checkoutButtonText: String?,
    val showProgressBar: Boolean = true,
    val progressStep: List<CheckoutProgressStep>
  )

  companion object {
    // milliseconds to wait to prevent double tap
    private const val WAIT_TIME = 150L
  }

  /**
   * Pending delayed click. Each new tap cancels it before scheduling another, so with a 150 ms
   * wait, taps at 0 ms and 100 ms produce a single host call at about 250 ms.
   */
  private var performButtonClicked: Job? = null
  /**
   * Written only by handleStep and exposed read-only through checkoutStepDataLD.
   */
  private val checkoutStepDataLiveData = SingleLiveEvent<CheckoutStepData>()
  internal val checkoutStepDataLD: LiveData<CheckoutStepData>
    get() = checkoutStepDataLiveData

  /**
   * This and the four maps below re-expose host LiveData unchanged under internal names;
   * Transformations.map only runs while the result has an active observer.
   */
  internal val enableCheckoutButton = Transformations.map(checkoutHost.enableCheckoutButtonLD) { it }

  internal val showOrHideBottomBar = Transformations.map(checkoutHost.showOrHideBottomBarLD) { it }

  internal val changeTitleText = Transformations.map(checkoutHost.titleTextLD) { it }

  internal val checkoutButtonText = Transformations.map(checkoutHost.checkoutButtonTextLD) { it }

  internal val totalsState = Transformations.map(checkoutHost.checkoutTotalLD) { it }

  /**
   * Sends every step emitted by proceedToStepLD to handleStep, which ignores null. It is
   * registered with observeForever, so only onCleared detaches it.
   */
  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  internal val stepObserver = object : Observer<CheckoutStep> {
    override fun onChanged(t: CheckoutStep?) {
      handleStep(t)
    }
  }

  /**
   * The emitted value is not inspected, so any emission on goToPreviousStep, including false or
   * null, triggers previousStep.
   */
  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  internal val previousStepObserver = object : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
      previousStep()
    }
  }

  /**
   * This function is used on the first time initializing the view model
   */
  fun initViewModel(savedCheckout: ClickListCheckout?) {
    // Both observers are registered before the first step is shown. Without a lifecycle owner,
    // they stay attached until onCleared removes them.
    checkoutHost.proceedToStepLD.observeForever(stepObserver)
    checkoutHost.goToPreviousStep.observeForever(previousStepObserver)

    // A fresh checkout needs an active modality that passes isValidCheckoutModality; a null or
    // unsupported modality throws IllegalStateException.
    if (savedCheckout == null) {
      userModalityManager.activeModality?.let {
        if (it.isValidCheckoutModality) {
          clickListCheckout.checkoutModality = it
          clickListCheckout.modalityType = it.modalityType
        } else {
          throw IllegalStateException("This Modality is not supported by Checkout")
        }
      } ?: throw IllegalStateException("This Modality is not supported by Checkout")
    } else {
      // A restored checkout takes its state from the saved instance, and the modality check is not
      // repeated.
      clickListCheckout.reassignClickListCheckout(savedCheckout)
    }

    // Resumes at the saved step when there is one; a fresh checkout with no current step starts at
    // SCHEDULING.
    clickListCheckout.currentCheckoutStep?.let {
      handleStep(it)
    } ?: run {
      handleStep(CheckoutStep.SCHEDULING)
    }
    // The timer starts only after the starting step has been posted; onCleared stops it.
    syncTimerManager.startCheckoutFlow()
  }

  /**
   * Handles the checkout button clicked event
   */
  fun checkoutButtonClicked(waitingTime: Long = WAIT_TIME) {
    // The outer coroutine runs on viewModelScope, so the cancel and reassignment happen in order.
    // The inner job is a child that viewModelScope cancellation also stops.
    viewModelScope.launch {
      performButtonClicked?.cancel()
      performButtonClicked = launch {
        delay(waitingTime)
        // The step is read when the delay ends, not when the tap happened, so a step change during
        // the wait is what the host receives.
        checkoutHost.checkoutButtonClicked(clickListCheckout.currentCheckoutStep)
      }
    }
  }

  /**
   * Null is ignored. Otherwise the step is stored in clickListCheckout first, so later back
   * presses and button clicks see it. The when is used as an expression without else, so every
   * CheckoutStep value needs a builder branch here.
   */
  private fun handleStep(receivedStep: CheckoutStep?) {
    receivedStep?.let {
      clickListCheckout.currentCheckoutStep = it
      val checkoutStepData = when (it) {
        CheckoutStep.SCHEDULING -> buildSchedulingStep()
        CheckoutStep.CART_REVIEW -> buildCartReviewStep()
        CheckoutStep.ITEM_FALLOUT -> buildItemFalloutStep()
        CheckoutStep.FIND_NEW_ITEM -> buildFindNewItemStep()
        CheckoutStep.PRICE_CHANGE -> buildPriceChangeStep()
        CheckoutStep.PLACE_ORDER -> buildPlaceOrderStep()
        CheckoutStep.ORDER_COMPLETE -> buildOrderCompleteStep()
        CheckoutStep.HOME -> buildHomeStep()
        CheckoutStep.CART -> buildCartStep()
      }
      // postValue allows calls off the main thread; the UI receives the value later on the main
      // thread, and several quick posts may deliver only the last one.
      checkoutStepDataLiveData.postValue(checkoutStepData)
    }
  }

  /**
   * Notifies the host with a null step, then moves back one step based on the current step and the
   * modality.
   */
  fun previousStep() {
    checkoutHost.checkoutButtonClicked(null)
    val isShipping = clickListCheckout.modalityType == ModalityType.SHIP
    clickListCheckout.currentCheckoutStep?.let {
      when (it) {
        CheckoutStep.SCHEDULING -> {
          handleStep(CheckoutStep.CART)
          return
        }
        CheckoutStep.CART_REVIEW -> {
          handleStep(CheckoutStep.SCHEDULING)
          return
        }
        CheckoutStep.FIND_NEW_ITEM -> {
          handleStep(CheckoutStep.ITEM_FALLOUT)
          return
        }
        CheckoutStep.ITEM_FALLOUT,
        CheckoutStep.PRICE_CHANGE,
        CheckoutStep.PLACE_ORDER -> {
          // SHIP has no cart-review stage, so it goes back to scheduling. For example, SHIP at
          // PLACE_ORDER returns to SCHEDULING, while other modalities return to CART_REVIEW.
          if (isShipping){
            handleStep(CheckoutStep.SCHEDULING)
            return
          } else {
            handleStep(CheckoutStep.CART_REVIEW)
            return
          }
        }
        CheckoutStep.ORDER_COMPLETE -> {
          handleStep(CheckoutStep.HOME)
          return
        }
        else -> { }
      }
    }
    // Reached when the current step is HOME, CART or null.
    handleStep(CheckoutStep.CART)
  }

  /**
   * The title inserts the modality's display name. The builders below follow the same pattern,
   * each with fixed values for its own step.
   */
  private fun buildSchedulingStep(): CheckoutStepData {
    val checkoutStep = CheckoutStep.SCHEDULING
    return CheckoutStepData(
      checkoutStep = checkoutStep,
      titleText = context.getString(
        R.string.checkout_scheduling_header,
        clickListCheckout.modalityType.displayName
      ),
      showBottomBar = true,
      showTotalText = false,
      legalText = null,
      checkoutButtonText = context.getString(R.string.checkout_button_continue),
      showProgressBar = true,
      progressStep = buildProgressSteps(checkoutStep)
    )
  }

  /**
   * For SHIP the bottom bar is hidden here. This is the only step that shows totals and the legal
   * price disclaimer.
   */
  private fun buildCartReviewStep(): CheckoutStepData {
    val checkoutStep = CheckoutStep.CART_REVIEW
    return CheckoutStepData(
      checkoutStep = checkoutStep,
      titleText = context.getString(R.string.checkout_cart_review_header),
      showBottomBar = clickListCheckout.modalityType != com.taltelin.mobile.modality.ModalityType.SHIP,
      showTotalText = true,
      legalText = context.getString(R.string.checkout_price_legal_disclaimer),
      checkoutButtonText = context.getString(R.string.checkout_button_continue),
      showProgressBar = true,
      progressStep = buildProgressSteps(checkoutStep)
    )
  }

  private fun buildItemFalloutStep(): CheckoutStepData {
    val checkoutStep = CheckoutStep.ITEM_FALLOUT
    return CheckoutStepData(
      checkoutStep = checkoutStep,
      titleText = context.getString(R.string.checkout_unavailable_items_title),
      showBottomBar = true,
      showTotalText = false,
      legalText = null,
      checkoutButtonText = context.getString(R.string.checkout_button_remove_and_continue),
      showProgressBar = true,
      progressStep = buildProgressSteps(checkoutStep)
    )
  }

  /**
   * Hides the bottom bar and progress bar and passes an empty progress list; HOME and CART do the
   * same and also leave the title null.
   */
  private fun buildFindNewItemStep(): CheckoutStepData {
    val checkoutStep = CheckoutStep.FIND_NEW_ITEM
    return CheckoutStepData(
      checkoutStep = checkoutStep,
      titleText = context.getString(R.string.find_new_item_title),
      showBottomBar = false,
      showTotalText = false,
      legalText = null,
      checkoutButtonText = null,
      showProgressBar = false,
      progressStep = emptyList()
    )
  }

  private fun buildPriceChangeStep():CheckoutStepData {
    val checkoutStep = CheckoutStep.PRICE_CHANGE
    return CheckoutStepData(
      checkoutStep = checkoutStep,
      titleText = context.getString(R.string.price_change_title),
      showBottomBar = true,
      showTotalText = false,
      legalText = null,
      checkoutButtonText = context.getString(R.string.price_change_button_text),
      showProgressBar = true,
      progressStep = buildProgressSteps(checkoutStep)
    )
  }

  /**
   * The button text inserts the modality's display name, as the scheduling title does.
   */
  private fun buildPlaceOrderStep(): CheckoutStepData {
    val checkoutStep = CheckoutStep.PLACE_ORDER
    return CheckoutStepData(
      checkoutStep = checkoutStep,
      titleText = context.getString(R.string.payment_order_summary_header),
      showBottomBar = true,
      showTotalText = false,
      legalText = null,
      checkoutButtonText = context.getString(
        R.string.place_order_place_order_button,
        clickListCheckout.modalityType.displayName
      ),
      showProgressBar = true,
      progressStep = buildProgressSteps(checkoutStep)
    )
  }

  private fun buildOrderCompleteStep(): CheckoutStepData {
    val checkoutStep = CheckoutStep.ORDER_COMPLETE
    return CheckoutStepData(
      checkoutStep = checkoutStep,
      titleText = context.getString(R.string.order_confirmation_title),
      showBottomBar = true,
      showTotalText = false,
      legalText = null,
      checkoutButtonText = context.getString(R.string.back_to_home),
      showProgressBar = true,
      progressStep = buildProgressSteps(checkoutStep)
    )
  }

  private fun buildHomeStep(): CheckoutStepData {
    val checkoutStep = CheckoutStep.HOME
    return CheckoutStepData(
      checkoutStep = checkoutStep,
      titleText = null,
      showBottomBar = false,
      showTotalText = false,
      legalText = null,
      checkoutButtonText = null,
      showProgressBar = false,
      progressStep = emptyList()
    )
  }

  private fun buildCartStep(): CheckoutStepData {
    val checkoutStep = CheckoutStep.CART
    return CheckoutStepData(
      checkoutStep = checkoutStep,
      titleText = null,
      showBottomBar = false,
      showTotalText = false,
      legalText = null,
      checkoutButtonText = null,
      showProgressBar = false,
      progressStep = emptyList()
    )
  }

  /**
   * Builds the progress bar as DETAILS, SUBS and PAYMENT segments, with SUBS omitted for SHIP.
   * Each step sets which segment is in progress. For example, PLACE_ORDER for SHIP gives [DETAILS
   * COMPLETED, PAYMENT IN_PROGRESS], and for other modalities it gives three segments with SUBS
   * COMPLETED.
   */
  private fun buildProgressSteps(checkoutStep: CheckoutStep): List<CheckoutProgressStep> {
    val progressSteps = mutableListOf<CheckoutProgressStep>()
    when (checkoutStep) {
      CheckoutStep.SCHEDULING -> {
        progressSteps.add(CheckoutProgressStep(clickListCheckout.modalityType, TYPE.DETAILS, STATUS.IN_PROGRESS))
        if (clickListCheckout.modalityType != ModalityType.SHIP) {
          progressSteps.add(CheckoutProgressStep(clickListCheckout.modalityType, TYPE.SUBS, STATUS.FUTURE))
        }

        progressSteps.add(CheckoutProgressStep(clickListCheckout.modalityType, TYPE.PAYMENT, STATUS.FUTURE))
      }
      // These three steps share the middle stage. For SHIP, PAYMENT stays FUTURE and no segment is
      // in progress.
      CheckoutStep.CART_REVIEW,
      CheckoutStep.ITEM_FALLOUT,
      CheckoutStep.PRICE_CHANGE -> {
        progressSteps.add(CheckoutProgressStep(clickListCheckout.modalityType, TYPE.DETAILS, STATUS.COMPLETED))
        if (clickListCheckout.modalityType != ModalityType.SHIP) {
          progressSteps.add(CheckoutProgressStep(clickListCheckout.modalityType, TYPE.SUBS, STATUS.IN_PROGRESS))
        }

        progressSteps.add(CheckoutProgressStep(clickListCheckout.modalityType, TYPE.PAYMENT, STATUS.FUTURE))
      }
      CheckoutStep.PLACE_ORDER -> {
        progressSteps.add(CheckoutProgressStep(clickListCheckout.modalityType, TYPE.DETAILS, STATUS.COMPLETED))
        if (clickListCheckout.modalityType != ModalityType.SHIP) {
          progressSteps.add(CheckoutProgressStep(clickListCheckout.modalityType, TYPE.SUBS, STATUS.COMPLETED))
        }

        progressSteps.add(CheckoutProgressStep(clickListCheckout.modalityType, TYPE.PAYMENT, STATUS.IN_PROGRESS))
      }
      // Every segment is shown as completed.
      CheckoutStep.ORDER_COMPLETE,
      CheckoutStep.HOME,
      CheckoutStep.CART -> {
        progressSteps.add(CheckoutProgressStep(clickListCheckout.modalityType, TYPE.DETAILS, STATUS.COMPLETED))
        if (clickListCheckout.modalityType != ModalityType.SHIP) {
          progressSteps.add(CheckoutProgressStep(clickListCheckout.modalityType, TYPE.SUBS, STATUS.COMPLETED))
        }

        progressSteps.add(CheckoutProgressStep(clickListCheckout.modalityType, TYPE.PAYMENT, STATUS.COMPLETED))
      }
      else -> { }
    }
    // Returns a read-only copy so callers cannot change the list stored in CheckoutStepData.
    return progressSteps.toList()
  }

  /**
   * Removes both observers registered with observeForever; otherwise the host's LiveData would
   * keep this cleared view model reachable and keep calling it. Stops the sync timer started in
   * initViewModel.
   */
  override fun onCleared() {
    super.onCleared()
    checkoutHost.proceedToStepLD.removeObserver(stepObserver)
    checkoutHost.goToPreviousStep.removeObserver(previousStepObserver)
    syncTimerManager.stopCheckoutFlow()
  }
}
