package com.taltelin.analytics

import android.os.Parcelable
import com.taltelin.analytics.definitions.MetaData
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * An action represents a single analytical piece of information fired by clients. The
 * [metaData] and [scenarioData] fields are required in every action.  _See Also:_ [ScenarioData], [MetaData]
 *
 * @property metaData Data describing where the action occurred
 * @property scenarioData Data describing the context of the action
 * @property fudgeBlock Optional validation errors and stack trace attached by [withFudge]
 */
@Serializable
@Parcelize
data class Action(
    val metaData: MetaData,
    val scenarioData: ScenarioData,
    val fudgeBlock: FudgeBlock? = null
) : Parcelable, Validatable {
    /**
     * Errors from metaData come before those from scenarioData. fudgeBlock is never checked, so
     * attaching one does not change the result.
     */
    override fun validate(currentPath: String): List<ValidationError> {
        val allErrors = mutableListOf<ValidationError>()
        allErrors.addAll(metaData.validate(currentPath))
        allErrors.addAll(scenarioData.validate(currentPath))
        return allErrors
    }

    /**
     * Starts validation at the root path "$", which is passed to each field.
     */
    fun validate(): List<ValidationError> = validate("$")
}
