/*
 * Serializes a relationship as its type string and deserializes strings back through
 * fromTypeString.
 */
package com.taltelin.mobile.pharmacy.domain.patient

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class PersonInfoRelationshipAdapter : TypeAdapter<PersonInfoRelationship>() {
    override fun write(out: JsonWriter?, value: PersonInfoRelationship?) {
        // A null value passes through as null, so JsonWriter writes a JSON null.
        out?.value(value?.type)
    }

    override fun read(`in`: JsonReader?): PersonInfoRelationship {
        return PersonInfoRelationship.fromTypeString(`in`?.nextString())
    }
}
