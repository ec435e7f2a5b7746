package com.taltelin.deeplink

import android.os.PatternMatcher

/**
 * Each registered entry gets one regex matcher built in init; placeholders are substituted first,
 * then every {param} becomes a wildcard.
 */
open class BaseDeepLinkRegistry(
    override val registeredDeepLinks: List<DeepLinkEntry>,
    val placeholders: Map<String, String>? = null
) : DeepLinkRegistry {

    /**
     * mutableMapOf keeps insertion order, so matchers are tried in registration order.
     */
    private val matchers = mutableMapOf<PatternMatcher, DeepLinkEntry>()

    /**
     * Matches a brace-wrapped word such as "{id}" or "{param1}", which marks a path parameter.
     */
    private val regexForParamSubstitutions = Regex("\\{\\w+\\}")

    init {
        registeredDeepLinks.forEach { entry ->
            // replace deeplink template url placeholders
            var uriTemplate = entry.uriTemplate
            // Placeholder keys are replaced as plain text and must run before the wildcard step,
            // so substituted values become part of the regex.
            placeholders?.forEach { (key, value) ->
                uriTemplate = uriTemplate.replace(key, value)
            }
            // replace params with wildcard since params are of unknown length
            val regexUri = uriTemplate.replace(regexForParamSubstitutions, ".*")
            val matcher = PatternMatcher(regexUri, 2)
            matchers[matcher] = entry
        }
    }

    /**
     * Finds and returns a DeepLinkEntry that can handle the specified DeepLinkUri.
     *
     * @param uri a DeepLinkUri instance to be consumed.
     * @return instance of [DeepLinkMatch], or null, if a match couldn't be found.
     */
    override fun findEntryMatchingUri(uri: DeepLinkUri): DeepLinkMatch? {
        val matches = ArrayList<RankedMatch>()
        matchers.forEach { (matcher, deepLink) ->
            if (matcher.match(uri.toString().trimEnd('/'))) {
                matches += rankMatch(deepLink, uri)
            }
        }

        // sortByDescending is stable, so entries with equal points stay in registration order and
        // the earliest one wins.
        if (matches.size > 1) {
            // sort descending by accumulated points
            matches.sortByDescending { rankedMatch -> rankedMatch.points }
        }

        // Null when no matcher accepted the uri.
        return matches.firstOrNull()?.match
    }

    /**
     * Ranks the matched deep link entry from highest ranking (max value) to lowest (0 value).
     *
     * This method assigns points based on how many segments match up with the incoming uri
     * argument: one point for a matching host, one point for an equal number of path segments
     * and one point for each path segment equal to the template segment at the same index.
     * Here are the deep link [DeepLinkEntry] options we have to work with:
     * 1. br://app.example/{param}
     * 2. br://app.example/{param1}/{id}
     * 3. br://app.example/home
     * 4. br://app.example/home/{id}
     *
     * Provided the incoming uri of "br://app.example/home/01234" is passed into this function,
     * you would see the following points assigned:
     * 1. 1 point - known host, but neither segment count nor segment values match
     * 2. 2 points - known host and same number of path segments, but segment values don't match
     * 3. 2 points - known host and first segment: home
     * 4. 3 points - known host, same number of path segments and first segment: home
     *
     * @param registeredLink provided existing list of deep link entries.
     * @param incomingUri    a DeepLinkUri instance to be consumed.
     * @return assigned [RankedMatch] instance pairing for [DeepLinkMatch].
     */
    @SuppressWarnings("MagicNumber")
    private fun rankMatch(
        registeredLink: DeepLinkEntry,
        incomingUri: DeepLinkUri
    ): RankedMatch {
        // Only placeholders are substituted here; "{id}"-style segments stay literal and never
        // equal an incoming segment, so parameters earn no per-segment points.
        var points = 0
        // replace deeplink template url placeholders to properly parse each segment
        var uriTemplate = registeredLink.uriTemplate
        placeholders?.forEach { (key, value) ->
            uriTemplate = uriTemplate.replace(key, value)
        }
        val templateUri = DeepLinkUri.parse(uriTemplate)

        val templateHost = templateUri.host()
        if (templateHost == incomingUri.host()) {
            points += 1
        }

        val segmentRange = templateUri.pathSegments().size
        if (templateUri.pathSegments().size == incomingUri.pathSegments().size) {
            points += 1
        }

        // Incoming segments beyond the template's segment count earn no points.
        incomingUri.pathSegments().forEachIndexed { index, segment ->
            if (index < segmentRange && segment == templateUri.pathSegments()[index]) {
                points += 1
            }
        }
        val match = DeepLinkMatch(incomingUri, registeredLink)
        return RankedMatch(points, match)
    }

    data class RankedMatch(
        val points: Int,
        val match: DeepLinkMatch
    )
}
