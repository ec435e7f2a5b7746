package com.taltelin.mobile.myaccount.domain

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.myaccount.databinding.ProfileSubscriptionRowBinding
import com.taltelin.mobile.user.domain.UserEmailPreference

/**
 * A recycler view adapter for the custom checkbox based on the contents from [UserEmailPreference].
 */
class UserEmailPreferenceAdapter constructor(
    private val userEmailPreferences: List<UserEmailPreference>,
    private val userEmailPreferenceDelegate: UserEmailPreferenceDelegate
) :
    RecyclerView.Adapter<UserEmailPreferenceAdapter.UserEmailPreferenceViewHolder>() {

    /**
     * Inflate the holder for the user email preference recycler view.
     * @return a new user email preference view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserEmailPreferenceViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout params apply.
        val binding = ProfileSubscriptionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserEmailPreferenceViewHolder(binding)
    }

    override fun getItemCount(): Int = userEmailPreferences.size

    /**
     * Associate the entries from [userEmailPreferences] to their corresponding switches.
     */
    override fun onBindViewHolder(holder: UserEmailPreferenceViewHolder, position: Int) {
        val userPreference = userEmailPreferences[position]
        val binding = holder.binding
        with(binding) {
            subscriptionSwitch.text = userPreference.shortDescription
            // No checked-change listener is attached, so setting the state while binding never
            // reaches the delegate.
            subscriptionSwitch.isChecked = userPreference.selected
            this.root.setOnClickListener {
                // Sends the inverse of the value captured at bind time, not the switch's current
                // state; until the row is rebound with updated data, repeated clicks send the same
                // value.
                userEmailPreferenceDelegate.updateCheck(position, !userPreference.selected)
            }
        }
    }

    /**
     * View holder for the recycler view.
     * @param binding the binding for the row layout
     */
    class UserEmailPreferenceViewHolder(val binding: ProfileSubscriptionRowBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    /**
     * Delegate interface to relay updates when a row is clicked.
     */
    interface UserEmailPreferenceDelegate {
        fun updateCheck(position: Int, selected: Boolean)
    }
}
