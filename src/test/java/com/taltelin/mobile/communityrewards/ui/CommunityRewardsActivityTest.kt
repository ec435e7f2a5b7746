/*
 * Drives CommunityRewardsActivity under Robolectric against a server rule that answers each
 * request by its method and path, then checks which fragment fills community_rewards_content after
 * each click or back press. Steps that only commit fragment transactions idle the main looper
 * before the check, and steps that need a response wait with server.awaitMain on a condition
 * instead. searchAndEnroll is the shared path of the enrollment tests: select a store, open, wait
 * for the enrollments GET, open the search, query "food" and tap enroll on the first card. Tests
 * change server.answers before or during that path to steer the later responses.
 */
package com.taltelin.mobile.communityrewards.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Community rewards as the rewards landing opens them: the current enrollment is shown; choosing
 * to change the organization opens the organization search, back returns to the enrollment, and
 * back from the enrollment leaves. An organization found by the search of the store's division
 * is enrolled in through the community rewards service, and the enrollment then shows it.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityRewardsActivityTest {

    /**
     * Key of the enrollments lookup, and also a prefix for matching recorded requests, which may
     * carry more after the path.
     */
    private val enrollments = "GET /mobileloyalty/api/v1/community-rewards/enrollments"

    /**
     * Each answer is a status and a body: enrollments start empty so the screen opens as not
     * enrolled, the search finds one organization, N1, and the enrollment POST succeeds with an
     * empty body.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            enrollments to (200 to """{"enrollments":[]}"""),
            "GET /mobileloyalty/api/v1/community-rewards/organizations" to (200 to """{"organizations":[
                {"npoNumber":"N1","npoName":"Food Bank","city":"Cincinnati","state":"OH","zipCode":"45202"}]}"""),
            "POST /mobileloyalty/api/v1/community-rewards/enrollments" to (200 to "")
        )
    )

    @Test
    fun `changing the organization opens the search and back steps out again`() {
        val intent = CommunityRewardsActivity.buildIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(CommunityRewardsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // A lambda, so the fragment is looked up again after each transaction instead of being
        // captured once.
        val content = { activity.supportFragmentManager.findFragmentById(R.id.community_rewards_content) }
        assertTrue(content() is CommunityRewardsEnrollmentFragment)

        activity.findViewById<View>(R.id.change_enrollment_button).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(content().toString(), content() is CommunityRewardsOrgSearchFragment)

        // The first back pops the search off the back stack, and the activity must stay open.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(content().toString(), content() is CommunityRewardsEnrollmentFragment)
        assertFalse(activity.isFinishing)

        // With nothing left to pop, back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `turning the device keeps the organization search open`() {
        val intent = CommunityRewardsActivity.buildIntent(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(CommunityRewardsActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        controller.get().findViewById<View>(R.id.change_enrollment_button).performClick()
        ShadowLooper.idleMainLooper()

        // Recreating rebuilds the activity from its saved state, so the search must be restored
        // instead of the enrollment screen opening anew.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val content = controller.get().supportFragmentManager.findFragmentById(R.id.community_rewards_content)
        assertTrue(content.toString(), content is CommunityRewardsOrgSearchFragment)
    }

    /**
     * Opens community rewards (not enrolled) for the store's division, searches "food" and enrolls in the first
     * organization found; the service then reports the enrollments [enrolledAfter].
     */
    private fun searchAndEnroll(enrolledAfter: String = "[]"): CommunityRewardsActivity {
        selectPickupStore()
        val intent = CommunityRewardsActivity.buildIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(CommunityRewardsActivity::class.java, intent).setup().get()
        // The first enrollments GET must go out while its answer is still the empty list, before
        // that answer is swapped below.
        server.awaitMain { server.requests.any { it.startsWith(enrollments) } }
        activity.findViewById<View>(R.id.change_enrollment_button).performClick()
        ShadowLooper.idleMainLooper()

        activity.findViewById<SearchView>(R.id.org_search_view).setQuery("food", true)
        val list = activity.findViewById<RecyclerView>(R.id.npo_recyclerview)
        // Each call measures and lays out the list at 1080 by 4000 pixels so its adapter binds
        // rows; getChildAt(0) is then the first card, or null while no results have arrived.
        val card = {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            list.getChildAt(0)
        }
        server.awaitMain { card() != null }
        // Swapped only now, so the first load stayed empty and the reload after the POST reports
        // enrolledAfter.
        server.answers[enrollments] = 200 to """{"enrollments":$enrolledAfter}"""
        card()!!.findViewById<View>(R.id.enroll_npo_btn).performClick()
        return activity
    }

    private fun CommunityRewardsActivity.content() = supportFragmentManager.findFragmentById(R.id.community_rewards_content)

    @Test
    fun `an organization found by the search is enrolled in and shown as the enrollment`() {
        val activity = searchAndEnroll("""[{"npoNumber":"N1","npoName":"Food Bank","currentlyEnrolled":true}]""")
        // Null until the enrollment fragment is back and has a view; the safe cast keeps the wait
        // polling while the search is still shown.
        val name = { (activity.content() as? CommunityRewardsEnrollmentFragment)?.view?.findViewById<TextView>(R.id.organization_name) }
        server.awaitMain { name()?.text?.toString() == "Food Bank" }

        // The search carries the store's division, 014, and the typed text as query parameters.
        assertTrue(server.requests.contains(
            "GET /mobileloyalty/api/v1/community-rewards/organizations?divisionNumber=014&searchText=food"))
        // The enrollment POST body must name the chosen organization's npoNumber.
        assertTrue(server.requests.any {
            it.startsWith("POST /mobileloyalty/api/v1/community-rewards/enrollments") && it.contains("\"N1\"")
        })
        assertEquals("Food Bank", name()?.text.toString())
        assertEquals(View.VISIBLE, name()?.visibility)
    }

    /**
     * Collects the text of every TextView under a view, depth first, so a message is found
     * wherever in the window it is drawn.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun `an enrollment the service refuses keeps the search open and says so`() {
        // Set before the flow starts, so the single enroll tap meets a server error.
        server.answers["POST /mobileloyalty/api/v1/community-rewards/enrollments"] = 500 to "{}"
        val activity = searchAndEnroll()
        val message = "We couldn't enroll you. Try again."
        server.awaitMain { activity.window.decorView.texts().contains(message) }

        assertTrue(activity.window.decorView.texts().contains(message))
        // After the failure the search is still the shown fragment.
        assertTrue(activity.content().toString(), activity.content() is CommunityRewardsOrgSearchFragment)
    }
}
