/*
 * Turns two scanner-page events into usage-analytics scenarios and hands each one to the injected
 * BannerAnalytics: a quantity-limit alert and a refused or unknown scan. Both report the page as
 * AnalyticsPageName.Search.Scanner, but under different component names. The class keeps no state
 * between calls, so its methods can be called in any order.
 */
package com.taltelin.mobile.esbg.analytics

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import javax.inject.Inject

/**
 * The usage analytics of the Scan, Bag, Go scanner screen.
 */
class EsbgAnalytics @Inject constructor(
    private val bannerAnalytics: BannerAnalytics
) {

    /**
     * The bag went over the quantity limit and the warning [message] is shown.
     */
    fun sendMaxQuantityAlert(message: String) {
        // The scenario is passed as a lambda that builds it, not as a finished object, and the
        // alert text goes into it unchanged.
        bannerAnalytics.sendScenario {
            DisplayAlertScenario(
                ComponentName.ScanBagGo,
                AnalyticsPageName.Search.Scanner,
                DisplayAlertMessage.Message(message),
                AnalyticsObject.AlertType.MaxOrderQuantity()
            )
        }
    }

    /**
     * A scanned or typed-in code found no product, or was refused with [description].
     */
    fun sendScanError(description: String, barcode: String?, symbology: String?, sbgSessionId: String?) {
        bannerAnalytics.sendScenario {
            // Exactly one UserConstraint error is sent. The same barcode fills both the upc and
            // the barcode fields of the ScanBagGo category. A null barcode, symbology or session
            // id is passed on as null, not dropped. The two trailing arguments are always null
            // here.
            UserConstraintErrorScenario(
                ComponentName.ScanItem,
                AnalyticsPageName.Search.Scanner,
                listOf(
                    ErrorObject.UserConstraint(
                        AnalyticsObject.ErrorCategory.Scan.ScanBagGo(
                            upc = barcode,
                            barcode = barcode,
                            symbology = symbology,
                            sbgSessionID = sbgSessionId
                        ),
                        description,
                        null,
                        null
                    )
                )
            )
        }
    }
}
