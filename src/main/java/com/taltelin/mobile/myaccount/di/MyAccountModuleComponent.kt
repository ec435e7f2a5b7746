/*
 * Maps three action interfaces to their executor classes, so any injection point asking for an
 * action interface receives the matching executor. Because MyAccountFeatureModule includes this
 * module, these bindings are visible to the component that installs it and to the activity and
 * fragment subcomponents beneath it.
 */
package com.taltelin.mobile.myaccount.di

import com.taltelin.mobile.myaccount.action.MyAccountCouponActionExecutor
import com.taltelin.mobile.myaccount.action.MyAccountCouponRefreshAction
import com.taltelin.mobile.myaccount.action.MyAccountNavigationAction
import com.taltelin.mobile.myaccount.action.MyAccountNavigationActionExecutor
import com.taltelin.mobile.myaccount.action.PushNotificationSettingActionExecutor
import com.taltelin.mobile.myaccount.action.PushNotificationSettingsAction
import dagger.Binds
import dagger.Module

/**
 * Binds the action implementations used by the MyAccount feature.
 */
@Module
abstract class MyAccountModuleComponent {
    @Binds
    abstract fun bindMyAccountCouponRefreshAction(
        couponAction: MyAccountCouponActionExecutor
    ): MyAccountCouponRefreshAction

    @Binds
    abstract fun bindMyAccountNavigationAction(
        myAccountNavigationAction: MyAccountNavigationActionExecutor
    ): MyAccountNavigationAction

    @Binds
    abstract fun bindPushNotificationSettingsAction(
        pushNotificationSettingsAction: PushNotificationSettingActionExecutor
    ): PushNotificationSettingsAction
}
