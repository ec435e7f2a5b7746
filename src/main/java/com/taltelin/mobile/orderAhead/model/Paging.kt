package com.taltelin.mobile.orderAhead.model

/**
 * A row of a paged order-ahead list: a loaded item, or the [PagingLoader] row shown at the end
 * while the next page is being fetched.
 */
interface Paging

/**
 * The row at the end of a paged list while more pages are loading.
 */
object PagingLoader : Paging
