/*
 * Fakes of three pharmacy service interfaces for tests. Each override builds its endpoint by
 * putting the arguments into the path placeholders. It records that string in `calls` and returns
 * an AnsweredCall. `answer` is asked with the same string, so one function can answer every
 * endpoint of a fake. `answer` runs only when the returned call is executed, and again for each
 * clone executed, not when the service method is called.
 */
package com.taltelin.mobile.pharmacy

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.checkout.wallet.service.PharmacyWalletApi
import com.taltelin.mobile.pharmacy.domain.refills.RefillsFromListGroup
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PrescriptionDetailResponse
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PrescriptionHistoryResponse
import com.taltelin.mobile.pharmacy.prescriptionhistory.service.PrescriptionHistoryApi
import com.taltelin.mobile.pharmacy.rxtracker.service.RxTrackerApi
import com.taltelin.mobile.pharmacy.rxtracker.service.RxTrackerStatusForLinkRequest
import com.taltelin.mobile.pharmacy.rxtracker.service.RxTrackerStatusForLinkResult
import com.taltelin.mobile.pharmacy.service.CardsResponse
import com.taltelin.mobile.pharmacy.service.DeleteCardResponse
import com.taltelin.mobile.util.app.ErrorResponse

/*
 * Fakes of the pharmacy service interfaces whose calls read error answers into an ErrorResponse:
 * each call made is recorded (as the endpoint with its arguments filled in) and answered by
 * `answer` with a status and a JSON body.
 */

class FakeRxTrackerApi(private val answer: (String) -> Pair<Int, String>) : RxTrackerApi {
    /**
     * Endpoints in the order the service methods were called, including calls that are never
     * executed.
     */
    val calls = mutableListOf<String>()
    /**
     * Kept beside `calls` because the link endpoint has no placeholder, so the request object is
     * the only record of what was asked.
     */
    val linkRequests = mutableListOf<RxTrackerStatusForLinkRequest>()

    override fun getRxTrackerStatus(): Call<List<RefillsFromListGroup>, ErrorResponse> =
        answered(RxTrackerApi.RX_TRACKER_END_POINT)

    override fun getRxTrackerStatusForLink(request: RxTrackerStatusForLinkRequest): Call<RxTrackerStatusForLinkResult, ErrorResponse> {
        linkRequests += request
        return answered(RxTrackerApi.RX_FOR_LINK_END_POINT)
    }

    /**
     * Being reified lets AnsweredCall.of capture the full generic type from the override's return
     * type, for example List<RefillsFromListGroup>. Gson then reads the list's elements as that
     * type rather than as maps.
     */
    private inline fun <reified R> answered(call: String): Call<R, ErrorResponse> {
        calls += call
        return AnsweredCall.of { answer(call) }
    }
}

class FakePharmacyWalletApi(private val answer: (String) -> Pair<Int, String>) : PharmacyWalletApi {
    val calls = mutableListOf<String>()

    /**
     * For example, cardId "c9" turns each "{cardId}" in the path into "c9", and that is the string
     * recorded and passed to `answer`.
     */
    override fun getPaymentCards(cardId: String): Call<CardsResponse, ErrorResponse> =
        answered(PharmacyWalletApi.GET_CARDS_PATH.replace("{cardId}", cardId))

    override fun deletePaymentCard(cardId: String): Call<DeleteCardResponse, ErrorResponse> =
        answered(PharmacyWalletApi.DELETE_CARD_PATH.replace("{cardId}", cardId))

    private inline fun <reified R> answered(call: String): Call<R, ErrorResponse> {
        calls += call
        return AnsweredCall.of { answer(call) }
    }
}

class FakePrescriptionHistoryApi(private val answer: (String) -> Pair<Int, String>) : PrescriptionHistoryApi {
    val calls = mutableListOf<String>()

    override fun getPrescriptionHistory(patientNumber: String): Call<PrescriptionHistoryResponse, ErrorResponse> =
        answered(PrescriptionHistoryApi.PRESCRIPTION_HISTORY_END_POINT.replace("{patientNumber}", patientNumber))

    /**
     * The two placeholders are replaced one after the other, patient number first.
     */
    override fun getPrescriptionDetail(patientNumber: String, prescriptionNumber: String): Call<PrescriptionDetailResponse, ErrorResponse> =
        answered(
            PrescriptionHistoryApi.PRESCRIPTION_DETAILS_END_POINT
                .replace("{patientNumber}", patientNumber)
                .replace("{prescriptionNumber}", prescriptionNumber)
        )

    private inline fun <reified R> answered(call: String): Call<R, ErrorResponse> {
        calls += call
        return AnsweredCall.of { answer(call) }
    }
}
