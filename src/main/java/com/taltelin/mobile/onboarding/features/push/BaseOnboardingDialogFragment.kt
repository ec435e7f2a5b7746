/*
 * onCreateView builds the screen's column in code and tags each part with an id, and loadUI later
 * finds the parts by those same ids. Because loadUI reads requireView, it can only run once the
 * view exists. A subclass gives the layout of its buttons, which is inflated at the bottom of the
 * column. It then fills the buttons in loadActions, which loadUI calls only after the background,
 * title, pages and indicator are set.
 */
package com.taltelin.mobile.onboarding.features.push

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.ConfigurableBanner
import com.taltelin.mobile.components.SwipeControlViewPager
import com.taltelin.mobile.databinding.OnboardingSlidingContentBinding
import com.taltelin.mobile.onboarding.model.BaseOnboardingDataModel
import com.taltelin.mobile.ui.dialog.BaseDialogFragment
import com.viewpagerindicator.CirclePageIndicator
import javax.inject.Inject

/**
 * A full screen onboarding dialog built from a [BaseOnboardingDataModel]: a background, a title,
 * pages of images with their instructions, a page indicator and the buttons of [actionLayout].
 */
abstract class BaseOnboardingDialogFragment : BaseDialogFragment() {

    /**
     * Filled by injection, and reading it before injection throws, as with any lateinit property.
     */
    @Inject
    lateinit var banner: ConfigurableBanner

    /**
     * The layout of the screen's buttons; it holds the onboarding primary and secondary buttons.
     */
    @LayoutRes
    abstract fun actionLayout(): Int

    /**
     * Sets the text and tags of the buttons.
     */
    abstract fun loadActions()

    /**
     * A plain Dialog with the platform's full screen light theme, so the onboarding covers the
     * whole screen and has no action bar.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        root.addView(
            TextView(context).apply {
                id = R.id.onboarding_title
                gravity = Gravity.CENTER
            },
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // A height of 0 with a weight of 1 lets the pager take all the height that the title,
        // instruction, indicator and buttons leave.
        root.addView(
            SwipeControlViewPager(context).apply { id = R.id.onboarding_slidable_content },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        )
        root.addView(
            TextView(context).apply {
                id = R.id.onboarding_detail
                gravity = Gravity.CENTER
            },
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        root.addView(
            CirclePageIndicator(context).apply { id = R.id.progress_indicator },
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // Attached as the last child, so the buttons sit below the indicator.
        inflater.inflate(actionLayout(), root, true)
        return root
    }

    /**
     * Shows the data model: its background, title and image pages (each with its content
     * description), the instruction of the page shown, the page indicator when there is more than
     * one page, and then the buttons through [loadActions].
     */
    fun loadUI(dataModel: BaseOnboardingDataModel) {
        // requireView throws an IllegalStateException until onCreateView has returned a view, so
        // call loadUI from onViewCreated or later.
        val root = requireView()
        root.setBackgroundResource(dataModel.backgroundImage)

        val title = root.findViewById<TextView>(R.id.onboarding_title)
        val titleRes = dataModel.title
        // With no title the title is GONE rather than INVISIBLE, so it takes no space.
        if (titleRes != null) {
            title.setText(titleRes)
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }

        // A null list counts as empty. With no images the pager has zero pages, and the indicator
        // is hidden.
        val images = dataModel.images.orEmpty()
        val instructions = dataModel.instructions.orEmpty()
        val contentDescriptions = dataModel.contentDescriptions.orEmpty()
        val detail = root.findViewById<TextView>(R.id.onboarding_detail)
        // Instructions go by page index, and a page past the end of the list hides the detail. For
        // example, with 3 images and 2 instructions, the third page shows no text.
        val showInstruction = { position: Int ->
            val instruction = instructions.getOrNull(position)
            if (instruction != null) {
                detail.setText(instruction)
                detail.visibility = View.VISIBLE
            } else {
                detail.visibility = View.GONE
            }
        }

        val pager = root.findViewById<SwipeControlViewPager>(R.id.onboarding_slidable_content)
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = images.size

            // Each page's key is its own root view, the value that instantiateItem returns.
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Inflated without attaching because the adapter has to add the page to the
                // container itself, a few lines below.
                val page = OnboardingSlidingContentBinding.inflate(
                    LayoutInflater.from(container.context),
                    container,
                    false
                )
                // The name is handed to setImageResource as a drawable resource id.
                page.onboardingImage.setImageResource(images[position].imageResourceName)
                // A content description is optional for each page, and a page with none keeps the
                // default.
                contentDescriptions.getOrNull(position)?.let {
                    page.onboardingImage.contentDescription = getString(it)
                }
                container.addView(page.root)
                return page.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                // Removes the page that instantiateItem added, which the pager asks for once the
                // page leaves its window of kept pages.
                container.removeView(item as View)
            }
        }
        // Keeps the detail text in step with the page the customer swipes to.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showInstruction(position)
        })
        // Setting the adapter fires no onPageSelected for the page first shown, so its instruction
        // is shown here.
        showInstruction(pager.currentItem)

        val indicator = root.findViewById<CirclePageIndicator>(R.id.progress_indicator)
        // For example, a single image leaves the indicator hidden, and two or more bind it to the
        // pager.
        if (images.size > 1) {
            indicator.setViewPager(pager)
            indicator.visibility = View.VISIBLE
        } else {
            indicator.visibility = View.GONE
        }

        // Runs last, so the subclass fills buttons that already sit in the finished screen.
        loadActions()
    }
}
