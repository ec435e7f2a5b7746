/*
 * Checks the pharmacy wallet path from raw response text to typed results:
 * PharmacyWalletServiceManager reads what FakePharmacyWalletApi answers for each request path and
 * turns it into GetPharmacyCardsResult or DeletePharmacyCardResult, and PharmacyWalletHelper picks
 * single cards out of the manager's list. Each fake records the paths it was asked for in calls,
 * so the tests check both the request sent and the result built. The cards and card builders write
 * the JSON the fake returns, with defaults that make a card valid.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.service

import com.taltelin.mobile.pharmacy.FakePharmacyWalletApi
import com.taltelin.mobile.pharmacy.checkout.wallet.util.PharmacyWalletHelper
import com.taltelin.mobile.wallet.domain.NewPaymentCardType
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The pharmacy wallet: the cards a refill order can be paid with, the choice of the card, and the
 * deletion of a card, through the real manager and helper over a fake of the wallet service
 * interface.
 */
class PharmacyWalletServiceManagerTest {

    /**
     * Builds a new manager over the given fake each time, so each fake's calls list only holds the
     * requests made through it.
     */
    private fun manager(api: FakePharmacyWalletApi) = PharmacyWalletServiceManager(api)

    @Test
    fun theWalletsCardsAreListedForPayment() {
        // c1 comes before c2 in the JSON, and the list keeps that order, which is why isDefault
        // reads false then true below.
        val server = FakePharmacyWalletApi { 200 to cards(card("c1", default = false), card("c2", default = true)) }

        // The cast throws ClassCastException if the manager returns Empty or Failure, which fails
        // the test.
        val result = manager(server).getCardList() as GetPharmacyCardsResult.Success

        // Exactly one request, to the list path ending in a slash with no card id after it.
        assertEquals(listOf("/mobilepharmacy/orders/cards/"), server.calls)
        assertEquals("https://add", result.addCardUrl)
        assertEquals("https://edit", result.editCardUrl)
        val first = result.cardList.first()
        assertEquals("c1", first.cardId)
        // The card's extendedDetails type "VS" gives VISA, and its name "Visa" becomes cardName.
        assertEquals(NewPaymentCardType.VISA, first.cardType)
        assertEquals("Visa", first.cardName)
        // Month "12" and year "2099" are joined with a slash.
        assertEquals("12/2099", first.expirationDate)
        assertTrue(first.isValid)
        assertEquals(listOf(false, true), result.cardList.map { it.isDefault })
    }

    @Test
    fun aCardIsValidOnlyUnexpiredAndWithABillingAddress() {
        val server = FakePharmacyWalletApi {
            200 to cards(card("expired", year = "2001"), card("noAddress", address = false), card("ok"))
        }
        // associateBy keys the cards by id so each case can be looked up by name.
        val cards = (manager(server).getCardList() as GetPharmacyCardsResult.Success).cardList.associateBy { it.cardId }

        assertTrue(cards.getValue("expired").isExpired)
        assertFalse(cards.getValue("expired").isValid)
        assertTrue(cards.getValue("noAddress").isBillingAddressMissing)
        assertFalse(cards.getValue("noAddress").isValid)
        assertTrue(cards.getValue("ok").isValid)

        // An empty cards array gives Empty, still carrying the add and edit links.
        assertEquals(GetPharmacyCardsResult.Empty("https://add", "https://edit"), manager(FakePharmacyWalletApi { 200 to cards() }).getCardList())
        // A body with no cards key at all also gives Empty.
        assertEquals(
            GetPharmacyCardsResult.Empty("https://add", "https://edit"),
            manager(FakePharmacyWalletApi { 200 to """{"addUrl":"https://add","editUrl":"https://edit","authAmount":1.0}""" }).getCardList()
        )
    }

    @Test
    fun cardListFailuresKeepTheServersStatus() {
        val path = PharmacyWalletApi.GET_CARDS_PATH
        // The status inside the body (409) wins over the HTTP status (500).
        assertEquals(GetPharmacyCardsResult.Failure(409, path), manager(FakePharmacyWalletApi { 500 to """{"httpStatus":409}""" }).getCardList())
        // With an empty body, the HTTP status 503 is kept.
        assertEquals(GetPharmacyCardsResult.Failure(503, path), manager(FakePharmacyWalletApi { 503 to "" }).getCardList())
        // A thrown IOException becomes status -1.
        assertEquals(GetPharmacyCardsResult.Failure(-1, path), manager(FakePharmacyWalletApi { throw IOException("offline") }).getCardList())
    }

    @Test
    fun aCardIsDeletedByItsIdAndABlankIdIsRefusedUnsent() {
        val server = FakePharmacyWalletApi { 200 to """{"status":"ok","data":{"deleteCard":"done"},"statusCode":200}""" }
        assertEquals(DeletePharmacyCardResult.Success, manager(server).deleteCard("c1"))
        // The delete path ends with the card id and has no trailing slash.
        assertEquals(listOf("/mobilepharmacy/orders/card/delete/c1"), server.calls)

        val unsent = FakePharmacyWalletApi { 200 to "{}" }
        val path = PharmacyWalletApi.DELETE_CARD_PATH
        // A blank id gives Failure(-1) on the delete path, and the next line shows no request was
        // made.
        assertEquals(DeletePharmacyCardResult.Failure(-1, path), manager(unsent).deleteCard(" "))
        assertTrue(unsent.calls.isEmpty())
        // A 401 answer is kept as the failure status.
        assertEquals(DeletePharmacyCardResult.Failure(401, path), manager(FakePharmacyWalletApi { 401 to "" }).deleteCard("c1"))
    }

    @Test
    fun theHelperChoosesTheDefaultCardOrTheCardAsked() = runBlocking {
        val server = FakePharmacyWalletApi { 200 to cards(card("c1"), card("c2", default = true), card("c3")) }
        val helper = PharmacyWalletHelper(manager(server))

        // getDefaultCard returns a list holding only the card marked default.
        assertEquals(listOf("c2"), (helper.getDefaultCard() as GetPharmacyCardsResult.Success).cardList.map { it.cardId })
        assertEquals(listOf("c3"), (helper.getCardById("c3") as GetPharmacyCardsResult.Success).cardList.map { it.cardId })
        // An id that is not in the wallet gives Empty with the links, not Failure.
        assertEquals(GetPharmacyCardsResult.Empty("https://add", "https://edit"), helper.getCardById("gone"))

        val noDefault = PharmacyWalletHelper(manager(FakePharmacyWalletApi { 200 to cards(card("c1"), card("c2")) }))
        // With no card marked default, the first card in the list is chosen.
        assertEquals(listOf("c1"), (noDefault.getDefaultCard() as GetPharmacyCardsResult.Success).cardList.map { it.cardId })

        val listed = FakePharmacyWalletApi { 200 to cards(card("c9")) }
        PharmacyWalletHelper(manager(listed)).getCardListIncludeCardId("c9")
        // getCardListIncludeCardId puts the id after the list path's slash.
        assertEquals(listOf("/mobilepharmacy/orders/cards/c9"), listed.calls)
    }

    /**
     * With no arguments it builds an empty cards array.
     */
    private fun cards(vararg cards: String) =
        """{"addUrl":"https://add","editUrl":"https://edit","authAmount":1.0,"cards":[${cards.joinToString(",")}]}"""

    /**
     * Each card has the VS type and a billing address; address = false leaves out the
     * billingAddress key entirely, and year "2001" makes the card expired.
     */
    private fun card(id: String, default: Boolean = false, year: String = "2099", address: Boolean = true) =
        """{"id":"$id","maskedCardNumber":"1111","cardExpirationMonth":"12","cardExpirationYear":"$year","isDefault":$default,
            "extendedDetails":{"name":"Visa","type":"VS","brand":"visa"}
            ${if (address) ""","billingAddress":{"addressLine1":"1 Main","city":"Columbus","state":"OH","zip":"43201"}""" else ""}}"""
}
