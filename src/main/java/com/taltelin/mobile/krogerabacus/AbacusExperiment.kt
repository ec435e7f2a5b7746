/*
 * Lists the experiments the app can query, each holding the string id under which it is known,
 * plus a shared ended-experiment message.
 */
package com.taltelin.mobile.krogerabacus

enum class AbacusExperiment(val id: String) {
    TEST_EXPERIMENT("experiment for tests"),
    SNAP_EBT_ELIGIBLE("SnapEbtEligible"),
    MOBILE_DYNAMIC_POSITIONER_EXPERIMENT("_7c1f2c"),
    DSG_COUPON_DETAILS("_f61d86"),
    PROFILE_COMPLETION_ONBOARDING("_fadade");

    companion object {
        const val EXPERIMENT_ENDED = "Experiment has been ended"
    }
}
