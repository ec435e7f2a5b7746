package com.taltelin.mobile.tiprate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.tiprate.model.PoorService
import com.taltelin.mobile.tiprate.model.TipAmount
import com.taltelin.mobile.tiprate.model.TipRateGetOrderState
import com.taltelin.mobile.tiprate.model.TipRateItem
import com.taltelin.mobile.tiprate.model.TipRateOrder
import com.taltelin.mobile.tiprate.model.TipType
import com.taltelin.mobile.tiprate.network.TipRateApi
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * State of the tip and rate flow, shared by the activity and all its screens: the loaded order,
 * the chosen tip, the reported item problems, the poor service choices and the comment.
 */
class TipRateViewModel @Inject constructor(
    private val tipRateApi: TipRateApi
) : ViewModel() {

    private val _networkState = MutableLiveData<TipRateGetOrderState>()
    val networkState: LiveData<TipRateGetOrderState> = _networkState

    private val _items = MutableLiveData<List<TipRateItem>>(emptyList())
    val items: LiveData<List<TipRateItem>> = _items

    private val _userComment = MutableLiveData<String>("")
    val userComment: LiveData<String> = _userComment

    private val _tipString = MutableLiveData<String>("")
    /** "Tip amount: $x.xx" for the current tip. */
    val tipString: LiveData<String> = _tipString

    private val _problemString = MutableLiveData<String>("")
    /** The reported problems label with the number of items reported. */
    val problemString: LiveData<String> = _problemString

    private val _poorServices = mutableSetOf<PoorService>()
    val poorServices: Set<PoorService>
        get() = _poorServices

    /** True until the first successful load has set up the tip tags. */
    var isFirstLoad: Boolean = true

    /** Orders over $40 are tipped in dollars, the others in percent. */
    var isOver40: Boolean = false

    /** Label of the selected tip tag. */
    var currentTagLabel: String = ""

    /** Label selected before "Other" was chosen, restored when the customer returns from it. */
    var lastTagLabel: String = ""

    /** Start of the reported problems label, from resources. */
    var problemBaseString: String = ""

    /** Start of the tip amount label, from resources. */
    var tipAmountBase: String = ""

    private var order: TipRateOrder? = null
    private var tipAmount: TipAmount? = null

    private val totalBeforeTip: Double
        get() = order?.totalBeforeTip ?: 0.0

    /** The tag selected for an order placed without a tip: $2 over $40, 5% otherwise. */
    private val defaultTip: TipAmount
        get() = if (isOver40) TipAmount(TipType.Dollar, 2.00) else TipAmount(TipType.Percent, 0.05)

    /**
     * The tip in dollars: the chosen one, else the one the order was placed with, or [defaultTip]
     * when it was placed without one.
     */
    val totalTip: Double
        get() = (tipAmount ?: order?.takeIf { it.initialTip <= 0 }?.let { defaultTip })
            ?.dollarsFor(totalBeforeTip) ?: order?.initialTip ?: 0.0

    /** The order total including [totalTip]. */
    val grandTotal: Double
        get() = totalBeforeTip + totalTip

    @JvmName("isOrderOver40")
    fun isOver40(): Boolean = isOver40

    @JvmName("updateLastTagLabel")
    fun setLastTagLabel(label: String) {
        lastTagLabel = label
    }

    /**
     * Loads [orderNumber] and reports the outcome through [networkState].
     */
    fun getOrder(orderNumber: String) {
        _networkState.value = TipRateGetOrderState.Loading
        viewModelScope.launch {
            val state = try {
                val response = tipRateApi.getOrder(orderNumber)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    order = body
                    _items.value = body.items
                    isOver40 = body.totalBeforeTip > OVER_40_THRESHOLD
                    TipRateGetOrderState.Success(isOver40, body.initialTip)
                } else {
                    stateForErrorCode(response.code())
                }
            } catch (e: Exception) {
                TipRateGetOrderState.Failure
            }
            _networkState.value = state
        }
    }

    private fun stateForErrorCode(code: Int): TipRateGetOrderState = when (code) {
        HttpURLConnection.HTTP_BAD_REQUEST,
        HttpURLConnection.HTTP_NOT_FOUND -> TipRateGetOrderState.Invalid
        HttpURLConnection.HTTP_GONE -> TipRateGetOrderState.Expired
        HttpURLConnection.HTTP_PAYMENT_REQUIRED -> TipRateGetOrderState.NeedsPayment
        HttpURLConnection.HTTP_CONFLICT -> TipRateGetOrderState.NotDelivered
        else -> TipRateGetOrderState.Failure
    }

    /**
     * Takes [tip] as the customer's choice and refreshes the tip label.
     */
    fun updateTip(tip: TipAmount) {
        tipAmount = tip
        updateTipString()
    }

    fun updateTipString() {
        _tipString.value = "$tipAmountBase: ${String.format("$%.2f", totalTip)}"
    }

    /**
     * Orders over $40 allow a tip up to 40% of the order, the others up to the order total.
     */
    fun isMaxTipExceeded(tip: Double): Boolean {
        val maxTip = if (isOver40) totalBeforeTip * MAX_TIP_FRACTION_OVER_40 else totalBeforeTip
        return tip > maxTip
    }

    /**
     * Recounts the items reported with a problem into [problemString].
     */
    fun updateProblems() {
        val reported = (_items.value ?: emptyList()).count { it.hasProblem }
        _problemString.value =
            if (reported > 0) "$problemBaseString ($reported)" else problemBaseString
    }

    fun updatePoorServices(poorService: PoorService, isChecked: Boolean) {
        if (isChecked) {
            _poorServices.add(poorService)
        } else {
            _poorServices.remove(poorService)
        }
    }

    fun setComment(comment: String) {
        _userComment.value = comment
    }

    private companion object {
        const val OVER_40_THRESHOLD = 40.0
        const val MAX_TIP_FRACTION_OVER_40 = 0.40
    }
}
