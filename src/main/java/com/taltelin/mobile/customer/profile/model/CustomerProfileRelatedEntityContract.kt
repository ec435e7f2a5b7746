package com.taltelin.mobile.customer.profile.model

/**
 * A stored row that belongs to one customer profile, by the profile's database id.
 */
interface CustomerProfileRelatedEntityContract {
    val customerProfileId: Int
}
