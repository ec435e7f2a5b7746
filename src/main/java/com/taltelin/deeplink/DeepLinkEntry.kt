package com.taltelin.deeplink

import kotlin.reflect.KClass
import kotlin.reflect.KFunction

/**
 * One registered deep link.
 *
 * @property identifier Name of the deep link, handed to its intent builder.
 * @property uriTemplate The uri it answers to; `{name}` marks a parameter, e.g.
 * `banner://coupons/coupon/{couponId}`.
 * @property targetType Whether [targetClass] is started directly or [targetIntentBuilder] builds
 * the intent.
 * @property targetClass The activity started for a [TargetType.CLASS] entry; for a
 * [TargetType.METHOD] entry, the class declaring the builder.
 * @property targetIntentBuilder For a [TargetType.METHOD] entry, a function
 * `(Context, String, Map<String, String>, Intent) -> Intent?` building the intent to start.
 * @property flags What the deep link depends on: empty for none, a navigation item id, or a
 * toggle such as `FeatureToggle:<key>` or `BootstrapToggle:<key>`.
 */
data class DeepLinkEntry(
    val identifier: String,
    val uriTemplate: String,
    val targetType: TargetType,
    val targetClass: KClass<*>,
    val targetIntentBuilder: KFunction<*>?,
    val flags: String?
) {
    enum class TargetType {
        /** The target class is an activity, started with the deep link as data. */
        CLASS,

        /** The target intent builder builds the intent. */
        METHOD
    }
}
