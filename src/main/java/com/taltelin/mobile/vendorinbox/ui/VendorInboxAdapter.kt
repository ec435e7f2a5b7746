/*
 * Shows a vendor inbox conversation as chat bubbles in a RecyclerView list. getItemViewType picks
 * the seller layout when the sender's type reports isSeller(), and the buyer layout otherwise. The
 * layout resource id also serves as the view type, so onCreateViewHolder maps it straight back to
 * the matching holder. Views are recycled, so each bind resets every view it touches: backgrounds,
 * enabled state, visibility and attachment buttons. Download and resend clicks go to the
 * ActionListener passed in, which also supplies the seller used to name seller bubbles.
 */
package com.taltelin.mobile.vendorinbox.ui

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsButtonStyle
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.ui.extensions.inflate
import com.taltelin.mobile.vendorInbox.R
import com.taltelin.mobile.vendorinbox.messageFormat
import com.taltelin.mobile.vendorinbox.model.FromType
import com.taltelin.mobile.vendorinbox.model.Seller
import com.taltelin.mobile.vendorinbox.model.SendMessageState
import com.taltelin.mobile.vendorinbox.model.VendorInboxMessage

class VendorInboxAdapter(val listener: ActionListener) :
    ListAdapter<VendorInboxMessage, VendorInboxAdapter.VendorInboxViewHolder>(
        VendorInboxCallback()
    ) {

    /**
     * The two layout ids double as view types; as distinct resource ids they never collide, so the
     * when in onCreateViewHolder can match them directly.
     */
    companion object {
        @LayoutRes
        val VENDOR_INBOX_SELLER_VIEW = R.layout.vendor_inbox_seller_layout

        @LayoutRes
        val VENDOR_INBOX_BUYER_VIEW = R.layout.vendor_inbox_buyer_layout
    }

    interface ActionListener {
        fun downloadAttachment(path: String)
        fun resendMessage(message: VendorInboxMessage)
        /**
         * Read during each seller bind, so a change here only shows on rows bound afterwards.
         */
        var seller: Seller?
    }

    override fun getItemViewType(position: Int): Int =
        if (getItem(position).from.type.isSeller()) VENDOR_INBOX_SELLER_VIEW else VENDOR_INBOX_BUYER_VIEW

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VendorInboxViewHolder {
        // Only the two values returned by getItemViewType should arrive here; any other value
        // throws.
        return when (viewType) {
            VENDOR_INBOX_SELLER_VIEW -> VendorInboxSellerViewHolder(parent.inflate(viewType))
            VENDOR_INBOX_BUYER_VIEW -> VendorInboxBuyerViewHolder(parent.inflate(viewType))
            else -> throw Exception("Messaging View Type($viewType) is Invalid for VendorInboxViewHolder")
        }
    }

    override fun onBindViewHolder(holder: VendorInboxViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    /**
     * Returns 0 both for an empty list and for a one-item list; with 5 items it returns 4.
     */
    fun lastIndex() = if (itemCount == 0) 0 else itemCount - 1

    /**
     * The id follows the message's hashCode, so it stays the same only while hashCode does.
     */
    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()

    abstract class VendorInboxViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(message: VendorInboxMessage, listener: ActionListener)
    }

    class VendorInboxSellerViewHolder(itemView: View) :
        VendorInboxViewHolder(itemView) {

        override fun bind(message: VendorInboxMessage, listener: ActionListener) {

            // Set on every bind because a recycled view may still carry the other drawable.
            itemView.findViewById<LinearLayout>(R.id.ll_messaging_seller_bubble)
                .setBackgroundResource(
                    if (message.from.type == FromType.SYSTEM) {
                        R.drawable.messaging_system_bubble
                    } else {
                        R.drawable.messaging_seller_bubble
                    }
                )

            // handle show seller name instead of system bubble
            // as well as fallback if neither specified
            itemView.findViewById<TextView>(R.id.tv_messaging_seller_name).text =
                if (message.from.type == FromType.SYSTEM) {
                    message.from.displayName
                } else {
                    // Fallback order for non-system senders: the listener's seller name, then the
                    // organization's display name, then the literal "Seller". With no seller and
                    // no organizationDetails, the bubble reads "Seller".
                    listener.seller?.name
                        ?: (
                            message.from.organizationDetails
                                ?.displayName ?: "Seller"
                            )
                }

            // The body marks line breaks as "<br>"; each one becomes a newline, and any other
            // markup is shown as plain text.
            itemView.findViewById<TextView>(R.id.tv_messaging_seller_message).text =
                message.body.replace("<br>", "\n")
            itemView.findViewById<TextView>(R.id.tv_messaging_seller_time).text =
                messageFormat(
                    message.dateCreated
                )

            // Cleared first because a recycled row keeps the buttons of the message it showed
            // before; without this, buttons would pile up across binds.
            itemView.findViewById<LinearLayout>(R.id.attachment_buttons).removeAllViews()
            // A null or empty attachment list hides the container, so no empty space is left.
            itemView.findViewById<LinearLayout>(R.id.attachment_buttons).visibility =
                if (message.attachments.isNullOrEmpty()) GONE else VISIBLE

            // One download button per attachment, and each click handler captures its own
            // attachment.
            message.attachments?.forEach { attachment ->
                itemView.findViewById<LinearLayout>(R.id.attachment_buttons).addView(
                    KdsStatefulButton(itemView.context).apply {
                        setKdsButtonText(context.getString(R.string.vendor_inbox_download))
                        kdsButtonIcon = ContextCompat.getDrawable(
                            context,
                            R.drawable.kds_icons_download
                        )
                        kdsButtonStyle = KdsButtonStyle.SECONDARY
                        setOnClickListener {
                            // Every "/atlas" in the URL is replaced with "mobileatlas" before the
                            // path is passed to the listener.
                            listener.downloadAttachment(attachment.url.replace("/atlas", "mobileatlas"))
                        }
                    }
                )
            }
        }
    }

    class VendorInboxBuyerViewHolder(itemView: View) :
        VendorInboxViewHolder(itemView) {

        override fun bind(message: VendorInboxMessage, listener: ActionListener) {

            // A FAILED message gets the failed bubble, disabled text and a visible error message.
            // Every other state restores all three, so a recycled row never keeps the failed look.
            if (message.sendState == SendMessageState.FAILED) {
                itemView.findViewById<LinearLayout>(R.id.ll_messaging_client_bubble)
                    .setBackgroundResource(
                        R.drawable.messaging_client_bubble_failed
                    )
                itemView.findViewById<TextView>(R.id.tv_messaging_client_message).disable()
                itemView.findViewById<TextView>(R.id.tv_messaging_client_name).disable()

                itemView.findViewById<KdsMessage>(R.id.error_message).visibility = VISIBLE
                // The link handler captures this message; rebinding the row installs a new handler
                // for the new message.
                itemView.findViewById<KdsMessage>(R.id.error_message).setOnMessageLink1ClickListener {
                    listener.resendMessage(message)
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_messaging_client_bubble)
                    .setBackgroundResource(
                        R.drawable.messaging_client_bubble
                    )
                itemView.findViewById<TextView>(R.id.tv_messaging_client_message).enable()
                itemView.findViewById<TextView>(R.id.tv_messaging_client_name).enable()
                itemView.findViewById<KdsMessage>(R.id.error_message).visibility = GONE
            }

            // The body and time are set after the state branch, so both states share the same text
            // handling as the seller bubble.
            itemView.findViewById<TextView>(R.id.tv_messaging_client_message).text =
                message.body.replace("<br>", "\n")

            itemView.findViewById<TextView>(R.id.tv_messaging_client_time).text =
                messageFormat(
                    message.dateCreated
                )
        }
    }

    /**
     * DiffUtil uses this to work out list changes when a new list is submitted.
     */
    class VendorInboxCallback : DiffUtil.ItemCallback<VendorInboxMessage>() {
        override fun areItemsTheSame(
            oldItem: VendorInboxMessage,
            newItem: VendorInboxMessage
        ): Boolean {
            // Rows match by message id, so a message whose fields change is treated as an update
            // of the same row, not as a removal and an insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: VendorInboxMessage,
            newItem: VendorInboxMessage
        ): Boolean {
            // Relies on the message's equals; only rows that compare unequal are rebound.
            return oldItem == newItem
        }
    }
}
