package com.taltelin.deeplink

/**
 * An incoming [uri] and the registered [entry] it matched.
 */
data class DeepLinkMatch(
    val uri: DeepLinkUri,
    val entry: DeepLinkEntry
) {

    /**
     * The parameters the deep link carries: every query parameter of [uri] under its own name,
     * then the values of the template's `{name}` parameters, taken from the path segment or query
     * parameter at the same place in [uri]. A template query that is a single parameter, as in
     * `banner://search/?{querystring}`, takes the whole query.
     */
    val matchedParametersAndValues: Map<String, String> by lazy {
        val values = LinkedHashMap<String, String>()
        uri.queryParameterNames().forEach { name ->
            uri.queryParameter(name)?.let { values[name] = it }
        }
        val template = DeepLinkUri.parse(entry.uriTemplate)
        val segments = uri.pathSegments()
        template.pathSegments().forEachIndexed { index, templateSegment ->
            segments.getOrNull(index)?.let { values.putAll(extract(templateSegment, it)) }
        }
        val templateQuery = template.encodedQuery()
        val wholeQuery = templateQuery?.let { WHOLE_PARAMETER.matchEntire(it) }
        if (wholeQuery != null) {
            uri.encodedQuery()?.let { values[wholeQuery.groupValues[1]] = it }
        } else {
            template.queryParameterNames().forEach { name ->
                val templateValue = template.queryParameter(name) ?: return@forEach
                uri.queryParameter(name)?.let { values.putAll(extract(templateValue, it)) }
            }
        }
        values
    }

    /**
     * Matches [value] against [templatePart], in which each `{name}` stands for any text, and
     * returns the text each name stood for; empty when the part has no parameter or does not fit.
     */
    private fun extract(templatePart: String, value: String): Map<String, String> {
        val names = PARAMETER.findAll(templatePart).map { it.groupValues[1] }.toList()
        if (names.isEmpty()) return emptyMap()
        val pattern = PARAMETER.split(templatePart)
            .joinToString("(.*?)") { Regex.escape(it) }
        val match = Regex(pattern).matchEntire(value) ?: return emptyMap()
        return names.zip(match.groupValues.drop(1)).toMap()
    }

    private companion object {
        val PARAMETER = Regex("\\{(\\w+)\\}")
        val WHOLE_PARAMETER = Regex("^\\{(\\w+)\\}$")
    }
}
