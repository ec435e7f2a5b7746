/*
 * Shows the review section of a product page as a RecyclerView list built from viewTypes, one
 * ReviewPageViewType entry per row. getItemViewType turns each entry into a layout resource id,
 * and onCreateViewHolder uses that same number to inflate the layout and pick the holder. Only the
 * review and ratings-overview rows get data in onBindViewHolder; the dividers, blank row and
 * view-all footer are static. Every bind also replaces a scroll listener that asks Listener for
 * more reviews at the end of the list, so the adapter must be attached to its RecyclerView before
 * any bind.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bazaarvoice.bvandroidsdk.Review
import com.taltelin.design.components.KdsRatingBar
import com.taltelin.mobile.R
import com.taltelin.mobile.productcatalog.productdetails.viewmodel.RatingStatistics
import com.taltelin.mobile.productcatalog.productdetails.viewmodel.ReviewPageViewType
import com.taltelin.mobile.ui.extensions.inflate

/**
 * dedicatedPage is handed to every ReviewStatisticsViewHolder; when it is false, review rows are
 * cut to two lines and tapping one calls listener.viewAll.
 */
class BazaarVoiceAdapter(
    private val dedicatedPage: Boolean,
    private val listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A plain var with no custom setter, so assigning a new list does not notify the adapter by
     * itself.
     */
    var viewTypes: List<ReviewPageViewType> = listOf()
    /**
     * Set in onAttachedToRecyclerView and read by initScrollListener; reading it before attachment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Keeps the one listener this adapter added, so it can be removed before the next one is added
     * and at most one stays active.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * The viewType value is a layout resource id from getItemViewType, so it is passed straight to
     * inflate; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ReviewStatisticsViewHolder.layout -> ReviewStatisticsViewHolder(
                parent.inflate(viewType, false),
                dedicatedPage,
                listener
            )
            PdpDividerViewHolder.layout -> PdpDividerViewHolder(parent.inflate(viewType, false))
            DedicatedPageDividerViewHolder.layout -> DedicatedPageDividerViewHolder(
                parent.inflate(viewType, false)
            )
            BlankViewHolder.layout -> BlankViewHolder(parent.inflate(viewType, false))
            // The footer passes NO_POSITION (-1), meaning no particular review was tapped, while
            // review rows pass their own adapter position.
            ViewAllReviewsViewHolder.layout -> ViewAllReviewsViewHolder(parent.inflate(viewType, false)) {
                listener.viewAll(RecyclerView.NO_POSITION)
            }
            RatingsStatisticsViewHolder.layout -> RatingsStatisticsViewHolder(parent.inflate(viewType, false))
            else -> throw IllegalArgumentException("Unable to bind a view holder for unknown item type")
        }
    }

    /**
     * The when has no else, so it must cover every ReviewPageViewType subtype; a position outside
     * viewTypes throws IndexOutOfBoundsException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val type = viewTypes[position]) {
            is ReviewPageViewType.PdpDivider -> PdpDividerViewHolder.layout
            is ReviewPageViewType.DedicatedPageDivider -> DedicatedPageDividerViewHolder.layout
            is ReviewPageViewType.ReviewsStatistics -> ReviewStatisticsViewHolder.layout
            is ReviewPageViewType.ViewAllReviews -> ViewAllReviewsViewHolder.layout
            is ReviewPageViewType.Blank -> BlankViewHolder.layout
            is ReviewPageViewType.RatingsStatistics -> RatingsStatisticsViewHolder.layout
        }
    }

    override fun getItemCount() = viewTypes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull gives null for a stale position, and the safe casts below then skip binding
        // instead of throwing.
        val viewType = viewTypes.getOrNull(position)

        // A row whose entry type or data does not match its holder is left as inflated or as last
        // bound, since recycled holders keep earlier content.
        when (holder) {
            is ReviewStatisticsViewHolder -> (viewType as? ReviewPageViewType.ReviewsStatistics)?.data?.let {
                holder.bind(it)
            }
            is RatingsStatisticsViewHolder -> (viewType as? ReviewPageViewType.RatingsStatistics)?.data?.let {
                holder.bind(it)
            }
        }

        // Runs on every bind, so the scroll listener is rebuilt each time; the removal in
        // initScrollListener stops copies from piling up.
        initScrollListener()
    }

    // Asks the listener for more reviews once the last item is fully visible.
    private fun initScrollListener() {
        // Throws ClassCastException if the RecyclerView has no LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With 5 rows this fires while position 4 is fully visible, on each scroll event,
                // so loadMoreReviews can be called many times. With an empty list both sides are
                // -1, because no visible item gives NO_POSITION.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == viewTypes.size - 1) {
                    listener.loadMoreReviews()
                }
            }
        }.also { scrollListener = it })
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * loadMoreReviews comes from the scroll listener; viewAll gets a tapped review row's adapter
     * position, or NO_POSITION from the footer.
     */
    interface Listener {
        fun loadMoreReviews()
        fun viewAll(scrollPosition: Int?)
    }

    /**
     * Inflates review_item_element and fills its rating bar, title and text from a Bazaarvoice
     * Review.
     */
    class ReviewStatisticsViewHolder(
        var view: View,
        isDedicatedView: Boolean,
        listener: Listener
    ) : RecyclerView.ViewHolder(view) {
        companion object {
            const val layout = R.layout.review_item_element
        }

        /**
         * Runs once when the holder is created, so the truncation and click handler stay on this
         * holder for all later binds.
         */
        init {
            if (!isDedicatedView) {
                view.findViewById<TextView>(R.id.comment).apply {
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                }
                view.findViewById<LinearLayout>(R.id.reviewItemElement).setOnClickListener {
                    // adapterPosition is read at click time, so it follows moves after binding and
                    // can be NO_POSITION during a pending layout.
                    listener.viewAll(adapterPosition)
                }
            }
        }

        fun bind(review: Review) {
            view.findViewById<KdsRatingBar>(R.id.ratingBar).setRate(review.rating.toInt())
            view.findViewById<TextView>(R.id.commentTitle).text = review.title
            view.findViewById<TextView>(R.id.comment).text = review.reviewText
        }
    }

    class PdpDividerViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val layout = R.layout.review_divider_pdp
        }
    }

    class DedicatedPageDividerViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val layout = R.layout.review_divider_dedicated_page
        }
    }

    class BlankViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val layout = R.layout.blank_view
        }
    }

    /**
     * The click listener is given by the adapter and attached once in init to the view-all text.
     */
    class ViewAllReviewsViewHolder(val view: View, val clickListener: View.OnClickListener) : RecyclerView.ViewHolder(view) {
        companion object {
            const val layout = R.layout.view_all_reviews
        }

        init {
            view.findViewById<TextView>(R.id.tvViewAllReviews).setOnClickListener(clickListener)
        }
    }

    class RatingsStatisticsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val layout = R.layout.ratings_overview
        }

        /**
         * Fills the average rating and five star rows; with a null overallRating the average text
         * and bar keep whatever they showed before.
         */
        fun bind(ratingStatistics: RatingStatistics) = with(view) {
            ratingStatistics.overallRating?.toFloat()?.let { rating ->
                findViewById<TextView>(R.id.averageRating).text = rating.toString()
                findViewById<KdsRatingBar>(R.id.kdsRatingBar).setRate(rating)
            }

            // Setting every bar's max to the total makes each bar show its star count as a share:
            // with 40 reviews and 10 four-star, the four-star bar is a quarter full. If the total
            // is null the maxima stay as the layout set them.
            ratingStatistics.totalReviewsCount?.toInt()?.let { count ->
                findViewById<KdsRatingBar>(R.id.kdsRatingBar).setShouldShowNumberOfReviews(true)
                findViewById<KdsRatingBar>(R.id.kdsRatingBar).setNumberOfReviews(count)
                findViewById<View>(R.id.ratingFive).findViewById<ProgressBar>(R.id.ratingProgressBar).max = count
                findViewById<View>(R.id.ratingFour).findViewById<ProgressBar>(R.id.ratingProgressBar).max = count
                findViewById<View>(R.id.ratingThree).findViewById<ProgressBar>(R.id.ratingProgressBar).max = count
                findViewById<View>(R.id.ratingTwo).findViewById<ProgressBar>(R.id.ratingProgressBar).max = count
                findViewById<View>(R.id.ratingOne).findViewById<ProgressBar>(R.id.ratingProgressBar).max = count
            }

            // A missing star count is shown and drawn as 0; the number is put into the
            // txt_total_reviews string.
            findViewById<View>(R.id.ratingFive).findViewById<TextView>(R.id.ratingCount).text = context?.getString(R.string.txt_total_reviews, (ratingStatistics.countFiveStar ?: 0).toString())
            findViewById<View>(R.id.ratingFive).findViewById<ProgressBar>(R.id.ratingProgressBar).progress = ratingStatistics.countFiveStar ?: 0

            findViewById<View>(R.id.ratingFour).findViewById<TextView>(R.id.ratingCount).text = context?.getString(R.string.txt_total_reviews, (ratingStatistics.countFourStar ?: 0).toString())
            findViewById<View>(R.id.ratingFour).findViewById<TextView>(R.id.rating).text = "4"
            findViewById<View>(R.id.ratingFour).findViewById<ProgressBar>(R.id.ratingProgressBar).progress = ratingStatistics.countFourStar ?: 0

            findViewById<View>(R.id.ratingThree).findViewById<TextView>(R.id.ratingCount).text = context?.getString(R.string.txt_total_reviews, (ratingStatistics.countThreeStar ?: 0).toString())
            findViewById<View>(R.id.ratingThree).findViewById<TextView>(R.id.rating).text = "3"
            findViewById<View>(R.id.ratingThree).findViewById<ProgressBar>(R.id.ratingProgressBar).progress = ratingStatistics.countThreeStar ?: 0

            findViewById<View>(R.id.ratingTwo).findViewById<TextView>(R.id.ratingCount).text = context?.getString(R.string.txt_total_reviews, (ratingStatistics.countTwoStar ?: 0).toString())
            findViewById<View>(R.id.ratingTwo).findViewById<TextView>(R.id.rating).text = "2"
            findViewById<View>(R.id.ratingTwo).findViewById<ProgressBar>(R.id.ratingProgressBar).progress = ratingStatistics.countTwoStar ?: 0

            findViewById<View>(R.id.ratingOne).findViewById<TextView>(R.id.ratingCount).text = context?.getString(R.string.txt_total_reviews, (ratingStatistics.countOneStar ?: 0).toString())
            findViewById<View>(R.id.ratingOne).findViewById<TextView>(R.id.rating).text = "1"
            findViewById<View>(R.id.ratingOne).findViewById<ProgressBar>(R.id.ratingProgressBar).progress = ratingStatistics.countOneStar ?: 0
        }
    }
}
