package com.taltelin.mobile.instore.utils

/**
 * Marks an activity that can host an In Store component. When such an activity is opened from the
 * in-store experience, [InStoreComponentUtils.handleOnCreate] makes its toolbar navigate back and
 * hides its bottom navigation.
 */
interface InStoreActivity
