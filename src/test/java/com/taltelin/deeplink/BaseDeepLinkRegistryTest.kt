/*
 * Tests that BaseDeepLinkRegistry replaces the [domain] placeholder with its value before
 * matching, picks the entry with the most matching segments, and returns the URI's query
 * parameters merged with the path parameters.
 */
package com.taltelin.deeplink

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BaseDeepLinkRegistryTest {

    private fun entry(identifier: String, template: String) =
        DeepLinkEntry(identifier, template, DeepLinkEntry.TargetType.CLASS, Any::class, null, "")

    private val registry = BaseDeepLinkRegistry(
        listOf(
            entry("any", "br://[domain]/{param}"),
            entry("two", "br://[domain]/{param1}/{id}"),
            entry("home", "br://[domain]/home"),
            entry("homeItem", "br://[domain]/home/{id}")
        ),
        placeholders = mapOf("[domain]" to "app.example")
    )

    @Test
    fun theEntryWithTheMostMatchingSegmentsWinsAndCarriesItsParameters() {
        // The two-segment path fits both "two" ({param1}/{id}) and "homeItem" (home/{id}), and
        // homeItem wins because its literal segment "home" also matches.
        val match = registry.findEntryMatchingUri(DeepLinkUri.parse("br://app.example/home/01234?source=push"))!!

        assertEquals("homeItem", match.entry.identifier)
        // The id stays a string, so its leading zero is kept.
        assertEquals(mapOf("source" to "push", "id" to "01234"), match.matchedParametersAndValues)
    }

    @Test
    fun aUriOfAnotherDomainMatchesNothing() {
        // Only the placeholder's value is accepted as the host.
        assertNull(registry.findEntryMatchingUri(DeepLinkUri.parse("br://other.example/home/1")))
    }
}
