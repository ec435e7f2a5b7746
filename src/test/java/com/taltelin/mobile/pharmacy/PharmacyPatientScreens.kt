package com.taltelin.mobile.pharmacy

import android.app.Activity
import android.app.IntentService
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.pharmacy.domain.authentication.PharmacyUser
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuItem
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The stand-in server's answer that the signed-in patient's profile is active, which the pharmacy menu asks first. */
val activeProfileAnswer = "GET /mobilepharmacy/patient-profiles/active" to (200 to """{"activeIndicator":true}""")

/** Signs a pharmacy user in with these patient profiles (JSON as the patient-profiles endpoint answers them); the first is in use. */
fun signInPatients(vararg profiles: String) {
    val repo = PharmacyUserUtil.getPharmacyUserRepo(null)
    repo.pharmacyUser = PharmacyUser("s-1", null)
    repo.setPatientProfiles(profiles.map { pharmacyGson.fromJson(it, PatientProfile::class.java) })
    repo.setPatientProfileIndexBeingUsed(0)
}

/** Opens the pharmacy menu, chooses [item] once the menu lists it, and starts the screen that it opens. */
fun openFromPharmacyMenu(server: StandInServer, item: PharmacyMenuItem): Activity {
    val app = RuntimeEnvironment.getApplication()
    val menu = Robolectric.buildActivity(PharmacyMenuActivity::class.java, PharmacyMenuActivity.buildPharmacyMenuActivity(app))
        .setup().get()
    val recycler = menu.findViewById<RecyclerView>(R.id.pharmacy_menu_recycler)
    val position = { (0 until (recycler.adapter?.itemCount ?: 0)).firstOrNull { recycler.adapter!!.getItemId(it) == item.ordinal.toLong() } }
    server.awaitMain { position() != null }
    recycler.layOutOnScreen()
    recycler.findViewHolderForAdapterPosition(position()!!)!!.itemView.performClick()
    ShadowLooper.idleMainLooper()
    val intent = shadowOf(menu).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}

/** Runs the pharmacy service calls that [activity] started (its other services are left), each off the main thread as an intent service does, and delivers their replies. */
fun runStartedServices(activity: Activity) {
    val handle = IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }
    generateSequence { shadowOf(activity).nextStartedService }.toList().forEach { started ->
        val type = Class.forName(started.component!!.className)
        if (!PharmacyIntentService::class.java.isAssignableFrom(type)) return@forEach
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildIntentService(type as Class<IntentService>, started).create().get()
        thread { handle.invoke(service, started) }.join()
    }
    ShadowLooper.idleMainLooper()
}
