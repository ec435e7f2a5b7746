/*
 * Declares a contract for types that expose their content as one string.
 */
package com.taltelin.analytics.values

public interface Value {
    public val value: String
}
