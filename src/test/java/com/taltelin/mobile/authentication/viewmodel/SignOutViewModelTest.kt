/*
 * Checks SignOutViewModel against a set of AuthenticationChangeAction objects, each of which
 * records its name and the isAuthenticated flag it received in the shared told list. Every signOut
 * call is followed by idling the main looper so the view model's work runs, and the tests then
 * read the progress and finish LiveData. The second test holds the first action on a
 * CompletableDeferred, showing that nothing is recorded and finish stays unset until it completes.
 */
package com.taltelin.mobile.authentication.viewmodel

import com.taltelin.mobile.authentication.AuthenticationChangeAction
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SignOutViewModelTest {

    /**
     * Entries appear in the order the actions finish their callback, which is what the list
     * assertions compare.
     */
    private val told = mutableListOf<Pair<String, Boolean>>()

    /**
     * before runs ahead of the record, so a before that suspends delays that action's entry.
     */
    private fun action(name: String, before: suspend () -> Unit = {}) = object : AuthenticationChangeAction {
        override suspend fun onAuthenticationChanged(isAuthenticated: Boolean) {
            before()
            told += name to isAuthenticated
        }
    }

    @Test
    fun signingOutTellsEveryActionAndThenFinishes() {
        val viewModel = SignOutViewModel(linkedSetOf(action("cart"), action("lists")))

        viewModel.signOut()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("cart" to false, "lists" to false), told)
        assertEquals(true, viewModel.finishResultLiveData.value)
        assertEquals(false, viewModel.showLoadingProgressBarLiveData.value)
    }

    @Test
    fun theScreenWaitsWithProgressShownUntilEveryActionIsDone() {
        val cartCleared = CompletableDeferred<Unit>()
        val viewModel = SignOutViewModel(linkedSetOf(action("cart") { cartCleared.await() }, action("lists")))

        viewModel.signOut()
        ShadowLooper.idleMainLooper()

        assertEquals(true, viewModel.showLoadingProgressBarLiveData.value)
        assertNull(viewModel.finishResultLiveData.value)
        // While cart waits, lists has not recorded either, so lists did not run ahead of the
        // waiting cart action.
        assertEquals(emptyList<Pair<String, Boolean>>(), told)

        cartCleared.complete(Unit)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("cart" to false, "lists" to false), told)
        assertEquals(true, viewModel.finishResultLiveData.value)
        assertEquals(false, viewModel.showLoadingProgressBarLiveData.value)
    }
}
