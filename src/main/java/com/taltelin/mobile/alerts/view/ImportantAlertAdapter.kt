package com.taltelin.mobile.alerts.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.components.KdsMessage
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.alerts.R
import com.taltelin.mobile.alerts.data.ImportantAlert
import com.taltelin.mobile.alerts.data.ImportantAlertClickListener
import com.taltelin.mobile.commons.util.toStringOrEmpty
import com.taltelin.mobile.ui.extensions.inflate
import com.taltelin.mobile.ui.util.TextUtils

class ImportantAlertAdapter(
    private val clickListener: ImportantAlertClickListener,
    importantAlerts: List<ImportantAlert>
) : RecyclerView.Adapter<ImportantAlertAdapter.ImportantAlertViewHolder>() {

    var importantAlerts: List<ImportantAlert> = importantAlerts

    init {
        refreshAlerts(importantAlerts)
    }

    /**
     * Refresh the alerts for the RecyclerView
     */
    private fun refreshAlerts(alerts: List<ImportantAlert>) {
        importantAlerts = alerts
        // Full-list notification: every visible row rebinds, so onAlertDisplayed fires again for
        // each.
        notifyDataSetChanged()
    }

    /**
     * Creates a new [ImportantAlertViewHolder] when needed.
     *
     * @param parent - The parent [ViewGroup] of the item.
     * @param viewType - The view type of the new View to be generated.
     *
     * @return A ViewHolder that holds the [View] for an Important Alert.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImportantAlertViewHolder {
        return ImportantAlertViewHolder(
            parent.inflate(R.layout.fragment_important_alert),
            clickListener
        )
    }

    /**
     * Binds an Important Alert item to the [RecyclerView].
     *
     * @param holder - The ViewHolder for the Important Alert.
     * @param position - The position in the list of Important Alerts.
     */
    override fun onBindViewHolder(holder: ImportantAlertViewHolder, position: Int) {
        // The HTML body is reduced to plain text; a null body reports an empty string.
        val text = importantAlerts[position].body?.let { TextUtils.fromHtml(it).toStringOrEmpty() }
        // Runs on every bind, so the same position can be reported more than once.
        clickListener.onAlertDisplayed(position, text.orEmpty())
        holder.bind(importantAlerts[position])
    }

    override fun getItemCount() = importantAlerts.size

    class ImportantAlertViewHolder(
        itemView: View,
        clickListener: ImportantAlertClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        private val kdsMessage: KdsMessage = itemView.findViewById(R.id.kds_message_important_alert)

        init {
            // Shown once when the holder is created; bind never changes visibility.
            itemView.visible()

            kdsMessage.setOnMessageLink1ClickListener {
                // The position and link are read at click time, so they follow the latest bind;
                // adapterPosition can be NO_POSITION (-1) during list updates.
                clickListener.onAlertClicked(adapterPosition, kdsMessage.messageLink)
            }
        }

        fun bind(alert: ImportantAlert) {
            kdsMessage.configureMessage(alert.alertType.messageState)
            kdsMessage.messageTitle = alert.title.orEmpty()
            kdsMessage.messageLabel =
                alert.body?.let { TextUtils.fromHtml(it).toStringOrEmpty() }.orEmpty()
            // Important alerts are always shown without a dismiss control.
            kdsMessage.setDismissible(false)

            // A missing link or missing children gives an empty value.
            kdsMessage.messageLink = alert.link?.children.orEmpty()
        }
    }
}
