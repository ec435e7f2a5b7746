package com.taltelin.analytics.values

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Each page is a singleton subclass carrying its page string in value. Because the class is
 * sealed, a when over AppPageName is exhaustive, so adding an entry makes such whens fail to
 * compile until they handle it.
 */
@Serializable(with = AppPageName.Companion::class)
sealed class AppPageName(val value: String) : Parcelable {

    @Serializer(forClass = AppPageName::class)
    companion object : KSerializer<AppPageName> {

        override val descriptor: SerialDescriptor
            get() = TODO("Not yet implemented")

        override fun deserialize(decoder: Decoder): AppPageName {
            TODO("Not yet implemented")
        }

        override fun serialize(encoder: Encoder, value: AppPageName) {
            TODO("Not yet implemented")
        }

    }

    /**
     * Parcelize on an object writes no fields, and reading it back yields the same singleton, so
     * identity checks still hold after a Parcel round trip.
     */
    @Parcelize
    object TopicClicklistPickup : AppPageName("app:topic:clicklist-pickup")

    @Parcelize
    object TopicClicklistDelivery : AppPageName("app:topic:clicklist-delivery")

    @Parcelize
    object TopicClicklistShip : AppPageName("app:topic:clicklist-ship")

    @Parcelize
    object TopicAdvertisment : AppPageName("app:topic:advertisment")

    @Parcelize
    object TopicSaleItems : AppPageName("app:topic:sale-items")

    @Parcelize
    object TopicDigitalCoupons : AppPageName("app:topic:digital-coupons")

    @Parcelize
    object TopicSearch : AppPageName("app:topic:search")

    @Parcelize
    object SearchOrderAheadFresh : AppPageName("app:search:order-ahead-fresh")

    @Parcelize
    object TopicRewards : AppPageName("app:topic:rewards")

    @Parcelize
    object TopicShoppingList : AppPageName("app:topic:shopping-list")

    @Parcelize
    object TopicPrescriptions : AppPageName("app:topic:prescriptions")

    @Parcelize
    object TopicStores : AppPageName("app:topic:stores")

    @Parcelize
    object TopicTaltelinPay : AppPageName("app:topic:taltelin-pay")

    @Parcelize
    object LearnMoreSnapEbtPickup : AppPageName("app:learn-more:snap-ebt-pickup")

    @Parcelize
    object AccountCreateStep1 : AppPageName("app:account:create:step1")

    @Parcelize
    object AccountCreateStep2 : AppPageName("app:account:create:step2")

    @Parcelize
    object AccountCreateStep3 : AppPageName("app:account:create:step3")

    @Parcelize
    object AccountCreatePlusCard : AppPageName("app:account:create:plus-card")

    @Parcelize
    object AccountCreateZipCode : AppPageName("app:account:create:zip-code")

    @Parcelize
    object AccountCreateCreateCard : AppPageName("app:account:create:create-card")
}
