/*
 * Lists the screen components from which a sign-in can start. Each one is a singleton object that
 * carries its analytics component name. The sealed base implements Parcelable and every subclass
 * is a @Parcelize object, so an instance can be written into a Bundle or Intent and passed along
 * with it.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

import kotlinx.android.parcel.Parcelize

/**
 * The components a sign in can be started from. Parcelable, so the starting component can be
 * handed to the sign-in screen in its Intent.
 */
sealed class SignInStartComponent(val component: ComponentName) : Parcelable {

    @Parcelize
    object CreateAccount : SignInStartComponent(ComponentName.CreateAccount)

    @Parcelize
    object Home : SignInStartComponent(ComponentName.Home)

    @Parcelize
    object HomeDash : SignInStartComponent(ComponentName.HomeDash)

    @Parcelize
    object InternalSearch : SignInStartComponent(ComponentName.InternalSearch)

    @Parcelize
    object ListDetails : SignInStartComponent(ComponentName.ListDetails)

    @Parcelize
    object MyAccount : SignInStartComponent(ComponentName.MyAccount)

    @Parcelize
    object MyPrescriptions : SignInStartComponent(ComponentName.MyPrescriptions)

    @Parcelize
    object Rewards : SignInStartComponent(ComponentName.Rewards)

    @Parcelize
    object StartMyCart : SignInStartComponent(ComponentName.StartMyCart)

    @Parcelize
    object WeeklyAd : SignInStartComponent(ComponentName.WeeklyAd)

    @Parcelize
    object WeeklyAdDetails : SignInStartComponent(ComponentName.WeeklyAdDetails)
}
