/*
 * A sealed set of profile completion screen states, with Initial as its only case.
 */
package com.taltelin.mobile.profilecompletion.domain

internal sealed class ProfileCompletionView {
    object Initial : ProfileCompletionView()
}
