/*
 * Checks ImportantAlert.convertContactToEntity against items as the alert service sends them. It
 * also checks the lookups that turn a kind string into an AlertType and screen names into
 * ImportantAlertScreen values. A full item maps its kind, heading and flags, and takes the plain
 * text rather than the HTML text as the body. A bare item falls back to Info, with no body and no
 * link.
 */
package com.taltelin.mobile.alerts.data

import com.taltelin.mobile.alerts.network.contract.AlertItem
import com.taltelin.mobile.alerts.network.contract.AlertItemData
import com.taltelin.mobile.alerts.network.contract.AlertItemLinkData
import com.taltelin.mobile.alerts.network.contract.AlertItemTextData
import com.taltelin.mobile.alerts.network.contract.AlertText
import com.taltelin.mobile.alerts.network.contract.Link
import com.taltelin.mobile.alerts.network.contract.Schema
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Important alerts as the alert service sends them, turned into what the home screens show.
 */
@RunWith(RobolectricTestRunner::class)
class ImportantAlertTest {

    private val schema = Schema("alert", "1")

    /**
     * Builds a plain link item whose only varying part is its target.
     */
    private fun link(to: String) = Link(
        schema, AlertItemLinkData("small", "link", false, false, "Read more", to = to, implied = false, inverse = false)
    )

    @Test
    fun anAlertFromTheServiceBecomesTheAlertShown() {
        val item = AlertItem(
            schema,
            AlertItemData(
                kind = "warning", heading = "Weather", dismissible = true, showOnce = false,
                text = AlertText(schema, AlertItemTextData(text = "<b>Stores close at 6</b>", plainText = "Stores close at 6")),
                links = listOf(link("https://stores.test/hours"), link("https://stores.test/other"))
            )
        )

        val alert = ImportantAlert.convertContactToEntity(item)

        assertEquals(AlertType.Warning, alert.alertType)
        assertEquals("Weather", alert.title)
        assertEquals("Stores close at 6", alert.body)
        assertEquals(true, alert.dismissible)
        assertEquals(false, alert.showOnce)
        // Only the first link's target is kept; the second is ignored.
        assertEquals("https://stores.test/hours", alert.link?.to)
    }

    @Test
    fun missingOrUnknownPartsFallBack() {
        val bare = ImportantAlert.convertContactToEntity(
            AlertItem(schema, AlertItemData(kind = "urgent", dismissible = false, showOnce = true, links = emptyList()))
        )
        // The unknown kind "urgent" falls back to Info, as a null kind does below.
        assertEquals(AlertType.Info, bare.alertType)
        assertNull(bare.body)
        assertNull(bare.link)

        assertEquals(
            listOf(AlertType.Success, AlertType.Info, AlertType.Error, AlertType.Warning, AlertType.Info),
            listOf("success", "info", "error", "warning", null).map { AlertType.getAlertType(it) }
        )
        // Unknown screen names such as "cart" map to Home instead of being dropped, so three names
        // give three screens.
        assertEquals(
            listOf(ImportantAlertScreen.InStoreHome, ImportantAlertScreen.Home, ImportantAlertScreen.Home),
            ImportantAlertScreen.convertScreens(listOf("inStore", "home", "cart"))
        )
    }
}
