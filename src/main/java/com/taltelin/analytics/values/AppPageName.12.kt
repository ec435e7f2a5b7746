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
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor

/**
 * The custom serializer writes a page as its bare string, for example
 * "app:myprescriptions:signin", rather than as an object with a type field.
 */
@Serializable(with = AppPageName.Companion::class)
sealed class AppPageName(val value: String) : Parcelable {

    companion object : KSerializer<AppPageName> {
        override fun serialize(encoder: Encoder, value: AppPageName) {
            encoder.encodeString(value.value)
        }

        override fun deserialize(decoder: Decoder): AppPageName {
            val decodeString = decoder.decodeString()
            // An unknown string fails decoding instead of yielding null, so every stored or
            // received name must match a subclass value exactly.
            return allById[decodeString] ?: throw SerializationException("Couldn't find appPageName for $decodeString")
        }

        /**
         * This descriptor must stay STRING to match encodeString and decodeString.
         */
        override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("appPageName", PrimitiveKind.STRING)

        // Maps each page name string to its subclass instance.
        private val allById: Map<String, AppPageName> by lazy {
            // Only direct subclasses are found, so each page must extend AppPageName itself.
            // Objects give their single instance. A class is built through its primary
            // constructor, and call() throws if that constructor needs arguments. If two pages
            // share a value, associateBy keeps the later one.
            @Suppress("UNCHECKED_CAST")
            return@lazy AppPageName::class.sealedSubclasses
                .map { it as KClass<AppPageName> }
                .mapNotNull { it.objectInstance ?: it.primaryConstructor?.call() }
                .associateBy { it.value }
        }
    }

    /**
     * The value string is the lookup key for decoding, so it must be unique across all pages.
     */
    @Parcelize
    object MyprescriptionsSignin : AppPageName("app:myprescriptions:signin")

    @Parcelize
    object MyprescriptionsSigninLocked : AppPageName("app:myprescriptions:signin-locked")

    @Parcelize
    object MyprescriptionsEasyfill : AppPageName("app:myprescriptions:easyfill")

    @Parcelize
    object MyprescriptionsTransferRx : AppPageName("app:myprescriptions:transfer-rx")

    @Parcelize
    object MyprescriptionsNewRx : AppPageName("app:myprescriptions:new-rx")

    @Parcelize
    object MyprescriptionsPharmacyLocator : AppPageName("app:myprescriptions:pharmacy-locator")

    @Parcelize
    object MyprescriptionsPharmacyLocatorDetails : AppPageName("app:myprescriptions:pharmacy-locator:details")

    @Parcelize
    object MyprescriptionsSecurityQuestions : AppPageName("app:myprescriptions:security-questions")

    @Parcelize
    object MyprescriptionsEasyfillSubmit : AppPageName("app:myprescriptions:easyfill-submit")

    @Parcelize
    object MyprescriptionsEasyfillConfirmation : AppPageName("app:myprescriptions:easyfill-confirmation")

    @Parcelize
    object MyprescriptionsPatientprofile : AppPageName("app:myprescriptions:patientprofile")

    @Parcelize
    object MyprescriptionsPatientprofileChoose : AppPageName("app:myprescriptions:patientprofile-choose")

    @Parcelize
    object MyprescriptionsRxDetails : AppPageName("app:myprescriptions:rx-details")

    @Parcelize
    object MyprescriptionsAutorefill : AppPageName("app:myprescriptions:autorefill")

    @Parcelize
    object MyprescriptionsAutorefillEnroll : AppPageName("app:myprescriptions:autorefill:enroll")

    @Parcelize
    object MyprescriptionsAutorefillUnenrolled : AppPageName("app:myprescriptions:autorefill:unenrolled")

    @Parcelize
    object MyprescriptionsRefills : AppPageName("app:myprescriptions:refills")

    @Parcelize
    object MyprescriptionsPrescriptionHistory : AppPageName("app:myprescriptions:prescription-history")
}
