package com.taltelin.analytics.values

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

// Page-name objects for the account and settings screens. Each object passes its page name to the base class.
@Serializable(with = AppPageName.Companion::class)
sealed class AppPageName(
  open val name: String
) : Parcelable {
  /**
   * Names follow "app:<section>:<page>", with one more colon segment for sub-pages such as add,
   * edit or details. The string is the only data each object carries, so editing one changes the
   * page name it reports.
   */
  @Parcelize
  object AccountAddressesAdd : AppPageName(name = "app:account:addresses:add")

  /**
   * "addresses-splash" is one hyphenated segment, so this page is not nested under "addresses" as
   * add and edit are.
   */
  @Parcelize
  object AccountAddressesSplash : AppPageName(name = "app:account:addresses-splash")

  @Parcelize
  object AccountAddressesEdit : AppPageName(name = "app:account:addresses:edit")

  @Parcelize
  object AccountPhone : AppPageName(name = "app:account:phone")

  @Parcelize
  object AccountPreferredStore : AppPageName(name = "app:account:preferred-store")

  @Parcelize
  object AccountPlusCard : AppPageName(name = "app:account:plus-card")

  @Parcelize
  object AccountPlusCardDetails : AppPageName(name = "app:account:plus-card:details")

  @Parcelize
  object AccountPlusCardInfo : AppPageName(name = "app:account:plus-card:info")

  @Parcelize
  object AccountAltId : AppPageName(name = "app:account:alt-id")

  @Parcelize
  object AccountPlusCardAdd : AppPageName(name = "app:account:plus-card:add")

  @Parcelize
  object AccountMyWallet : AppPageName(name = "app:account:my-wallet")

  @Parcelize
  object AccountMyWalletAddCard : AppPageName(name = "app:account:my-wallet:add-card")

  @Parcelize
  object AccountMyWalletEditCard : AppPageName(name = "app:account:my-wallet:edit-card")

  @Parcelize
  object AccountEmailAddress : AppPageName(name = "app:account:email-address")

  @Parcelize
  object AccountChangePassword : AppPageName(name = "app:account:change-password")

  @Parcelize
  object AccountEmailPreferences : AppPageName(name = "app:account:email-preferences")

  @Parcelize
  object AccountTextPreferences : AppPageName(name = "app:account:text-preferences")

  @Parcelize
  object AccountPushNotificationPreferences : AppPageName(name = "app:account:push-notification-preferences")

  /**
   * Only this page uses the settings section; all others use account.
   */
  @Parcelize
  object SettingsAdvertisingPreferences : AppPageName(name = "app:settings:advertising-preferences")

  @Parcelize
  object AccountRegisterCard : AppPageName(name = "app:account:register-card")
}
