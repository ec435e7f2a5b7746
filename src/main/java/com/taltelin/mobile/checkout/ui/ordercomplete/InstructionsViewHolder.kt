/*
 * Shows one instruction row with its icon and either plain text or text with a clickable phrase.
 * The adapter calls bind for each position and passes its host. A tap on the phrase calls the
 * host's navigateTo with the phrase and its destination.
 */
package com.taltelin.mobile.checkout.ui.ordercomplete

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsLink
import com.taltelin.mobile.R

/**
 * Instructions View Holder
 *
 */
class InstructionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val icon: ImageView = itemView.findViewById(R.id.instruction_icon)
    private val text: TextView = itemView.findViewById(R.id.instruction_text)

    /**
     * Bind
     *
     * @param instructionDetails The data to bind to the views
     * @param host The host handler
     */
    fun bind(
        instructionDetails: OrderCompleteViewModel.InstructionDetails,
        host: InstructionsAdapter.InstructionsAdapterHost
    ) {
        icon.setImageResource(instructionDetails.iconId)
        val linkToText = instructionDetails.linkText
        // The clickable span is built only when the phrase is non-blank and a destination is set.
        // Otherwise the whole text is shown plainly.
        if (!linkToText.isNullOrBlank() && instructionDetails.linkTo != null) {
            // The search ignores case and returns the first match, so the span covers that range.
            // For example, text "Call us now" with phrase "US" gives index 5 and a span of 5 to 7.
            val linkText = instructionDetails.text.indexOf(
                linkToText, 0, true
            )
            // Forwards a click on the link to the host
            val linkRegister: () -> Unit = {
                instructionDetails.linkTo?.let {
                    // The destination is read again when the click happens, and the host gets an
                    // empty string if the link text is null by then.
                    host.navigateTo(instructionDetails.linkText.orEmpty(), it)
                }
            }
            KdsLink(
                text, instructionDetails.text, linkText, linkText + linkToText.length
            ).makeLink()
                .registerListener(linkRegister)
        } else {
            text.text = instructionDetails.text
        }
    }
}
