package com.taltelin.analytics.values

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Analytics page names. Each subtype passes its page path to the base class; paths built from
// user-facing text are lowercased with spaces turned into dashes.
@Serializable(with = AppPageName.Companion::class)
sealed class AppPageName(
    val value: String
) : Parcelable {
    companion object : KSerializer<AppPageName> {
        /**
         * Declared as a primitive string, so a page name serializes as just its path text rather
         * than as an object.
         */
        override val descriptor: SerialDescriptor =PrimitiveSerialDescriptor("AppPageName", PrimitiveKind.STRING)
        override fun deserialize(decoder: Decoder): AppPageName {
            return from(decoder.decodeString())
        }

        override fun serialize(encoder: Encoder, value: AppPageName) {
            encoder.encodeString(value.value)
        }

        private fun from(value: String): AppPageName {
            // Deserializing depends on this lookup turning the stored path back into a subtype.
            return createPageTag(AppPageName::class, value, ::from)
        }

    }

    /**
     * Example: "Frozen Foods" gives "app:products:list:frozen-foods". Only spaces are replaced,
     * and equality uses the raw category, so "Frozen Foods" and "frozen foods" share a path but
     * are not equal.
     */
    @Parcelize data class ProductsListCategory(private val category: String) : AppPageName("app:products:list:${category.lowercase().replace(" ", "-")}")
    @Parcelize object ProductsReviewRating: AppPageName("app:products:review-rating")
    @Parcelize object RecipesSuggestedRecipes : AppPageName("app:recipes:suggested-recipes")
    /**
     * Example: ("Summer Grill", "Top Picks") gives "app:seasonal-recipes:summer-grill:top-picks".
     */
    @Parcelize data class SeasonalRecipesPromotionPage(private val promotionName:String, private val pageTitle: String) : AppPageName("app:seasonal-recipes:${promotionName.lowercase().replace(" ", "-")}:${pageTitle.lowercase().replace(" ", "-")}")
    @Parcelize object RecipesMyRecipes : AppPageName("app:recipes:my-recipes")
    @Parcelize object RecipesDetailIngredients : AppPageName("app:recipes:detail:ingredients")
    @Parcelize object RecipesDetailDirections : AppPageName("app:recipes:detail:directions")
    @Parcelize object Settings : AppPageName("app:settings")
    @Parcelize object SettingsAbout : AppPageName("app:settings:about")
    @Parcelize object SettingsSupportLog : AppPageName("app:settings:support-log")
    @Parcelize object CustomerCommentsDeviceInfo : AppPageName("app:customer-comments:device-info")
    @Parcelize object CustomerCommentsReasonForInquiry : AppPageName("app:customer-comments:reason-for-inquiry")
    @Parcelize object SettingsAboutCredits : AppPageName("app:settings:about:credits")
    @Parcelize object Account : AppPageName("app:account")
    @Parcelize object AccountName : AppPageName("app:account:name")
    @Parcelize object AccountAddresses : AppPageName("app:account:addresses")
}
