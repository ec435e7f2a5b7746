/*
 * Orders enriched quote options by the begin time of their quote window, earliest first.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import com.taltelin.mobile.checkout.domain.EnrichedQuoteOption

internal class PickupQuotesViewModelBuildQuoteOptionsDateToTimesComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to EnrichedQuoteOption before their unixBeginTime values are
     * compared.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as EnrichedQuoteOption).window.quoteOptionWindow.unixBeginTime,
        (b as EnrichedQuoteOption).window.quoteOptionWindow.unixBeginTime
    )
}
