/*
 * Lets a coupon group show one error row or a zero-state row in place of its coupons, based on
 * couponGroupState and the inherited couponList. Callers set couponGroupState. Each count, type
 * and ID query checks the error state first, then whether the list is loading or empty. Anything
 * else goes to the base adapter. The listener interface combines coupon actions with savings-error
 * actions.
 */
package com.taltelin.mobile.coupon.list.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.inflate
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.list.model.CouponGroupState
import com.taltelin.mobile.coupon.list.model.QualifyingProductSupport
import com.taltelin.mobile.coupon.list.view.viewholder.CouponGroupErrorStateViewHolder
import com.taltelin.mobile.coupon.list.view.viewholder.CouponGroupViewHolder
import com.taltelin.mobile.coupon.list.view.viewholder.CouponGroupZeroStateViewHolder
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.savings.common.view.viewholder.SavingsErrorViewHolder

class CouponGroupEspotAdapter(
    actionListener: CouponGroupActionListener,
    qualifyingProductSupport: QualifyingProductSupport
) : CouponEspotAdapter<CouponGroupEspotAdapter.CouponGroupActionListener>(actionListener, qualifyingProductSupport) {

    /**
     * Starts as Loading and is read on every count, type and ID query; nothing here notifies the
     * RecyclerView when it changes.
     */
    var couponGroupState: CouponGroupState = CouponGroupState.Loading

    /**
     * A group that could not be loaded has its one error row in place of the coupon rows.
     */
    override fun getItemCount(): Int =
        if (couponGroupState is CouponGroupState.Error) 1 else super.getItemCount()

    override fun getItemViewType(position: Int): Int =
        when {
            // Order matters: Error wins even over an empty or loading list. A Loading list keeps
            // the base adapter's type rather than the zero-state type, so only a list that is not
            // loading and is empty gets the zero-state type.
            couponGroupState is CouponGroupState.Error ->
                VIEW_TYPE_COUPON_GROUP_ERROR_STATE
            couponList is CouponList.Loading -> super.getItemViewType(position)
            couponList.isEmpty() ->
                VIEW_TYPE_COUPON_GROUP_ZERO_STATE
            else ->
                super.getItemViewType(position)
        }

    /**
     * Gives the error and zero-state rows fixed IDs, for example -2002 whenever the state is
     * Error. The zero-state test repeats the Loading exclusion from getItemViewType, so a loading
     * list is not given the zero-state ID.
     */
    override fun getItemId(position: Int): Long = when {
        couponGroupState is CouponGroupState.Error ->
            ID_COUPON_GROUP_ERROR_STATE
        couponList !is CouponList.Loading && couponList.isEmpty() ->
            ID_COUPON_GROUP_ZERO_STATE
        couponGroupState is CouponGroupState.Loaded &&
            getItemViewType(position) == VIEW_TYPE_COUPON_GROUP_CONTENT ->
            ID_COUPON_GROUP
        else -> super.getItemId(position)
    }

    /**
     * The group view types get their own layouts; any other type is created by the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_COUPON_GROUP_CONTENT ->
                CouponGroupViewHolder(parent.inflate(R.layout.coupon_group_view_holder))
            VIEW_TYPE_COUPON_GROUP_ZERO_STATE ->
                CouponGroupZeroStateViewHolder(
                    parent.inflate(R.layout.coupon_zero_state)
                )
            VIEW_TYPE_COUPON_GROUP_ERROR_STATE ->
                CouponGroupErrorStateViewHolder(
                    parent.inflate(R.layout.coupon_refresh_error)
                )
            else -> super.onCreateViewHolder(parent, viewType)
        }

    /**
     * Only content and zero-state holders are bound here; the error holder and every other holder
     * go to the base adapter with their position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is CouponGroupViewHolder ->
                holder.bind()
            is CouponGroupZeroStateViewHolder ->
                holder.bind()
            else -> super.onBindViewHolder(holder, position)
        }

    /**
     * One listener serves both coupon actions and the savings error callbacks.
     */
    interface CouponGroupActionListener : CouponActionListener, SavingsErrorViewHolder.SavingsErrorActionListener

    companion object {
        /**
         * Group rows use view types 200 to 202 and negative IDs -2000 to -2002, one of each per
         * row kind.
         */
        private const val VIEW_TYPE_COUPON_GROUP_CONTENT = 200
        private const val VIEW_TYPE_COUPON_GROUP_ZERO_STATE = 201
        private const val VIEW_TYPE_COUPON_GROUP_ERROR_STATE = 202
        private const val ID_COUPON_GROUP = -2000L
        private const val ID_COUPON_GROUP_ZERO_STATE = -2001L
        private const val ID_COUPON_GROUP_ERROR_STATE = -2002L
    }
}
