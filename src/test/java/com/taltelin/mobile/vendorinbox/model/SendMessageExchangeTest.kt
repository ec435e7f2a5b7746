/*
 * Checks how Moshi writes the vendor inbox send request and reads its response, whose ids are
 * required.
 */
package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * A message to a marketplace vendor as the vendor inbox service receives it, and its answer.
 */
class SendMessageExchangeTest {

    private val moshi = Moshi.Builder().build()

    @Test
    fun aMessageIsSentAndItsThreadRead() {
        // The request serialises to a single message field.
        assertEquals(
            """{"message":"Where is my order?"}""",
            moshi.adapter(SendMessageRequest::class.java).toJson(SendMessageRequest("Where is my order?"))
        )

        // The unknown extra field is skipped rather than failing the read.
        val answer = moshi.adapter(SendMessageResponse::class.java)
            .fromJson("""{"messages":{"messageId":"m-7","threadId":"t-2","extra":1}}""")

        assertEquals(VendorInboxResponses(messageId = "m-7", threadId = "t-2"), answer!!.messages)
    }

    @Test
    fun anAnswerWithoutItsIdsIsRejected() {
        val adapter = moshi.adapter(SendMessageResponse::class.java)
        // A missing threadId, a null messageId and a missing messages object each throw
        // JsonDataException. Neither id nor the wrapper may therefore be absent or null.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"messages":{"messageId":"m-7"}}""") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"messages":{"messageId":null,"threadId":"t"}}""") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{}""") }
    }
}
