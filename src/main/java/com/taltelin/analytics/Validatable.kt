package com.taltelin.analytics

/**
 * Interface that represents the ability to be validated.
 */
public interface Validatable {

    /**
     * Validates self.
     *
     * @param currentPath JSON-like path to the current location in the object's graph.
     *
     * @return List of [ValidationError]'s encountered during validation.
     */
    public fun validate(currentPath: String): List<ValidationError>
}
