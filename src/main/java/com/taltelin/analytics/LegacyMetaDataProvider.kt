package com.taltelin.analytics

/**
 * Supplies the metadata attached to every legacy scenario, as the key/value pairs sent under
 * "metaData"; read once for each scenario sent.
 */
public interface LegacyMetaDataProvider {
    public val legacyMetaData: Map<String, Any>
}
