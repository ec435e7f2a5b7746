package com.taltelin.analytics.values

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = AppPageName.Companion::class)
sealed class AppPageName(
    internal val value: String,
) : Parcelable {

    /**
     * Returns the page string, so string templates log the analytics value.
     */
    override fun toString(): String = value

    companion object : KSerializer<AppPageName> {

        /**
         * Encodes only the page string, not the subtype or pageTitle, so each page appears as a
         * plain JSON string.
         */
        override fun serialize(encoder: Encoder, value: AppPageName) {
            encoder.encodeString(value.value)
        }

        override val descriptor: SerialDescriptor
            get() =
                PrimitiveSerialDescriptor(
                    "com.taltelin.analytics.values.AppPageName",
                    PrimitiveKind.STRING,
                )

        /**
         * Page names are write-only: decoding always throws, so no payload holding an AppPageName
         * can be read back through this serializer.
         */
        override fun deserialize(decoder: Decoder): Nothing {
            throw SerializationException("Deserialization of page names is not currently supported")
        }
    }

    @Parcelize
    object Onboarding : AppPageName(value = "app:onboarding")

    @Parcelize
    object OnboardingProfileCompletion :
            AppPageName(value = "app:onboarding:profile-completion")

    @Parcelize
    object CampaignOver :
            AppPageName(value = "app:campaign-over")

    @Parcelize
    object ArScanHome : AppPageName(value = "app:ar-scan:home")

    /**
     * Only spaces become hyphens after lowercasing; "Scan Item" gives
     * "app:ar-scan:tutorial:scan-item", and other punctuation is kept.
     */
    @Parcelize
    data class ArScanTutorialPage(
        private val pageTitle: String
    ) : AppPageName(value = "app:ar-scan:tutorial:${pageTitle.lowercase().replace(" ", "-")}")

    @Parcelize
    data class ArScanPage(
        private val pageTitle: String
    ) : AppPageName(value = "app:ar-scan:${pageTitle.lowercase().replace(" ", "-")}")

    @Parcelize
    object DashboardHome : AppPageName(value = "app:dashboard:home")

    @Parcelize
    data class DashboardPage(
        private val pageTitle: String
    ) : AppPageName(value = "app:dashboard:${pageTitle.lowercase().replace(" ", "-")}")

    @Parcelize
    object Home :
            AppPageName(value = "app:home")

    @Parcelize
    object HomeOrderAheadFresh :
            AppPageName(value = "app:home:order-ahead-fresh")

    @Parcelize
    object HomeReserveTime :
            AppPageName(value = "app:home:reserve-time")

    @Parcelize
    object HomeChangeTime :
            AppPageName(value = "app:home:change-time")

    // Flat PageNames
    @Parcelize
    object ProductsMySaleItems :
            AppPageName(value = "app:products:my-sale-items")

    @Parcelize
    object ProductsStartMyCart :
            AppPageName(value = "app:products:start-my-cart")
}
