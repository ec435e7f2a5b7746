package com.taltelin.mobile.bestCustomerConnect.di

import dagger.Module

/**
 * Dagger module of Best Customer Connect, the surveys sent to shoppers after store visits. The
 * feature has no screens of its own: its drawer item opens the help topic about it
 * (navigation.BestCustomerConnectStrategy), so it binds nothing.
 */
@Module
interface BestCustomerConnectFeatureModule
