/*
 * Lets one click listener serve every view a ConstraintLayout Group references, finding each view
 * from the root view.
 */
package com.taltelin.mobile.instore.utils

import android.view.View

import androidx.constraintlayout.widget.Group

fun Group.setAllOnClickListener(listener: (View) -> Unit) {
        referencedIds.forEach { id ->
            rootView.findViewById<View>(id).setOnClickListener { listener(it) }
        }
    }
