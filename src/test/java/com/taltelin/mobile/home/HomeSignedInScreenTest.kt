package com.taltelin.mobile.home

import android.view.View
import com.taltelin.mobile.ApplicationUser
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.views.HomeScreenFragment
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.storefinder.StoreMapper
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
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
 * location table has no "rank" column (the favourites carousel's query on home).
 */
@RunWith(RobolectricTestRunner::class)
class HomeSignedInScreenTest {

    @get:Rule
    val server = StandInServer(emptyMap())

    @Test
    fun `a signed-in shopper sees the home page and its search bar opens product search`() {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        graph.taltelinContext().getComponent(StoreManagerComponent::class.java)!!
            .setPreferredStore(StoreMapper.map(StoreContract(divisionNumber = "014", storeNumber = "00943")))
        selectPickupStore()
        graph.userManager().updateUser(
            ApplicationUser(graph.preferences())
                .apply { putCredentials(OAuthCredentials("token", "refresh", System.currentTimeMillis(), 3600)) }
        )
        val intent = HomeActivity.markFromLoadingActivity(HomeActivity.buildHomeActivityIntent(graph.context()))
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        assertTrue(home.supportFragmentManager.findFragmentByTag("Primary") is HomeScreenFragment)

        val started = mutableListOf<String>()
        fun collect() = generateSequence { shadowOf(home).nextStartedActivity }.forEach { started += it.component!!.className }
        collect() // what the first start opens over home (its onboarding)
        home.findViewById<View>(R.id.search_container).performClick()
        server.awaitMain { collect(); started.contains(BaseSearchActivity::class.java.name) }

        assertTrue(started.toString(), started.contains(BaseSearchActivity::class.java.name))
    }
}
