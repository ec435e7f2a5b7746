package com.taltelin.deeplink

/**
 * Keys under which a dispatcher puts deep link data on the intents it starts.
 */
object DeepLink {
    /**
     * Extra holding the uri template of the entry the deep link matched.
     */
    const val uriTemplateKey: String = "com.taltelin.deeplink.DeepLink.uriTemplate"
}
