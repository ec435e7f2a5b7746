package com.taltelin.analytics.values

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * The page name for actions within the app.
 */
@Serializable(with = AppPageName.Companion::class)
sealed class AppPageName : Parcelable {
    /**
     * Colon-separated page path, from the fixed "app" root down to the screen;
     * "app:krogerpay:fuel:select-pump" is four levels below it. Each object passes a constant, so
     * a page's name never changes at runtime.
     */
    val name: String

    /**
     * Subclasses pass the path through here; this is the only place name is set.
     */
    constructor(name: String) {
        this.name = name
    }

    /**
     * Parcelize on an object writes no fields. Unparcelling hands back the single instance, so
     * identity checks still match after the page crosses a Parcel.
     */
    @Parcelize
    object AccountCreateStep4 : AppPageName(name = "app:account:create:step4") {
        /**
         * 0 means the parcel holds no file descriptors; each object only names itself.
         */
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object AccountCreateLocation : AppPageName(name = "app:account:create:location") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object AccountCreate : AppPageName(name = "app:account:create") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object AccountCreateSuccess : AppPageName(name = "app:account:create:success") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object Signin : AppPageName(name = "app:signin") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object SigninSocialLink : AppPageName(name = "app:signin:social-link") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object ForgotPassword : AppPageName(name = "app:forgot-password") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object Messagecenter : AppPageName(name = "app:messagecenter") {
        override fun describeContents(): Int = 0
    }
    /**
     * Pages from here to the end share the "app:krogerpay:" prefix.
     */
    @Parcelize
    object KrogerpayOverview : AppPageName(name = "app:krogerpay:overview") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayPaymentInfo : AppPageName(name = "app:krogerpay:payment-info") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayPin : AppPageName(name = "app:krogerpay:pin") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayQrCode : AppPageName(name = "app:krogerpay:qr-code") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpaySettings : AppPageName(name = "app:krogerpay:settings") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpaySignin : AppPageName(name = "app:krogerpay:signin") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayHowToPay : AppPageName(name = "app:krogerpay:how-to-pay") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayChooseHow : AppPageName(name = "app:krogerpay:choose-how") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayFuelSelectPump : AppPageName(name = "app:krogerpay:fuel:select-pump") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayFuelConfirmPurchase : AppPageName(name = "app:krogerpay:fuel:confirm-purchase") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayFuelEducationPayAtThePump : AppPageName(name = "app:krogerpay:fuel:education:pay-at-the-pump") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayFuelEducationSummaryScreen : AppPageName(name = "app:krogerpay:fuel:education:summary-screen") {
        override fun describeContents(): Int = 0
    }
}
