package com.taltelin.mobile.communityrewards.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.communityrewards.databinding.NpoCardBinding
import com.taltelin.mobile.rewards.domain.Npo

/**
 * Lists the organizations found by the community rewards search. The organization whose number
 * is [enrolledNpoNumber] is marked as enrolled and offers to leave it; every other one offers to
 * enroll.
 */
class NpoAdapter(
    private val host: AdapterHost,
    private val enrolledNpoNumber: String?
) : RecyclerView.Adapter<NpoAdapter.NpoViewHolder>() {

    /**
     * The actions of an organization card, handled by the screen showing the list.
     */
    interface AdapterHost {
        fun onEnrollClicked(npoName: String, npoNumber: String, position: Int)
        fun onUnEnrollClicked(position: Int)
    }

    /**
     * The organizations shown; setting it redraws the list.
     */
    var npoList: List<Npo> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NpoViewHolder =
        NpoViewHolder(NpoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NpoViewHolder, position: Int) {
        holder.bind(npoList[position])
    }

    override fun getItemCount(): Int = npoList.size

    inner class NpoViewHolder(private val binding: NpoCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(npo: Npo) {
            binding.organizationName.text = npo.npoName
            binding.npoStreetAddress.text = npo.streetAddress.orEmpty()
            binding.npoStreetAddress.visibility =
                if (npo.streetAddress.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.cityStateZip.text = npo.cityStateZip
            val enrolled = enrolledNpoNumber != null && npo.npoNumber == enrolledNpoNumber
            binding.enrolledSubIcon.visibility = if (enrolled) View.VISIBLE else View.GONE
            binding.enrolledSubText.visibility = if (enrolled) View.VISIBLE else View.GONE
            binding.unenrollNpoBtn.visibility = if (enrolled) View.VISIBLE else View.GONE
            binding.enrollNpoBtn.visibility = if (enrolled) View.GONE else View.VISIBLE
            binding.enrollNpoBtn.setOnClickListener {
                host.onEnrollClicked(npo.npoName, npo.npoNumber, bindingAdapterPosition)
            }
            binding.unenrollNpoBtn.setOnClickListener {
                host.onUnEnrollClicked(bindingAdapterPosition)
            }
        }
    }
}
