package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.values.Value
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults are required by the constructor. Nullable fields default to null and are
 * either optional or conditionally required by validate. The same instance is Parcelable and
 * Serializable, so a new field must work with both.
 */
@Parcelize
@Serializable
data class MetaData(

  /**
   * current version of the SDK
   */
  val analyticsSdkVersion: String,

  /**
   * Unique identifier for the app.
   */
  val appID: String,

  /**
   * Native Banner app name or Banner website nickname.
   */
  val bannerName: String,

  /**
   * Current browser height.
   */
  val browserHeight: Long,

  /**
   * Current browser width.
   */
  val browserWidth: Long,

  /**
   * model of the device
   */
  val deviceModel: String,

  /**
   * version/name of the operating system the device is running
   */
  val deviceOS: String,

  /**
   * platform the device is running
   */
  val devicePlatform: DevicePlatform,

  /**
   * type of device
   */
  val deviceType: DeviceType,

  /**
   * the environment the app is running in
   */
  val environment: Environment,

  /**
   * true if the customer is logged in, false if not
   */
  val loginState: Boolean,

  /**
   * Current modality type (Set to customer pickup time slot, delivery, customer ship, in store)
   */
  val modalityType: ModalityType,

  /**
   * Indicates if the shopper is able to modify an order based on flag
   */
  val orderModifyMode: Boolean,

  /**
   * Unique identifier assigned to each shopper/customer.
   */
  val pid: String,

  /**
   * Where the event comes from (banner web, dev marketplace or banner app)
   */
  val source: Source,

  /**
   * Milliseconds since the app launched
   */
  val timeSinceLaunch: Long,

  /**
   * Timestamp that the event occured, in milliseconds since midnight, January 1, 1970 UTC
   */
  val timestamp: Long,

  /**
   * Timestamp that the event occured, in ISO 8601 format
   */
  val timestampISO8601: String,

  /**
   * Local time zone offset
   */
  val timezone: Double,

  /**
   * Array of A/B tests that the shopper is involved in
   */
  val abTest: List<Abtest>? = null,

  /**
   * Adobe AAM blob
   */
  val adobeAudienceManagerBlob: String? = null,

  /**
   * Adobe AAM location hint
   */
  val adobeAudienceManagerLocationHint: String? = null,

  /**
   * Adobe tracking identifier
   */
  val adobeTrackingIdentifier: String? = null,

  /**
   * Number for the version of the Native Banner app that the shopper is currently using
   */
  val appVersion: String? = null,

  /**
   * Does the user allow the app to access their location?
   */
  val allowLocation: AllowLocation? = null,

  /**
   * Browser type
   */
  val browserType: String? = null,

  /**
   * Browser version
   */
  val browserVersion: String? = null,

  /**
   * Version information for the current native Banner app
   */
  val buildNumber: String? = null,

  /**
   * current build type of the app
   */
  val buildType: BuildType? = null,

  /**
   * Unique identifier given for the marketing campaign
   */
  val campaignID: String? = null,

  /**
   * Name of the shopper’s mobile carrier
   */
  val carrierName: String? = null,

  /**
   * Color depth
   */
  val colorDepth: Long? = null,

  /**
   * How is the device connected to the internet?
   */
  val connectionType: ConnectionType? = null,

  /**
   * division number for the store that the shopper has selected
   */
  val destinationDivisionNumber: String? = null,

  /**
   * store number for the store that the shopper has selected
   */
  val destinationStoreNumber: String? = null,

  /**
   * Shopper/customer GUID
   */
  val guid: String? = null,

  /**
   * indicate shopper’s location within a store, e.g. aisle, department etc.
   */
  val indoorPositioning: IndoorPositioning? = null,

  /**
   * Flag for the in-store mode shopper is currently in
   */
  val inStoreMode: Boolean? = null,

  /**
   * adobe marketing cloud visitor identifier
   */
  val marketingCloudVisitorID: String? = null,

  /**
   * Percentage of a specific page visible
   */
  val pctPageView: String? = null,

  /**
   * division number for the store that the shopper has adopted and placed in their user profile as their default store. Set value to null if no preferred store.
   */
  val preferredDivisionNumber: String? = null,

  /**
   * store number for the store that the shopper has adopted and placed in their user profile as their default store. Set value to null if no preferred store.
   */
  val preferredStoreNumber: String? = null,

  /**
   * Referrer to the website
   */
  val referrer: String? = null,

  /**
   * has the Scan&BagGo feature been enabled by the shopper?
   */
  val scanBagGo: Boolean? = null,

  /**
   * URL
   */
  val url: String? = null,

  /**
   * User Agent
   */
  val userAgent: String? = null,

  /**
   * Current role of the user
   */
  val userRole: UserRole? = null,

  /**
   * state of the valid token
   */
  val validToken: ValidToken? = null,

  /**
   * Visitor Id from the web
   */
  val visitorID: String? = null
) : Parcelable, Validatable {

  // Declared in the body rather than the constructor, so it is left out of equals, hashCode, copy
  // and the Parcelize output, and always reads "1.1.2" after unparcelling. Because it has a
  // default initializer, kotlinx.serialization writes it only when the encoder is set to encode
  // defaults.
  val schemaVersion: String = "1.1.2"

  // Runs every check and collects all failures instead of stopping at the first, so an empty list
  // means the object passed. Each error path is currentPath plus the field name, for example
  // "meta.pid" when currentPath is "meta".
  override fun validate(currentPath: String): List<ValidationError> {
    val errors = mutableListOf<ValidationError>()

    // isBlank rejects both the empty string and whitespace-only strings such as "  ".
    if (analyticsSdkVersion.isBlank()) {
      errors.add(ValidationError("$currentPath.analyticsSdkVersion","analyticsSdkVersion must not be blank"))
    }
    if (appID.isBlank()) {
      errors.add(ValidationError("$currentPath.appID","appID must not be blank"))
    }
    if (bannerName.isBlank()) {
      errors.add(ValidationError("$currentPath.bannerName","bannerName must not be blank"))
    }
    if (deviceModel.isBlank()) {
      errors.add(ValidationError("$currentPath.deviceModel","deviceModel must not be blank"))
    }
    if (deviceOS.isBlank()) {
      errors.add(ValidationError("$currentPath.deviceOS","deviceOS must not be blank"))
    }
    // This checks only for null, unlike the isBlank checks on the required strings, so an empty
    // guid still passes when loginState is true.
    if (loginState && guid == null) {
      errors.add(ValidationError("$currentPath.guid","if loginState is true, guid must not be null"))
    }
    if (pid.isBlank()) {
      errors.add(ValidationError("$currentPath.pid","pid must not be blank"))
    }
    // These five fields are required only when source is BannerApp. Each missing field adds its
    // own error, so a BannerApp event with all five null returns five errors.
    if (source == Source.BannerApp && appVersion == null) {
      errors.add(ValidationError("$currentPath.appVersion","if source is BannerApp, appVersion must not be null"))
    }
    if (source == Source.BannerApp && buildType == null) {
      errors.add(ValidationError("$currentPath.buildType","if source is BannerApp, buildType must not be null"))
    }
    if (source == Source.BannerApp && connectionType == null) {
      errors.add(ValidationError("$currentPath.connectionType","if source is BannerApp, connectionType must not be null"))
    }
    if (source == Source.BannerApp && inStoreMode == null) {
      errors.add(ValidationError("$currentPath.inStoreMode","if source is BannerApp, inStoreMode must not be null"))
    }
    if (source == Source.BannerApp && scanBagGo == null) {
      errors.add(ValidationError("$currentPath.scanBagGo","if source is BannerApp, scanBagGo must not be null"))
    }
    // The web-only fields are required for both BannerWeb and DevMarketplace. A BannerApp event
    // may leave them null.
    if ((source == Source.BannerWeb || source == Source.DevMarketplace) && browserType == null) {
      errors.add(ValidationError("$currentPath.browserType","if source is BannerWeb or DevMarketplace, browserType must not be null"))
    }
    if ((source == Source.BannerWeb || source == Source.DevMarketplace) && browserVersion == null) {
      errors.add(ValidationError("$currentPath.browserVersion","if source is BannerWeb or DevMarketplace, browserVersion must not be null"))
    }
    if ((source == Source.BannerWeb || source == Source.DevMarketplace) && pctPageView == null) {
      errors.add(ValidationError("$currentPath.pctPageView","if source is BannerWeb or DevMarketplace, pctPageView must not be null"))
    }
    if ((source == Source.BannerWeb || source == Source.DevMarketplace) && referrer == null) {
      errors.add(ValidationError("$currentPath.referrer","if source is BannerWeb or DevMarketplace, referrer must not be null"))
    }
    if ((source == Source.BannerWeb || source == Source.DevMarketplace) && url == null) {
      errors.add(ValidationError("$currentPath.url","if source is BannerWeb or DevMarketplace, url must not be null"))
    }
    if ((source == Source.BannerWeb || source == Source.DevMarketplace) && userAgent == null) {
      errors.add(ValidationError("$currentPath.userAgent","if source is BannerWeb or DevMarketplace, userAgent must not be null"))
    }
    if ((source == Source.BannerWeb || source == Source.DevMarketplace) && userRole == null) {
      errors.add(ValidationError("$currentPath.userRole","if source is BannerWeb or DevMarketplace, userRole must not be null"))
    }
    if ((source == Source.BannerWeb || source == Source.DevMarketplace) && visitorID == null) {
      errors.add(ValidationError("$currentPath.visitorID","if source is BannerWeb or DevMarketplace, visitorID must not be null"))
    }
    // Only blankness is checked; the string is not parsed as ISO 8601 and is not compared with
    // timestamp.
    if (timestampISO8601.isBlank()) {
      errors.add(ValidationError("$currentPath.timestampISO8601","timestampISO8601 must not be blank"))
    }
    indoorPositioning?.let { errors.addAll(it.validate("$currentPath.indoorPositioning")) }

    return errors
  }

  // In every enum here the SerialName and the value string are identical, so toString matches the
  // serialized form. Renaming a SerialName changes the wire format and breaks decoding of data
  // written with the old name.
  @Serializable
  enum class DevicePlatform(override val value: String): Value {
    @SerialName("iOS")
    Ios("iOS"),
    @SerialName("Android")
    Android("Android"),
    @SerialName("Mac")
    Mac("Mac"),
    @SerialName("Windows")
    Windows("Windows"),
    @SerialName("Unix")
    Unix("Unix"),
    @SerialName("Linux")
    Linux("Linux"),
    @SerialName("Unknown")
    Unknown("Unknown");

    /**
     * Returns the serialized string, so logging or string concatenation shows "Android" rather
     * than the constant name.
     */
    override fun toString(): String {
      return value
    }
  }

  @Serializable
  enum class DeviceType(override val value: String): Value {
    @SerialName("phone")
    Phone("phone"),
    @SerialName("tablet")
    Tablet("tablet"),
    @SerialName("desktop")
    Desktop("desktop"),
    @SerialName("unknown")
    Unknown("unknown");

    override fun toString(): String {
      return value
    }
  }

  @Serializable
  enum class Environment(override val value: String): Value {
    @SerialName("development")
    Development("development"),
    @SerialName("stage")
    Stage("stage"),
    @SerialName("test")
    Test("test"),
    @SerialName("production")
    Production("production");

    override fun toString(): String {
      return value
    }
  }

  @Serializable
  enum class ModalityType(override val value: String): Value {
    @SerialName("pickup")
    Pickup("pickup"),
    @SerialName("delivery")
    Delivery("delivery"),
    @SerialName("ship")
    Ship("ship"),
    /**
     * The serialized value has a hyphen, "in-store", while the constant name is InStore.
     */
    @SerialName("in-store")
    InStore("in-store");

    override fun toString(): String {
      return value
    }
  }

  @Serializable
  enum class Source(override val value: String): Value {
    /**
     * The serialized names contain spaces, for example "banner web", so they differ from the
     * constant names.
     */
    @SerialName("banner web")
    BannerWeb("banner web"),
    @SerialName("dev marketplace")
    DevMarketplace("dev marketplace"),
    @SerialName("banner app")
    BannerApp("banner app");

    override fun toString(): String {
      return value
    }
  }

  @Serializable
  enum class AllowLocation(override val value: String): Value {
    @SerialName("foreground")
    Foreground("foreground"),
    @SerialName("background")
    Background("background"),
    @SerialName("not asked")
    NotAsked("not asked"),
    @SerialName("blocked")
    Blocked("blocked");

    override fun toString(): String {
      return value
    }
  }

  @Serializable
  enum class BuildType(override val value: String): Value {
    @SerialName("debug")
    Debug("debug"),
    @SerialName("internal release")
    InternalRelease("internal release"),
    @SerialName("customer release")
    CustomerRelease("customer release");

    override fun toString(): String {
      return value
    }

  }

  @Serializable
  enum class ConnectionType(override val value: String): Value {
    @SerialName("bluetooth")
    Bluetooth("bluetooth"),
    @SerialName("cellular")
    Cellular("cellular"),
    @SerialName("ethernet")
    Ethernet("ethernet"),
    /**
     * Serialized as the text "none", which is a distinct value from a null connectionType.
     */
    @SerialName("none")
    None("none"),
    @SerialName("wifi")
    Wifi("wifi"),
    @SerialName("wimax")
    Wimax("wimax"),
    @SerialName("other")
    Other("other"),
    @SerialName("unknown")
    Unknown("unknown");

    override fun toString(): String {
      return value
    }
  }

  // All three fields are required non-null strings, and validate also rejects blank ones.
  @Parcelize
  @Serializable
  data class IndoorPositioning(
    val aisle: String,
    val bay: String,
    val department: String
  ) : Parcelable, Validatable {

    /**
     * Returns one error per blank field, with paths built from currentPath in the same way as
     * MetaData.validate.
     */
    override fun validate(currentPath: String): List<ValidationError> {
      val errors = mutableListOf<ValidationError>()

      if (aisle.isBlank()) {
        errors.add(ValidationError("$currentPath.aisle","aisle must not be blank"))
      }
      if (bay.isBlank()) {
        errors.add(ValidationError("$currentPath.bay","bay must not be blank"))
      }
      if (department.isBlank()) {
        errors.add(ValidationError("$currentPath.department","department must not be blank"))
      }

      return errors
    }

  }

  @Serializable
  enum class UserRole(override val value: String): Value {
    @SerialName("persistent")
    Persistent("persistent"),
    @SerialName("active")
    Active("active"),
    @SerialName("unauthenticated")
    Unauthenticated("unauthenticated");

    override fun toString(): String {
      return value
    }
  }

  @Serializable
  enum class ValidToken(override val value: String): Value {
    @SerialName("first time")
    FirstTime("first time"),
    @SerialName("existing code")
    ExistingCode("existing code"),
    @SerialName("new code")
    NewCode("new code"),
    /**
     * This is the text "false", sent as a string like the other constants, not as a JSON boolean.
     */
    @SerialName("false")
    False("false"),
    @SerialName("none")
    None("none");

    override fun toString(): String {
      return value
    }
  }

}
