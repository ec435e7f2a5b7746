package com.taltelin.analytics.values

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

// Nested parcelable page-name objects, each passing its app page path to the base class.
@Serializable(with = AppPageName.Companion::class)
sealed class AppPageName(value: String) : Parcelable {
  /**
   * Each object passes a colon-separated path that starts with "app:" and then names a section, so
   * pages in one section share a prefix.
   */
  @Parcelize
  object MypurchasesRecentItems : AppPageName("app:mypurchases:recent-items")

  /**
   * This path extends the MypurchasesRecentItems path by one segment, "order-ahead-fresh".
   */
  @Parcelize
  object MypurchasesRecentItemsOrderAheadFresh :
      AppPageName("app:mypurchases:recent-items:order-ahead-fresh")

  @Parcelize
  object MypurchasesCheckIn : AppPageName("app:mypurchases:check-in")

  /**
   * The on-my-way, parking and confirmation paths each add one segment under
   * "app:mypurchases:check-in".
   */
  @Parcelize
  object MypurchasesCheckInOnMyWay : AppPageName("app:mypurchases:check-in:on-my-way")

  @Parcelize
  object MypurchasesCheckInParking : AppPageName("app:mypurchases:check-in:parking")

  @Parcelize
  object MypurchasesCheckInConfirmation : AppPageName("app:mypurchases:check-in:confirmation")

  @Parcelize
  object ModifyorderReview : AppPageName("app:modifyorder:review")

  @Parcelize
  object ModifyorderSignin : AppPageName("app:modifyorder:signin")

  @Parcelize
  object ModifyorderComplete : AppPageName("app:modifyorder:complete")

  @Parcelize
  object ModifyorderConfirmChanges : AppPageName("app:modifyorder:confirm-changes")

  @Parcelize
  object ModifyorderPayment : AppPageName("app:modifyorder:payment")

  @Parcelize
  object ModifyorderQuestionsAboutOrder : AppPageName("app:modifyorder:questions-about-order")

  @Parcelize
  object ModifyorderAddItems : AppPageName("app:modifyorder:add-items")

  /**
   * The three fallout pages differ only in the segment between "modifyorder" and "item-fallout":
   * pickup, delivery or ship.
   */
  @Parcelize
  object ModifyorderPickupItemFallout : AppPageName("app:modifyorder:pickup:item-fallout")

  @Parcelize
  object ModifyorderDeliveryItemFallout : AppPageName("app:modifyorder:delivery:item-fallout")

  @Parcelize
  object ModifyorderShipItemFallout : AppPageName("app:modifyorder:ship:item-fallout")

  @Parcelize
  object TopicDigitalFaq : AppPageName("app:topic:digital-faq")

  @Parcelize
  object TopicGeneral : AppPageName("app:topic:general")

  @Parcelize
  object TopicDigitalAccount : AppPageName("app:topic:digital-account")

}
