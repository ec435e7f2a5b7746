package com.taltelin.analytics

import com.taltelin.analytics.definitions.MetaData

/**
 * Supplies the [MetaData] attached to every action; read once for each action sent.
 */
public interface MetaDataProvider {
    public val metaData: MetaData
}
