/*
 * Shows a bottom-sheet card that leads to the in-store map. The card and its map button each start
 * the map with default MapArgs, so the map opens without search focus.
 */
package com.taltelin.mobile.instore.map.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.cardview.widget.CardView

import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment

class InStoreMapCardFragment : AbstractBottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_store_map_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<CardView>(R.id.in_store_map_card_container).setOnClickListener {
            // The let skips the launch when the fragment is no longer attached to an activity.
            activity?.let {
                it.startActivity(InStoreMapActivity.MapArgs().intent(it))
            }
        }
        requireView().findViewById<ImageButton>(R.id.go_to_map_button).apply {
            setOnClickListener {
                activity?.let {
                    it.startActivity(InStoreMapActivity.MapArgs().intent(it))
                }
            }
        }
    }

    companion object {
        const val FRAGMENT_TAG = "InStoreMapCardTag"

        /**
         * Plain factory; the fragment takes no arguments.
         */
        fun build(): InStoreMapCardFragment = InStoreMapCardFragment()
    }
}
