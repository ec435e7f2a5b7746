/*
 * Lays out tags with unique labels in either a wrapping container or a horizontal one, and
 * forwards their taps to a single registered Listener. groupOrientation chooses which container is
 * visible and sets tagGroupView, the container that every later addTag writes into, so it must be
 * assigned before any tag is added; init does this from XML. addTag builds each tag, animates it
 * in, records it, refreshes the group's spoken count and wires a callback for its type. Choice
 * tags form a single-selection set across the group: selecting one clears the one selected before
 * and reports both changes.
 */
package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager

import com.google.android.flexbox.JustifyContent
import com.taltelin.design.R
import com.taltelin.design.components.componentcontracts.KdsTagsView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.ResourceUtils

import kotlinx.android.synthetic.main.kds_tag_group.view.*

class KdsTagGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Tags in insertion order, used for the duplicate-label check, the ids, the content
    // description count and finding the selected choice tag.
    private var tags = mutableListOf<KdsTags>()

    private var listener: Listener? = null

    private val tagPadding: Int

    private lateinit var tagGroupView: ViewGroup

    var groupOrientation: Int = WRAPPED
        set(groupDirection) {
            field = groupDirection
            setGroupDirection(groupDirection)
        }

    // Affects only the wrapped container: SPACE_BETWEEN spreads the tags across each line, and
    // FLEX_START packs them at the start.
    var shouldSpreadWhenWrapped: Boolean = false
        set(value) {
            field = value
            if (value) {
                tag_group_wrapped.justifyContent = JustifyContent.SPACE_BETWEEN
            } else {
                tag_group_wrapped.justifyContent = JustifyContent.FLEX_START
            }
        }

    companion object {
        const val WRAPPED = 0
        const val HORIZONTAL = 1
        const val DELAY_TIME = 1500L
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.kds_tag_group, this, true)
        tagPadding = resources.getDimension(R.dimen.kds_space_8).toInt()
        context.theme.obtainStyledAttributes(attrs, R.styleable.KdsTagGroup, 0, 0).apply {
            groupOrientation = getInt(R.styleable.KdsTagGroup_groupOrientation, WRAPPED)
            shouldSpreadWhenWrapped = getBoolean(R.styleable.KdsTagGroup_shouldSpreadWhenWrapped, false)
            requestFocus()
            recycle()
        }
    }

    fun registerListener(listener: Listener) {
        this.listener = listener
    }

    fun unregisterListener(listener: Listener?) {
        // The argument is not used. The listener is cleared and the tag list emptied, while tag
        // views already added stay in their container.
        this.listener = null
        tags.removeAll(tags)
    }

    fun addTag(
        tagText: String,
        @KdsTags.TagType tagType: Int,
        @DrawableRes iconId: Int? = null,
        clickable: Boolean = true,
        choiceTagSingleSelectable: Boolean = false
    ) {
        // Tags with an already present label are ignored
        if (tags.size > 0 && tags.any { tagText == it.tagLabel }) return
        // Only right and bottom margins are set, so neighboring tags and wrapped rows are spaced
        // by tagPadding.
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, tagPadding, tagPadding)
        }

        val newTag = KdsTags(context).apply {
            this.tagType = tagType
            tagLabel = tagText
            layoutParams = params
            setTagIconDrawable(iconId)
            if (tagType == KdsTags.TYPE_CHOICE) setChoiceTagSingleSelectable(choiceTagSingleSelectable)
            // Ids follow the count before the add, so the third tag gets id 3.
            id = tags.size + 1
            TransitionManager.beginDelayedTransition(tagGroupView)
            tagGroupView.addView(this)
        }
        tags.add(newTag)

        // With 3 tags, the 3 picks the plural form and is also the number formatted into it.
        tag_group_cl.contentDescription = resources.getQuantityString(
            R.plurals.kds_tag_group_parent_view_content_description,
            tags.size,
            tags.size
        )

        setTagListener(newTag, tagType, clickable)

        // A label rejected as a duplicate returns earlier, so it never reaches this callback.
        listener?.onTagAdded(newTag.tagLabel)
    }

    fun addTag(
        @StringRes tagText: Int,
        @KdsTags.TagType tagType: Int,
        @DrawableRes iconId: Int? = null,
        clickable: Boolean = true,
        singleSelection: Boolean = false
    ) = addTag(
        ResourceUtils.resolveStringResourceSafely(context, tagText),
        tagType, iconId, clickable, singleSelection
    )

    // Builds a new list on each read, so callers get a snapshot that later addTag calls don't
    // change.
    val tagsList: List<KdsTagsView> get() = mutableListOf<KdsTagsView>().apply {
        tags.forEach { add(it) }
    }

    private fun setTagListener(newTag: KdsTags, @KdsTags.TagType tagType: Int, clickable: Boolean = true) {
        when (tagType) {
            KdsTags.TYPE_FILTER -> {
                newTag.registerListener(object : KdsTags.FilterTagListener {
                    // Reports onTagSelected on every toggle, whether the tag became active or
                    // inactive.
                    override fun onFilterTagToggle(label: String, active: Boolean) {
                        listener?.onTagSelected(newTag)
                    }
                })
            }
            KdsTags.TYPE_CHOICE -> {
                newTag.registerListener(object : KdsTags.ChoiceTagListener {
                    override fun onChoiceTagSelected(label: String, active: Boolean) {
                        // When this tag is now selected, any other selected choice tag is cleared
                        // first and reported as unselected. That report carries null when no other
                        // tag was selected.
                        if (newTag.isChoiceTagSelected) {
                            listener?.onTagUnSelected(resetSelectedTag(newTag))
                            listener?.onTagSelected(newTag)
                        } else
                            listener?.onTagUnSelected(newTag)
                    }
                })
            }
            else -> {
                // Tags of other types that aren't clickable get no callback.
                if (clickable) {
                    newTag.registerListener(object : KdsTags.Listener {
                        override fun onTagSelected(label: String) {
                            listener?.onTagSelected(newTag)
                        }
                    })
                }
            }
        }
    }

    private fun resetSelectedTag(newTag: KdsTags): KdsTags? {
        // Returns the first selected choice tag other than newTag, with its selection cleared, or
        // null when there is none.
        return tags.firstOrNull {
            it.isChoiceTagSelected && it != newTag
        }?.also {
            it.isChoiceTagSelected = false
        }
    }

    private fun setGroupDirection(groupDirection: Int) {
        // Any value other than WRAPPED or HORIZONTAL leaves visibility and tagGroupView unchanged.
        when (groupDirection) {
            WRAPPED -> {
                tag_group_wrapped.visible()
                tag_group_horizontal_scroll_view.gone()
                tagGroupView = tag_group_wrapped

            }
            HORIZONTAL -> {
                tag_group_horizontal_scroll_view.visible()
                tag_group_wrapped.gone()
                // Tags go into tag_group_horizontal, while tag_group_horizontal_scroll_view is the
                // view that is shown or hidden.
                tagGroupView = tag_group_horizontal
            }
        }
    }

    interface Listener {
        fun onTagAdded(label: String)
        fun onTagSelected(tag: KdsTagsView)
        fun onTagUnSelected(tag: KdsTagsView?)
    }
}
