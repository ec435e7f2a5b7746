/*
 * Opens HomeActivity as the loading screen does, after setting a preferred store and selecting a
 * pickup store, without signing in. The server rule has no answers. The fragment under the
 * "Secondary" tag is read right after setup, and only its view's attachment is awaited before its
 * type and the bottom sheet are checked.
 */
package com.taltelin.mobile.home

import android.view.View
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.home.fragments.SignOutHomeScreenFragment
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.storefinder.StoreMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home screen as the loading screen opens it for a guest (no one signed in) with a store. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @get:Rule
    val server = StandInServer(emptyMap())

    @Test
    fun `a guest sees the signed-out home page without the modality sheet`() {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        // Both the preferred store and the pickup store are set before the activity is built.
        graph.taltelinContext().getComponent(StoreManagerComponent::class.java)!!
            .setPreferredStore(StoreMapper.map(StoreContract(divisionNumber = "014", storeNumber = "00943")))
        selectPickupStore()
        val intent = HomeActivity.markFromLoadingActivity(HomeActivity.buildHomeActivityIntent(graph.context()))
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // Read once, right after setup, so a fragment that replaces it later would not be the one
        // checked.
        val page = home.supportFragmentManager.findFragmentByTag("Secondary")
        // Safe calls make a missing fragment or view count as not yet attached.
        server.awaitMain { page?.view?.isAttachedToWindow == true }

        assertEquals(SignOutHomeScreenFragment::class.java, page!!.javaClass)
        assertEquals(View.GONE, home.findViewById<View>(R.id.bottom_sheet_container).visibility)
        // The bottom sheet container is GONE, and home stays open rather than finishing.
        assertFalse(home.isFinishing)
    }
}
