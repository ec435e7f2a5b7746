package com.taltelin.mobile.viewmodel

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData

/**
 * A [LiveData] that emits each time the content at [uri] changes, while it has active observers.
 *
 * @param context any context; its application context's content resolver is used
 * @param uri the content watched
 * @param shouldNotify whether changes to URIs below [uri] count as well (notifyForDescendants)
 */
class ContentProviderLiveData(
    context: Context,
    private val uri: Uri,
    private val shouldNotify: Boolean
) : LiveData<Unit>() {

    private val contentResolver = context.applicationContext.contentResolver

    private val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            postValue(Unit)
        }
    }

    override fun onActive() {
        contentResolver.registerContentObserver(uri, shouldNotify, contentObserver)
    }

    override fun onInactive() {
        contentResolver.unregisterContentObserver(contentObserver)
    }
}
