/*
 * Opens the payment and rewards cards screen under Robolectric after storing debit and credit
 * links in the app's own ConfigurationClient. The screen is laid out so that its texts count as
 * shown. The test checks the toolbar title, the navigation icon and the header text, then taps
 * each card and reads the link from the next started activity's data.
 */
package com.taltelin.mobile.wallet.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Payment & Rewards Cards, the drawer's account entry: the bank's debit and credit cards, each opening its page. */
@RunWith(RobolectricTestRunner::class)
class PaymentCardLinksScreenTest {

    @get:Rule
    val server = StandInServer(emptyMap())

    @Test
    fun `the screen has its title and menu button, and both cards show their words and open their pages`() {
        val app = RuntimeEnvironment.getApplication()
        (app as HasApplicationComponent).getAppComponent().taltelinContext().getComponent(ConfigurationClient::class.java)
            .updateBootstrapFeatures(listOf(
                BootstrapFeatureWrapper(BootstrapFeature.BANNER_DEBIT_CARD_LINK_V2.bootstrapKey, true, "#PAYMENT#https://debit.example#PAYMENT#"),
                BootstrapFeatureWrapper(BootstrapFeature.BANNER_CREDIT_CARD_LINK_V2.bootstrapKey, true, "#PAYMENT#https://credit.example#PAYMENT#")
            ))
        val screen = Robolectric.buildActivity(PaymentCardLinksActivity::class.java, Intent(app, PaymentCardLinksActivity::class.java)).setup().get()
        screen.window.decorView.layOutOnScreen()

        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Payment & Rewards Cards", toolbar.title)
        assertNotNull(toolbar.navigationIcon)
        assertTrue(screen.findViewById<TextView>(R.id.rewards_cards_header).text.isNotBlank())
        // Each triple pairs a card view with the link it must open and the only text it must show.
        listOf(Triple(R.id.card_taltelin_debit_rewards_card, "https://debit.example", "Rewards Debit Card"),
            Triple(R.id.card_banner_credit_card, "https://credit.example", "Rewards Mastercard"))
            .forEach { (id, page, name) ->
                val card = screen.findViewById<View>(id)
                assertEquals(listOf(name), card.shownTexts())
                card.performClick()
                // A tap starts an activity whose data is that link.
                assertEquals(page, shadowOf(screen).nextStartedActivity.dataString)
            }
    }
}
