package com.taltelin.mobile.pharmacy.checkout.wallet.ui.selectcard

import androidx.lifecycle.LiveData
import com.taltelin.mobile.pharmacy.FakePharmacyWalletApi
import com.taltelin.mobile.pharmacy.checkout.wallet.service.PharmacyWalletServiceManager
import com.taltelin.mobile.pharmacy.checkout.wallet.ui.selectcard.PharmacySelectCardViewModel.SelectCardNavigation
import com.taltelin.mobile.pharmacy.checkout.wallet.ui.selectcard.PharmacySelectCardViewModel.SelectCardState
import com.taltelin.mobile.pharmacy.checkout.wallet.util.PharmacyWalletHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Choosing the wallet card a refill order is paid with: which card starts selected, and what the
 * screen shows when loading or deleting a card fails.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacySelectCardViewModelTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun viewModel(answer: (String) -> Pair<Int, String>) = PharmacySelectCardViewModel(
        context,
        PharmacyWalletHelper(PharmacyWalletServiceManager(FakePharmacyWalletApi(answer)))
    )

    /** Runs the main looper until [data] holds a value that is not [SelectCardState.Loading]. */
    private fun <T> settled(data: LiveData<T>): T {
        val observed = mutableListOf<T>()
        data.observeForever { observed += it }
        val deadline = System.currentTimeMillis() + 10_000
        while (observed.lastOrNull().let { it == null || it == SelectCardState.Loading } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        return observed.last()
    }

    private fun selected(state: SelectCardState) =
        (state as SelectCardState.Success).paymentCardList.filter { it.selected }.map { it.card.cardId }

    @Test
    fun theValidDefaultCardStartsSelected() {
        val model = viewModel { 200 to cards(card("c1"), card("ach", type = "KA"), card("c3", default = true)) }

        model.init(null)

        val state = settled(model.selectCardState) as SelectCardState.Success
        assertEquals(listOf("c3"), selected(state))
        assertEquals(listOf(1), state.achPosition)
    }

    @Test
    fun theCardAskedForWinsElseTheFirstValidCard() {
        val withInvalid = cards(card("expired", default = true, year = "2001"), card("c2"), card("c3"))

        val asked = viewModel { 200 to withInvalid }.apply { init("expired") }
        assertEquals(listOf("expired"), selected(settled(asked.selectCardState)))

        val noValidDefault = viewModel { 200 to withInvalid }.apply { init(null) }
        assertEquals(listOf("c2"), selected(settled(noValidDefault.selectCardState)))

        val unknown = viewModel { 200 to withInvalid }.apply { init("gone") }
        assertEquals(listOf("c2"), selected(settled(unknown.selectCardState)))

        val noneValid = viewModel { 200 to cards(card("expired", year = "2001")) }.apply { init(null) }
        assertEquals(emptyList<String>(), selected(settled(noneValid.selectCardState)))

        assertEquals(SelectCardState.Empty, settled(viewModel { 200 to cards() }.apply { init(null) }.selectCardState))
    }

    @Test
    fun failuresAreShownAndADeleteFailureKeepsTheRow() {
        val failed = settled(viewModel { 500 to "" }.apply { init(null) }.selectCardState) as SelectCardState.Error
        assertFalse(failed.deleteError)
        assertEquals(null, failed.deletePosition)

        val deleteFailed = viewModel { call -> if (call.contains("/delete/")) 500 to "" else 200 to cards(card("c1")) }
        deleteFailed.deleteCard("c1", 3, null)
        assertEquals(SelectCardState.Error(failed.title, failed.body, true, 3), settled(deleteFailed.selectCardState))

        val deleted = viewModel { call ->
            if (call.contains("/delete/")) 200 to """{"status":"ok","data":{"deleteCard":"done"},"statusCode":200}""" else 200 to cards(card("c2"), card("c3"))
        }
        deleted.deleteCard("c1", 0, "c3")
        assertEquals(listOf("c3"), selected(settled(deleted.selectCardState)))
        assertEquals(SelectCardNavigation.ShowDeleteSnackBar(0), settled(deleted.selectCardNavigation))
    }

    private fun cards(vararg cards: String) =
        """{"addUrl":"https://add","editUrl":"https://edit","authAmount":1.0,"cards":[${cards.joinToString(",")}]}"""

    private fun card(id: String, default: Boolean = false, year: String = "2099", type: String = "VS") =
        """{"id":"$id","maskedCardNumber":"1111","cardExpirationMonth":"12","cardExpirationYear":"$year","isDefault":$default,
            "extendedDetails":{"name":"Card","type":"$type"},"billingAddress":{"addressLine1":"1 Main","city":"Columbus","state":"OH","zip":"43201"}}"""
}
