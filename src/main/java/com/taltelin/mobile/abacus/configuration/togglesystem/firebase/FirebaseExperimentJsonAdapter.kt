/*
 * Reads and writes FirebaseExperiment JSON objects through one delegate adapter per field type,
 * each taken from the given Moshi instance. fromJson starts from an experiment with every default
 * and copies in each known name as it meets it. Field order therefore does not matter, a repeated
 * name overwrites the earlier value, and unknown names are skipped. toJson writes all six fields
 * in declaration order, with a missing winningVariant written as JSON null.
 */
package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import com.taltelin.mobile.abacus.ExperimentStatus
import com.taltelin.mobile.abacus.Variant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter of [FirebaseExperiment], in the form of Moshi's generated adapters. A field that
 * is absent keeps its default; a JSON null is accepted only for winningVariant.
 */
internal class FirebaseExperimentJsonAdapter(moshi: Moshi) : JsonAdapter<FirebaseExperiment>() {
    /**
     * selectName returns the index of the name in this list, and fromJson switches on that index,
     * so this order must match branches 0 to 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "origin", "status", "banners",
            "winningVariant", "variants")

    /**
     * One String adapter serves both id and origin; the last argument is the field name Moshi puts
     * in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val experimentStatusAdapter: JsonAdapter<ExperimentStatus> =
            moshi.adapter(ExperimentStatus::class.java, emptySet(), "status")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "banners")

    /**
     * This is the only nullable delegate, because winningVariant is the only field for which a
     * JSON null is kept.
     */
    private val nullableVariantAdapter: JsonAdapter<Variant?> =
            moshi.adapter(Variant::class.java, emptySet(), "winningVariant")

    private val listOfVariantAdapter: JsonAdapter<List<Variant>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Variant::class.java), emptySet(), "variants")

    override fun toString(): String = "GeneratedJsonAdapter(FirebaseExperiment)"

    override fun fromJson(reader: JsonReader): FirebaseExperiment {
        // Each field starts at its default, so an object holding only "status": "RUNNING" reads as
        // id "", origin "", no banners, no winner and no variants.
        var experiment = FirebaseExperiment()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a non-null field throws the JsonDataException built by
                // Util.unexpectedNull instead of falling back to the default.
                0 -> experiment = experiment.copy(id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader))
                1 -> experiment = experiment.copy(origin = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("origin", "origin", reader))
                2 -> experiment = experiment.copy(status = experimentStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader))
                3 -> experiment = experiment.copy(banners = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("banners", "banners", reader))
                // A null read here also clears a winningVariant set earlier in the same object.
                4 -> experiment = experiment.copy(winningVariant = nullableVariantAdapter.fromJson(reader))
                5 -> experiment = experiment.copy(variants = listOfVariantAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("variants", "variants", reader))
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return experiment
    }

    override fun toJson(writer: JsonWriter, value: FirebaseExperiment?) {
        if (value == null) {
            // A null experiment is refused instead of being written as JSON null; a nullSafe()
            // wrapper is needed to write one.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.name("status")
        experimentStatusAdapter.toJson(writer, value.status)
        writer.name("banners")
        listOfStringAdapter.toJson(writer, value.banners)
        writer.name("winningVariant")
        nullableVariantAdapter.toJson(writer, value.winningVariant)
        writer.name("variants")
        listOfVariantAdapter.toJson(writer, value.variants)
        writer.endObject()
    }
}
