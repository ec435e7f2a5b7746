/*
 * Checks the generated ActivityDisclosureBinding both ways: inflate returns fields that are views
 * of the inflated layout, and bind throws when given a layout that lacks them.
 */
package com.taltelin.mobile.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityDisclosureBindingTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun inflateBindsEveryViewOfTheLinkedLayout() {
        val binding = ActivityDisclosureBinding.inflate(LayoutInflater.from(context))

        // The button's parent being the root shows that the fields point into the inflated tree.
        assertSame(binding.root, binding.iAgreeBtn.parent)
        assertSame(binding.privacyPolicy, binding.root.findViewById(com.taltelin.mobile.R.id.privacy_policy))
    }

    @Test
    fun bindNamesTheFirstViewTheLayoutLacks() {
        val error = assertThrows(NullPointerException::class.java) {
            ActivityDisclosureBinding.bind(FrameLayout(context))
        }

        // A bare FrameLayout has none of the layout's views; the message names disclosure_message
        // under the package that the resource ids belong to.
        assertEquals("Missing required view with ID: com.bakersplus.mobile:id/disclosure_message", error.message)
    }
}
