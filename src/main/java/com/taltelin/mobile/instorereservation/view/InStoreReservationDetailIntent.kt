package com.taltelin.mobile.instorereservation.view

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.instorereservation.InStoreReservation
import com.taltelin.mobile.instorereservation.reservationdetail.InStoreReservationDetailActivity as DetailActivity

/**
 * The intent opening the details of [reservation].
 */
@Suppress("FunctionName")
fun InStoreReservationDetailActivity(context: Context, reservation: InStoreReservation): Intent =
    DetailActivity.buildIntent(context, reservation)
