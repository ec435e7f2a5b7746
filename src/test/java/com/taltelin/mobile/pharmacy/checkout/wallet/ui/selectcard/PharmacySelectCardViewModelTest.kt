/*
 * Checks PharmacySelectCardViewModel over the real helper and manager, with FakePharmacyWalletApi
 * answering through the swappable answer lambda. Each test sets answer, runs init, deleteCard,
 * addCard or editCard, and reads the state LiveData through stateAfter, which collects only states
 * posted after the action and waits past Loading. Navigation events go to a separate LiveData that
 * one test watches. The view model is built once per test instance and reused across several init
 * calls in a test.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.ui.selectcard

import androidx.lifecycle.Observer
import com.taltelin.mobile.pharmacy.FakePharmacyWalletApi
import com.taltelin.mobile.pharmacy.checkout.wallet.service.PharmacyWalletServiceManager
import com.taltelin.mobile.pharmacy.checkout.wallet.ui.selectcard.PharmacySelectCardViewModel.SelectCardNavigation
import com.taltelin.mobile.pharmacy.checkout.wallet.ui.selectcard.PharmacySelectCardViewModel.SelectCardState
import com.taltelin.mobile.pharmacy.checkout.wallet.util.PharmacyWalletHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Choosing the card a pharmacy order is paid with: the wallet's cards listed with one chosen,
 * a card deleted, and the add-card page opened, through the real helper and manager over a fake
 * of the pharmacy wallet service interface.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacySelectCardViewModelTest {

    /**
     * A var so each test, or each step of one, can change the server's answer; the fake reads it
     * at call time.
     */
    private var answer: (String) -> Pair<Int, String> = { 200 to cards() }
    private val api = FakePharmacyWalletApi { answer(it) }
    private val viewModel = PharmacySelectCardViewModel(
        RuntimeEnvironment.getApplication(), PharmacyWalletHelper(PharmacyWalletServiceManager(api))
    )

    /** Runs [action], then waits for the first new state that is not Loading. */
    private fun stateAfter(action: () -> Unit): SelectCardState {
        // Collects every state delivered while the action runs.
        val seen = mutableListOf<SelectCardState>()
        val observer = Observer<SelectCardState> { seen += it }
        viewModel.selectCardState.observeForever(observer)
        // observeForever delivers the current value right away, so clearing drops the state left
        // from earlier calls.
        seen.clear()
        action()
        // If no settled state arrives within 10 seconds, first at the end throws
        // NoSuchElementException.
        val deadline = System.currentTimeMillis() + 10_000
        while (seen.none { it !is SelectCardState.Loading } && System.currentTimeMillis() < deadline) {
            // Runs the tasks posted to the main looper so LiveData posts are delivered, and the
            // sleep gives background work time to finish.
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        // Removing the observer keeps later stateAfter calls from adding to this list.
        viewModel.selectCardState.removeObserver(observer)
        return seen.first { it !is SelectCardState.Loading }
    }

    /**
     * Returns the ids of rows marked selected, and throws ClassCastException for any state other
     * than Success.
     */
    private fun selected(state: SelectCardState) =
        (state as SelectCardState.Success).paymentCardList.filter { it.selected }.map { it.card.cardId }

    @Test
    fun theWalletsCardsAreListedWithTheDefaultOneChosen() {
        // Type "KA" marks the two ACH cards; c3 is the default.
        answer = { 200 to cards(card("c1"), card("ach", type = "KA"), card("c3", default = true), card("ach2", type = "KA")) }

        val state = stateAfter { viewModel.init(null) } as SelectCardState.Success

        // The rows keep the server's order.
        assertEquals(listOf("c1", "ach", "c3", "ach2"), state.paymentCardList.map { it.card.cardId })
        assertEquals(listOf("c3"), selected(state))
        // achPosition holds the indexes of the KA rows: 1 and 3.
        assertEquals(listOf(1, 3), state.achPosition)
        assertEquals(listOf("/mobilepharmacy/orders/cards/"), api.calls)
    }

    @Test
    fun theCardAskedForWinsElseTheFirstValidCard() {
        // The expired card is marked default, and so is the valid c3.
        answer = { 200 to cards(card("expired", year = "2001", default = true), card("c2"), card("c3", default = true)) }
        // The id asked for is selected even when that card is expired.
        assertEquals(listOf("expired"), selected(stateAfter { viewModel.init("expired") }))

        // An unknown id selects c3, the valid default, rather than the expired default or the
        // earlier non-default c2.
        assertEquals(listOf("c3"), selected(stateAfter { viewModel.init("gone") }))

        answer = { 200 to cards(card("expired", year = "2001", default = true), card("c2")) }
        // With the only default expired, the first valid card, c2, is selected.
        assertEquals(listOf("c2"), selected(stateAfter { viewModel.init(null) }))

        answer = { 200 to cards(card("expired", year = "2001")) }
        // A blank id with only an expired card leaves nothing selected.
        assertEquals(emptyList<String>(), selected(stateAfter { viewModel.init(" ") }))
    }

    @Test
    fun failuresShowAnErrorTiedToTheDeletedRowOnlyForADelete() {
        answer = { 503 to "" }
        val loadError = stateAfter { viewModel.init(null) } as SelectCardState.Error
        // A failed load is not tied to a row: deleteError is false and there is no position.
        assertEquals(false, loadError.deleteError)
        assertEquals(null, loadError.deletePosition)

        answer = { 401 to "" }
        // The position passed to deleteCard, 2, is carried into the error.
        val deleteError = stateAfter { viewModel.deleteCard("c1", 2, null) } as SelectCardState.Error
        assertEquals(true, deleteError.deleteError)
        assertEquals(2, deleteError.deletePosition)
    }

    @Test
    fun aDeletedCardIsGoneAfterTheListReloadsAndTheChoiceIsKept() {
        // Delete requests get the delete answer; every other request gets a list without c1.
        answer = { call ->
            if (call.contains("delete")) 200 to """{"status":"ok","data":{"deleteCard":"done"},"statusCode":200}"""
            else 200 to cards(card("c2"), card("c3"))
        }
        val navigation = mutableListOf<SelectCardNavigation>()
        // This observer stays for the rest of the test, so it also collects the add and edit
        // events below.
        viewModel.selectCardNavigation.observeForever { navigation += it }

        // The third argument, c3, is the card to keep selected once the list reloads.
        val reloaded = stateAfter { viewModel.deleteCard("c1", 0, "c3") }

        // The delete is sent first, then the list is loaded again.
        assertEquals(listOf("/mobilepharmacy/orders/card/delete/c1", "/mobilepharmacy/orders/cards/"), api.calls)
        assertEquals(listOf("c3"), selected(reloaded))
        // The snackbar event carries the deleted row's position, 0.
        assertEquals(SelectCardNavigation.ShowDeleteSnackBar(0), navigation.first())

        // The add and edit links come from the list loaded last, and idling delivers each event.
        viewModel.addCard()
        ShadowLooper.idleMainLooper()
        viewModel.editCard("c2")
        ShadowLooper.idleMainLooper()
        assertEquals(
            listOf(SelectCardNavigation.AddCard("https://add"), SelectCardNavigation.EditCard("https://edit", "c2")),
            navigation.takeLast(2)
        )
    }

    private fun cards(vararg cards: String) =
        """{"addUrl":"https://add","editUrl":"https://edit","authAmount":1.0,"cards":[${cards.joinToString(",")}]}"""

    private fun card(id: String, default: Boolean = false, year: String = "2099", type: String = "VS") =
        """{"id":"$id","maskedCardNumber":"1111","cardExpirationMonth":"12","cardExpirationYear":"$year","isDefault":$default,
            "extendedDetails":{"name":"Card","type":"$type","brand":"card"},
            "billingAddress":{"addressLine1":"1 Main","city":"Columbus","state":"OH","zip":"43201"}}"""
}
