package com.taltelin.mobile.checkout.ui.ordercomplete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

/**
 * Instructions Adapter
 *
 */
class InstructionsAdapter(
    private val host: InstructionsAdapterHost
) :
    RecyclerView.Adapter<InstructionsViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 and nothing binds until setInstructionsList is called.
     */
    private var instructionList: List<OrderCompleteViewModel.InstructionDetails> = emptyList()

    /**
     * Handle the results of the deep link results.
     *
     */
    interface InstructionsAdapterHost {

        /**
         * Handle deep link
         *
         * @param linkText The text that was relevant to the link click
         * @param destination The navigation destination if the link contains one
         */
        fun navigateTo(linkText: String, destination: OrderCompleteViewModel.OrderCompleteNavigation)
    }

    init {
        setHasStableIds(false)
    }

    /**
     * Method to set the data in the adapter
     *
     * @param instructionsList the list
     */
    fun setInstructionsList(instructionsList: List<OrderCompleteViewModel.InstructionDetails>) {
        // Keeps the given list as is; no diff is computed, so every row is rebound.
        this.instructionList = instructionsList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.instructions_view_holder, parent, false)
        return InstructionsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return instructionList.count()
    }

    override fun onBindViewHolder(holder: InstructionsViewHolder, position: Int) {
        // Every row gets the same host, so link clicks from any instruction reach one handler.
        holder.bind(instructionList[position], host)
    }
}
