/*
 * Walks the FAQ flow through real activities. The list screen starts the detail activity with the
 * topic title and position as extras, and detail answers hold clickable spans whose started
 * intents are checked. openTopic first launches LoadingActivity so the bootstrap features are
 * fetched from the server rule, and waits until Pickup reads as enabled. It then opens the list,
 * taps the row whose text is the topic title, and builds the detail activity from the intent that
 * tap started. tapLink clicks the span under a phrase and returns what was started.
 */
package com.taltelin.mobile.moreinfo

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.all
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.loading.LoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The FAQ job: the help menu's list of topics opens a topic answered in the app. */
@RunWith(RobolectricTestRunner::class)
class FaqScreenTest {

    /**
     * Only the features endpoint has an answer; openTopic waits until its Pickup flag is read as
     * enabled.
     */
    @get:Rule
    val server = StandInServer(mapOf("GET /mobilebootstrap/api/v1/features/" to
        (200 to """{"features":[{"featureId":"Pickup","enabled":true},{"featureId":"Pharmacy","enabled":true}]}""")))

    @Test
    fun `choosing a topic answered in the app opens its details`() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            FaqFragmentActivity::class.java, FaqFragmentActivity.buildIntent(app)
        ).setup().get()
        // Runs pending main-looper work before the list is laid out.
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.faqListView)
        // A RecyclerView binds no view holders until it is measured and laid out, so without this,
        // position 0 would have no holder.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FaqDetailFragmentActivity::class.java.name, next.component!!.className)
        assertEquals(app.getString(R.string.faq_topic_general), next.getStringExtra("EXTRA_FAQ_TOPIC"))
        // The default of -1 makes a missing extra fail instead of reading as position 0.
        assertEquals(0, next.getIntExtra("EXTRA_FAQ_POSITION", -1))
    }

    @Test
    fun `a pickup answer's phone number calls it`() {
        val pickup = openTopic(R.string.faq_topic_clicklist_pickup)
        assertEquals("tel:18005550100", tapLink(pickup, R.id.faq_clicklist_pickup_answer_13_id, "1-800-555-0100").dataString)
    }

    @Test
    fun `a pharmacy answer's link opens its page on the banner's site`() {
        val pharmacy = openTopic(R.string.faq_topic_pharmacy)
        assertEquals("https://www.grocer.example/pharmacy/faq/pay-online",
            tapLink(pharmacy, R.id.faq_pharmacy_answer_5_text_id, "How to Pay for Prescriptions Online").dataString)
    }

    /** The app starts (its loading screen gets the store's features), then the FAQ list opens the topic titled [title]. */
    private fun openTopic(title: Int): Activity {
        val app = RuntimeEnvironment.getApplication()
        val features = (app as HasApplicationComponent).getAppComponent().taltelinContext().getComponent(ConfigurationClient::class.java)
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The loading screen fetches the features in the background, so this polls until the
        // client reports Pickup enabled.
        server.awaitMain { features.isBootstrapFeatureEnabled(BootstrapFeature.PICKUP) }
        // Drops what the loading screen started; after this, only the FAQ activity's starts are
        // read.
        shadowOf(loading).clearNextStartedActivities()
        val faq = Robolectric.buildActivity(FaqFragmentActivity::class.java, FaqFragmentActivity.buildIntent(app)).setup().get()
        val list = faq.findViewById<RecyclerView>(R.id.faqListView).apply { layOutOnScreen() }
        // Finds the row by its shown title rather than by position, so the topic order does not
        // matter; findContainingItemView maps the title's TextView to its row.
        list.findContainingItemView(list.all().first { (it as? TextView)?.text == app.getString(title) })!!.performClick()
        return Robolectric.buildActivity(FaqDetailFragmentActivity::class.java, shadowOf(faq).nextStartedActivity).setup().get()
    }

    /** Taps the link on [phrase] in the text view [id] of [screen]; returns what it opened. */
    private fun tapLink(screen: Activity, id: Int, phrase: String): Intent {
        val view = screen.findViewById<TextView>(id)
        // If the phrase is absent, at is -1, and single() then throws unless exactly one span
        // covers that range.
        val at = view.text.indexOf(phrase)
        (view.text as Spanned).getSpans(at, at + phrase.length, ClickableSpan::class.java).single().onClick(view)
        // A span that opens nothing leaves this null.
        return shadowOf(screen).nextStartedActivity
    }
}
