package com.taltelin.mobile.coupon.common.view

/**
 * A view that can show more (expanded) or less of its content.
 */
interface ExpandableView {
    var isExpanded: Boolean
}
