package com.taltelin.mobile.savings.education.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.savings.education.model.SavingsEducationPage
import com.taltelin.mobile.toggle.Toggles
import javax.inject.Inject

/**
 * State of the savings education screens: which page of the education flow is shown, and the
 * banner texts and navigation analytics its pages need. Shared by the education activity and its
 * fragments (and read by the savings center for its education banner).
 */
class SavingsCenterEducationViewModel @Inject constructor(
    private val telemeter: Telemeter,
    private val taltelinBanner: TaltelinBanner,
    val toggles: Toggles
) : ViewModel() {

    private val currentEducationPage = MutableLiveData<SavingsEducationPage>()

    /**
     * The education page to show; empty until the first [switchScreen].
     */
    val currentEducationPageLiveData: LiveData<SavingsEducationPage> = currentEducationPage

    /**
     * Shows [page]; observers of [currentEducationPageLiveData] swap the screen.
     */
    fun switchScreen(page: SavingsEducationPage) {
        currentEducationPage.value = page
    }

    /**
     * The banner's name as customers read it, e.g. in "Create a <banner> account".
     */
    fun getBanner(): String = taltelinBanner.displayText

    /**
     * The name of the banner's loyalty card program, e.g. in "Add your <card>".
     */
    fun getShoppersCard(): String = taltelinBanner.loyaltyCardProgramName

    /**
     * Records a navigation from the education pages; [itemIndex] is the position of the tapped
     * card, when the navigation started from one.
     */
    fun sendStartNavigateScenario(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        usageContext: UsageContext,
        startNavigateExitApp: StartNavigateExitApp,
        itemIndex: Int? = null
    ) {
        telemeter.record(
            StartNavigateScenario(
                pageName = pageName,
                componentName = componentName,
                usageContext = usageContext,
                isLeavingApp = startNavigateExitApp,
                itemIndex = itemIndex
            )
        )
    }
}
