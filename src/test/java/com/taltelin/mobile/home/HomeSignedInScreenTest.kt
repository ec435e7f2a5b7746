package com.taltelin.mobile.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.taltelin.mobile.ApplicationUser
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.home.espot.ESpotHomeBannerFragment
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.views.HomeScreenFragment
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.storefinder.StoreMapper
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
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
 * The home screen as the loading screen opens it for a signed-in shopper. Fails while the product
 * location table has no "rank" column (the favourites carousel's query on home). The banner the
 * eSpot service places on home for the shopper's store is shown, and tapping it opens its link.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSignedInScreenTest {

    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /mobileproduct/api/v2/espot" to (200 to """{"espots":[{"id":"e1","name":"Fresh deals",
                "url":"https://www.example.test/deals","imageUrl":"https://img.example.test/e1.png","type":"BANNER"}]}""")
        )
    )

    private fun openHome(): HomeActivity {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        graph.taltelinContext().getComponent(StoreManagerComponent::class.java)!!
            .setPreferredStore(StoreMapper.map(StoreContract(divisionNumber = "014", storeNumber = "00943")))
        selectPickupStore()
        graph.userManager().updateUser(
            ApplicationUser(graph.preferences())
                .apply { putCredentials(OAuthCredentials("token", "refresh", System.currentTimeMillis(), 3600)) }
        )
        val intent = HomeActivity.markFromLoadingActivity(HomeActivity.buildHomeActivityIntent(graph.context()))
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun `a signed-in shopper sees the home page and its search bar opens product search`() {
        val home = openHome()
        assertTrue(home.supportFragmentManager.findFragmentByTag("Primary") is HomeScreenFragment)

        val started = mutableListOf<String>()
        fun collect() = generateSequence { shadowOf(home).nextStartedActivity }.forEach { started += it.component!!.className }
        collect() // what the first start opens over home (its onboarding)
        home.findViewById<View>(R.id.search_container).performClick()
        server.awaitMain { collect(); started.contains(BaseSearchActivity::class.java.name) }

        assertTrue(started.toString(), started.contains(BaseSearchActivity::class.java.name))
    }

    @Test
    fun `the store's banner is shown on home and opens its link`() {
        val home = openHome()
        val banner = {
            home.supportFragmentManager.all().filterIsInstance<ESpotHomeBannerFragment>().firstOrNull()
                ?.view?.findViewById<View>(R.id.home_banner_espot_root)
        }
        server.awaitMain { banner()?.visibility == View.VISIBLE }

        assertTrue(server.requests.any {
            it.startsWith("GET /mobileproduct/api/v2/espot?") && it.contains("store=00943") && it.contains("filterTarget=HOME")
        })
        assertEquals(View.VISIBLE, banner()?.visibility)
        assertEquals("Fresh deals", banner()!!.findViewById<View>(R.id.home_banner_espot_image).contentDescription)
        generateSequence { shadowOf(home).nextStartedActivity }.count() // what the first start opens over home
        banner()!!.performClick()
        val opened = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        assertTrue(opened.toString(), opened.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://www.example.test/deals" })
    }
}
