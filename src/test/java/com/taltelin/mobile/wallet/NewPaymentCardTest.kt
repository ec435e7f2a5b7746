/*
 * Checks NewPaymentCard.buildPaymentCard on wallet cards that Gson parses from the service's JSON.
 * It covers the type code, name, last digits, expiry, validity, billing address flag and icon.
 */
package com.taltelin.mobile.wallet

import com.google.gson.Gson
import com.taltelin.mobile.wallet.domain.NewPaymentCard
import com.taltelin.mobile.wallet.domain.NewPaymentCardType
import com.taltelin.mobile.wallet.domain.PaymentCardWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewPaymentCardTest {

    /**
     * type is written quoted, or as the bare literal null when absent, because the let returns
     * null and a null interpolates as null. billing is inserted as raw JSON, so passing null makes
     * billingAddress null.
     */
    private fun walletCard(type: String?, expired: Boolean = false, billing: String? = """{"addressLine1":"1 Main St"}""") =
        Gson().fromJson(
            """{"id":"c-1","maskedCardNumber":"4242","cardExpirationMonth":"03","cardExpirationYear":"2029",
                "isDefault":true,"isExpired":$expired,"extendedDetails":{"name":"My Visa","type":${type?.let { "\"$it\"" }}},
                "billingAddress":$billing}""",
            PaymentCardWrapper::class.java
        )

    @Test
    fun aWalletCardFromTheServiceIsShownWithTypeExpiryAndIcon() {
        val card = NewPaymentCard.buildPaymentCard(walletCard("vs"))

        assertEquals(NewPaymentCardType.VISA, card.cardType)
        assertEquals("My Visa", card.cardName)
        assertEquals("4242", card.last4Digits)
        // Month and year are joined with a slash.
        assertEquals("03/2029", card.expirationDate)
        assertTrue(card.isDefault && card.isValid)
        assertEquals(R.drawable.ic_kb_card_visa, card.getIconResource())
    }

    @Test
    fun expiredOrAddresslessCardsAreInvalidAndBankCardsTakeTheFixedName() {
        val expired = NewPaymentCard.buildPaymentCard(walletCard("MC", expired = true))
        assertFalse(expired.isValid)
        // Expiry alone makes a card invalid without flagging its address.
        assertFalse(expired.isBillingAddressMissing)

        val noAddress = NewPaymentCard.buildPaymentCard(walletCard("MC", billing = null))
        assertFalse(noAddress.isValid)
        assertTrue(noAddress.isBillingAddressMissing)

        val bank = NewPaymentCard.buildPaymentCard(walletCard("KA"))
        assertTrue(bank.isACHCard)
        // The bank card's name is fixed, replacing the My Visa name given in the JSON.
        assertEquals("Taltelin Rewards Debit Card", bank.cardName)

        val unknown = NewPaymentCard.buildPaymentCard(walletCard(null))
        assertEquals(NewPaymentCardType.UNKNOWN, unknown.cardType)
        // A null type maps to UNKNOWN, with the generic icon.
        assertEquals(R.drawable.ic_vector_payment_card_generic, unknown.getIconResource())
    }
}
