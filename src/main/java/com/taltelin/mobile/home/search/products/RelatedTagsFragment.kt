/*
 * Shows the current search's related tags as a horizontal row of checkable chips, fed by the
 * related-tag suggestions of the activity-scoped search view model. The fragment keeps its own
 * copy of the latest suggestions, and the adapter renders a snapshot of its tag list. A tap
 * reaches the fragment as an adapter position, which is looked up in that copy. The tag's selected
 * flag is flipped, and the reordered suggestions plus the tag's new index go back to the view
 * model.
 */
package com.taltelin.mobile.home.search.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTag
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTagSuggestions
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The related tags of a search, as a row of chips above the results: tapping a tag narrows the
 * search to it (and moves it to the front), tapping a selected tag widens the search again.
 */
class RelatedTagsFragment : BaseFragment() {

    /**
     * Must be set before viewModel is first read; that first read happens in onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared with the search activity, whose search the tags refine.
     */
    private val viewModel by activityViewModels<BaseSearchViewModel> { viewModelFactory }

    /**
     * Replaced by each observed result and by each tap; onTagClicked indexes it with adapter
     * positions, so it has to list the tags in the order the adapter shows them.
     */
    private var suggestions = EmpathyRelatedTagSuggestions()

    /**
     * Belongs to the fragment rather than its view, so it survives view recreation; each new
     * RecyclerView from onCreateView is given this same adapter.
     */
    private val tagsAdapter = RelatedTagsAdapter { position -> onTagClicked(position) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerView(inflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
        // With the padding below, the first and last chips start inset, yet chips scroll through
        // the padded edges instead of being cut there.
        clipToPadding = false
        // Truncates to whole pixels: at density 2.0 this is 16 px, and at 1.33 it is 10.64, giving
        // 10.
        val padding = (TAG_SPACING_DP * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        adapter = tagsAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so results stop arriving once the view is destroyed and
        // the captured view is never touched afterwards.
        viewModel.relatedTagsSuggestions.observe(viewLifecycleOwner) { result ->
            suggestions = result.data
            tagsAdapter.submit(result.data.relatedTags)
            // Without tags the row takes no room above the results.
            view.isVisible = result.data.relatedTags.isNotEmpty()
        }
    }

    private fun onTagClicked(position: Int) {
        // A position that no longer fits the list drops the tap.
        val tag = suggestions.relatedTags.getOrNull(position) ?: return
        val wasSelected = tag.isSelected
        // Changes the shared tag object in place, so both this list and the adapter's copy, which
        // hold the same objects, see the new state at the next bind.
        tag.isSelected = !wasSelected
        // A newly selected tag moves to the front; the search then reads it from there.
        val sorted = viewModel.sortRelatedTagsList(wasSelected, suggestions, position)
        suggestions = sorted
        tagsAdapter.submit(sorted.relatedTags)
        // The tag is looked up again because sorting may have moved it; indexOf gives -1 if the
        // sorted list no longer holds it.
        viewModel.performRelatedTagsSearch(sorted, sorted.relatedTags.indexOf(tag))
    }

    /**
     * One checkable chip a tag.
     */
    private class RelatedTagsAdapter(
        private val onTagClick: (position: Int) -> Unit
    ) : RecyclerView.Adapter<RelatedTagsAdapter.TagViewHolder>() {

        private var tags: List<EmpathyRelatedTag> = emptyList()

        fun submit(tags: List<EmpathyRelatedTag>) {
            // A copy, so later changes to the caller's list are not shown until the next submit.
            this.tags = tags.toList()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            val chip = Chip(parent.context).apply {
                isCheckable = true
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    it.marginEnd = (TAG_SPACING_DP * parent.resources.displayMetrics.density).toInt()
                }
            }
            return TagViewHolder(chip)
        }

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            val tag = tags[position]
            holder.chip.text = tag.tag
            // Set on every bind because a recycled chip keeps the checked state of the tag it
            // showed before.
            holder.chip.isChecked = tag.isSelected
            holder.chip.setOnClickListener {
                // Read at click time, since positions shift after a tap reorders the tags;
                // NO_POSITION while the list is being rebound drops the click.
                val adapterPosition = holder.bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) onTagClick(adapterPosition)
            }
        }

        override fun getItemCount(): Int = tags.size

        class TagViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)
    }

    companion object {
        private const val TAG_SPACING_DP = 8

        fun buildRelatedTagsFragment(): RelatedTagsFragment = RelatedTagsFragment()
    }
}
