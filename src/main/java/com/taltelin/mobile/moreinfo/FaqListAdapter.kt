package com.taltelin.mobile.moreinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.moreinfo.domain.FaqListTopic

/**
 * The rows of the FAQ list: one per topic whose feature is available (its visibility policy, read
 * when the adapter is built). A tap selects the topic through the [host], once, until clicks are
 * enabled again with [setCanClickList] (so a double tap opens one topic).
 */
class FaqListAdapter(
    topics: List<FaqListTopic>,
    taltelinContext: TaltelinContext,
    private val host: AdapterHost
) : RecyclerView.Adapter<FaqListAdapter.TopicViewHolder>() {

    interface AdapterHost {
        fun selectFaq(topic: FaqListTopic, position: Int)
    }

    private val visibleTopics: List<FaqListTopic> =
        topics.filter { it.visibilityPolicy?.isVisible(taltelinContext) ?: true }

    private var canClickList = true

    fun setCanClickList(canClick: Boolean) {
        canClickList = canClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder =
        TopicViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.faq_list_item, parent, false))

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = visibleTopics[position]
        holder.title.setText(topic.title)
        holder.icon.setImageResource(topic.icon)
        holder.itemView.setOnClickListener {
            val adapterPosition = holder.adapterPosition
            if (canClickList && adapterPosition != RecyclerView.NO_POSITION) {
                canClickList = false
                host.selectFaq(visibleTopics[adapterPosition], adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = visibleTopics.size

    class TopicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.faq_topic_icon)
        val title: TextView = view.findViewById(R.id.faq_topic_title)
    }
}
