package com.taltelin.bedrock.telemetry.facets

/**
 * A facet identifying the signed-in user to the relays that need it. The identifier itself is
 * left out of [toString], so relays that only describe records (such as the log) never show it.
 */
public interface UserIdentifier {
    public val identifier: String

    /**
     * Identifies the user by email address.
     */
    public interface Email : UserIdentifier {
        public data class Facet(override val identifier: String) : Email {
            override fun toString(): String = "UserIdentifier.Email"
        }
    }
}
