package com.taltelin.mobile.moreinfo

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import org.junit.Assert.assertEquals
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

    @Test
    fun `choosing a topic answered in the app opens its details`() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            FaqFragmentActivity::class.java, FaqFragmentActivity.buildIntent(app)
        ).setup().get()
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.faqListView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FaqDetailFragmentActivity::class.java.name, next.component!!.className)
        assertEquals(app.getString(R.string.faq_topic_general), next.getStringExtra("EXTRA_FAQ_TOPIC"))
        assertEquals(0, next.getIntExtra("EXTRA_FAQ_POSITION", -1))
    }
}
