/*
 * Wraps a map position with a marker type, title and snippet so the clustering library can group
 * it as a ClusterItem; the getters return the constructor values unchanged, and only the tag can
 * be reassigned afterwards.
 */
package com.taltelin.design.components

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class LocationItem(
    location: LatLng,
    tag: KdsMapViewer.MarkerType,
    title: String?,
    snippet: String?
) : ClusterItem {

    private var mPosition: LatLng = location
    private var mTitle: String? = title
    private var mSnippet: String? = snippet
    var mTag: KdsMapViewer.MarkerType? = tag


    fun getTag(): KdsMapViewer.MarkerType? {
        return mTag
    }

    override fun getPosition(): LatLng {
        return mPosition
    }

    override fun getTitle(): String? {
        return mTitle
    }

    override fun getSnippet(): String? {
        return mSnippet
    }

}
