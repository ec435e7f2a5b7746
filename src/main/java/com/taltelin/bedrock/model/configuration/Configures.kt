package com.taltelin.bedrock.model.configuration

/**
 * Implemented by the builders of configuration blocks: a block changes [configuration], and the
 * owner of the [ConfigProperty] keeps the value the block leaves behind.
 */
public interface Configures<T> {
    public var configuration: T
}
