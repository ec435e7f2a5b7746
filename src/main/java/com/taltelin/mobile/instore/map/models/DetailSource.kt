package com.taltelin.mobile.instore.map.models

/**
 * Where the product detail drawer was opened from, so closing it goes back there: the product
 * list or the map, each either directly or through a cluster's list.
 */
enum class DetailSource {
    FromList,
    FromMap,
    FromClusterList,
    FromMapOnClusterList
}
