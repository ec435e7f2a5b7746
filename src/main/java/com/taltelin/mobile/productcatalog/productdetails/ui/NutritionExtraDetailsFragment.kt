/*
 * Shows a collapsible text section built from two parallel lists from the fragment arguments:
 * display names and content. Collapsed, it shows the first name and first content, clipped to
 * MAX_LINES. Tapping the action view expands it to all entries, each later one headed by its name;
 * tapping again restores the first entry. The line clamp runs in a posted setMaxLines call so that
 * it happens after layout, when lineCount is known. buildFragment writes the arguments under the
 * same keys that onCreate reads.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.util.app.TextViewHelper

class NutritionExtraDetailsFragment : AbstractFragment() {

    /**
     * Parallel to contentList: name i+1 heads content i+1 when expanded, so this list needs at
     * least as many entries as contentList.
     */
    private var displayNameList: List<String> = emptyList()
    private var contentList: List<CharSequence> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing or null lists fall back to empty, so firstOrNull below yields null and both
            // views show no text.
            displayNameList = it.getStringArrayList(EXTRA_DISPLAY_NAME) ?: emptyList()
            contentList = it.getCharSequenceArrayList(EXTRA_CONTENT) ?: emptyList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_nutrition_extra_details,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.display_name).text =
            displayNameList.firstOrNull()
        requireView().findViewById<TextView>(R.id.description).text =
            contentList.firstOrNull()
        // lineCount only reflects the real text after the TextView has been laid out, which is why
        // this call is posted instead of made directly.
        requireView().findViewById<TextView>(R.id.description).post {
            setMaxLines()
        }
        // The current action label decides the direction, so the label text doubles as the
        // expanded or collapsed state.
        requireView().findViewById<TextView>(R.id.view_action).setOnClickListener {
            // If view more
            if (getString(R.string.product_detail_romance_copy_view_more) ==
                requireView().findViewById<TextView>(R.id.view_action).text
            ) {
                if (contentList.size > 1) {
                    var description: CharSequence = ""
                    // Every index except the last one, since each step also reads the next entry
                    for (i in contentList.indices - contentList.lastIndex) {
                        // With names [A, B, C] and contents [a, b, c], the loop builds a, colored
                        // newline plus B, newline, b, colored newline plus C, newline; the
                        // assignment below then appends c.
                        description = TextUtils.concat(
                            description,
                            TextViewHelper.appendAndColorizeTextWithNewLine(
                                contentList[i].toString(), "\n" + displayNameList[i + 1],
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.kds_ink_color_default_900
                                )
                            ),
                            "\n",
                        )
                    }
                    requireView().findViewById<TextView>(R.id.description).text =
                        TextUtils.concat(description, contentList.last())
                }
                // With a single content entry the text is unchanged, and expanding only lifts the
                // line limit.
                requireView().findViewById<TextView>(R.id.view_action).text =
                    getString(R.string.product_detail_romance_copy_view_less)
                // Show full text
                requireView().findViewById<TextView>(R.id.description).maxLines =
                    Int.MAX_VALUE
            } else { // If view less
                // Resetting to the first entry lets the posted setMaxLines measure that entry
                // again before clamping.
                requireView().findViewById<TextView>(R.id.description).text =
                    contentList.firstOrNull()
                requireView().findViewById<TextView>(R.id.view_action).text =
                    getString(R.string.product_detail_romance_copy_view_more)
                // Collapse the text again once it has been laid out
                requireView().findViewById<TextView>(R.id.description).post {
                    setMaxLines()
                }
            }
        }
    }

    private fun setMaxLines() {
        val showViewAction =
            if (requireView().findViewById<TextView>(R.id.description) != null) {
                // The action shows when the text overflows MAX_LINES, or when more entries wait to
                // be revealed even though the first one fits.
                requireView().findViewById<TextView>(R.id.description).lineCount >
                    MAX_LINES || contentList.size > 1
            } else {
                false
            }
        if (showViewAction) {
            // Clamping happens only when the action is shown, so text that fits keeps its natural
            // height.
            requireView().findViewById<TextView>(R.id.description)?.maxLines = MAX_LINES
            requireView().findViewById<TextView>(R.id.view_action)?.visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.view_action)?.visibility = View.GONE
        }
    }

    companion object {
        const val FRAGMENT_TAG = "Nutrition Extra Detail Fragment"

        const val EXTRA_DISPLAY_NAME = "EXTRA_DISPLAY_NAME"
        const val EXTRA_CONTENT = "EXTRA_CONTENT"

        /**
         * Collapsed height in lines, and also the overflow threshold that setMaxLines tests
         * against.
         */
        const val MAX_LINES = 3

        /**
         * Generates NutritionExtraDetailsFragment
         * @see NutritionExtraDetailsFragment
         */
        @JvmStatic
        fun buildFragment(
            displayNameList: ArrayList<String>?,
            contentList: ArrayList<CharSequence>?
        ): NutritionExtraDetailsFragment {
            val fragment = NutritionExtraDetailsFragment()
            val args = Bundle()
            args.putStringArrayList(EXTRA_DISPLAY_NAME, displayNameList)
            // Null lists are stored as given; onCreate turns them into empty lists.
            args.putCharSequenceArrayList(EXTRA_CONTENT, contentList)
            fragment.arguments = args
            return fragment
        }
    }
}
