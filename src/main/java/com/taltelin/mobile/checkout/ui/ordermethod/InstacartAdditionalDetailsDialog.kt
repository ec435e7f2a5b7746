/*
 * A dialog that inflates the fragment_instacart_additional_details layout and wires its
 * dismiss_additional_details button to dismiss().
 */
package com.taltelin.mobile.checkout.ui.ordermethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import javax.inject.Inject

/**
 * Explains how delivery through the partner works (the "learn more" of the delivery quotes);
 * closed only with its own button.
 */
class InstacartAdditionalDetailsDialog : AbstractDialogFragment() {

    /**
     * Field injection: the value comes from the injection setup, not from the constructor.
     */
    @Inject
    lateinit var banner: TaltelinBanner

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_instacart_additional_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is looked up in the view inflated by onCreateView, so the layout must contain
        // this id.
        view.findViewById<Button>(R.id.dismiss_additional_details).setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Takes no arguments, so nothing is passed in a Bundle.
         */
        fun build(): InstacartAdditionalDetailsDialog = InstacartAdditionalDetailsDialog()
    }
}
