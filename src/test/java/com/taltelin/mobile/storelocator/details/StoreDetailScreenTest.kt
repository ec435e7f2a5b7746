/*
 * Opens the store locator's detail activity for a mapped store with shopping actions shown, and
 * checks the title. It then clicks the weekly ad button and checks that the circulars activity
 * starts with a modality carrying the store's division, store number and the in-store type.
 */
package com.taltelin.mobile.storelocator.details

import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import com.taltelin.mobile.R
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.storefinder.StoreMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The store locator's details of a store: its weekly ad opens for that store, for in-store shopping when nothing is chosen. */
@RunWith(RobolectricTestRunner::class)
class StoreDetailScreenTest {

    @Test
    fun `the weekly ad of the store shown opens for that store`() {
        val app = RuntimeEnvironment.getApplication()
        // StoreMapper turns the contract into the store the activity takes, and its vanityName
        // becomes the activity's title.
        val store = StoreMapper.map(StoreContract("014", "00512", vanityName = "Main St", banner = "bakersplus"))
        val activity = Robolectric.buildActivity(
            StoreDetailFragmentActivity::class.java,
            StoreDetailFragmentActivity.createWithoutSettingLastViewedStore(app, store, showShoppingActions = true)
        ).setup().get()
        assertEquals("Main St", activity.title)

        // The details view is the first child of the content container, and the weekly ad button
        // is picked out by its text; single() fails if none or several match.
        val details = activity.findViewById<ViewGroup>(R.id.content_container).getChildAt(0) as ViewGroup
        details.children.filterIsInstance<Button>().single { it.text == activity.getString(R.string.weekly_ad_title) }.performClick()
        // The circulars activity may not have started yet, so the application shadow is polled,
        // idling the main looper every 20 ms, for up to five seconds.
        var opened = shadowOf(app).nextStartedActivity
        val deadline = System.currentTimeMillis() + 5000
        while (opened == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            opened = shadowOf(app).nextStartedActivity
        }

        // If nothing started in time, opened is null and this line throws.
        assertEquals(WeeklyAdCircularsActivity::class.java.name, opened.component?.className)
        // The !! fails the test when the intent carries no modality.
        val modality = Modality.readFromIntent(opened)!!
        assertEquals(listOf("014", "00512", ModalityType.IN_STORE), listOf(modality.divisionNumber, modality.storeNumber, modality.modalityType))
    }
}
