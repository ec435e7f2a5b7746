/*
 * ScenarioData is the serializable contract for scenario payloads, and its companion acts as a
 * hand-written serializer that only encodes. It picks the concrete serializer by runtime type, and
 * decoding always throws, so values can be written out but never read back.
 */
package com.taltelin.analytics

import android.os.Parcelable
import com.taltelin.analytics.scenarios.SubmitOrder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Interface that represents polymorphic data that will be serialized into an Analytics fudge block's "context" data.
 */
@Serializable(with = ScenarioData.Companion::class)
public interface ScenarioData : Parcelable, Validatable {

    /**
     * Static serializer.
     */
    public companion object : KSerializer<ScenarioData> {

        /**
         * The descriptor is rebuilt on every access and declares SEALED kind without listing any
         * subtypes.
         */
        override val descriptor: SerialDescriptor
            get() = buildSerialDescriptor(
                serialName = "com.taltelin.analytics.ScenarioData",
                kind = PolymorphicKind.SEALED
            )

        override fun serialize(encoder: Encoder, value: ScenarioData) {
            // Only SubmitOrder is handled, so any other implementation throws here until it gets
            // its own branch. This serializer adds no type field of its own.
            when (value) {
                is SubmitOrder -> SubmitOrder.serializer().serialize(encoder, value)
                else -> throw SerializationException(
                    "Cannot serialize ${value::class.simpleName}, is it configured properly?"
                )
            }
        }

        /**
         * The Nothing return type fits because every call throws SerializationException.
         */
        override fun deserialize(decoder: Decoder): Nothing {
            throw SerializationException("Deserialization of scenario data is not currently supported")
        }
    }
}
