package com.taltelin.mobile.favorites

import android.view.View
import com.taltelin.mobile.ApplicationUser
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.favorites.view.controller.FavoritesActivity
import com.taltelin.mobile.favorites.view.ui.FavoritesFragment
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.modality.view.ModalityBottomSheetFragment
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.mobile.user.ui.UnauthenticatedFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Favourites as the app opens them from a shopping list (buildIntentWithBackNavigation): a guest
 * is sent to sign in; a signed-in shopper sees the favourites list with the modality card in the
 * bottom sheet, whose tap opens the modality sheet.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesScreenTest {

    @get:Rule
    val server = StandInServer(emptyMap())

    private val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()

    private fun open() = Robolectric.buildActivity(
        FavoritesActivity::class.java,
        FavoritesActivity.buildIntentWithBackNavigation(graph.context(), true)
    ).setup().get()

    @Test
    fun `a guest opening favourites is asked to sign in`() {
        val favorites = open()

        val started = shadowOf(favorites).nextStartedActivityForResult
        assertEquals(UnauthenticatedFragmentActivity::class.java.name, started.intent.component!!.className)
        assertEquals(171, started.requestCode)
    }

    @Test
    fun `a signed-in shopper sees the favourites list and taps the modality card for the modality sheet`() {
        selectPickupStore()
        graph.userManager().updateUser(
            ApplicationUser(graph.preferences())
                .apply { putCredentials(OAuthCredentials("token", "refresh", System.currentTimeMillis(), 3600)) }
        )
        val favorites = open()
        assertTrue(favorites.supportFragmentManager.findFragmentByTag("Primary") is FavoritesFragment)
        assertTrue(favorites.findViewById<View>(R.id.favorites_list).isShown)
        assertEquals(null, shadowOf(favorites).nextStartedActivity)

        server.awaitMain { favorites.findViewById<View>(R.id.modality_card_view) != null }
        favorites.findViewById<View>(R.id.modality_card_view).performClick()
        server.awaitMain { favorites.supportFragmentManager.findFragmentByTag("MODALITY_BOTTOM_SHEET_FRAGMENT_TAG") != null }

        assertTrue(favorites.supportFragmentManager.findFragmentByTag("MODALITY_BOTTOM_SHEET_FRAGMENT_TAG") is ModalityBottomSheetFragment)
    }
}
