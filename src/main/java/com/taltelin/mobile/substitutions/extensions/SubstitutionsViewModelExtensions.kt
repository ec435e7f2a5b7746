/*
 * Turns substitution order items into view data for the screens and into analytics product
 * records. The view-model extensions look up each UPC through getDetail and build a display name
 * as "description - size". Missing detail falls back to empty strings.
 * getScenarioAnalyticsProducts gathers one analytics record per item, actionable items first and
 * then non-actionable ones, by calling each type's getScenarioProduct. The actionable version
 * works out its sub types from the ordered, fulfilled and substituted quantities. The
 * non-actionable version always reports out of stock, adding partial fulfillment when anything was
 * fulfilled.
 */
package com.taltelin.mobile.substitutions.extensions

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.SubType
import com.taltelin.mobile.substitutions.models.ActionableViewData
import com.taltelin.mobile.substitutions.models.ConfirmationProductRow
import com.taltelin.mobile.substitutions.models.dtos.ActionableItem
import com.taltelin.mobile.substitutions.models.dtos.NonActionableItem
import com.taltelin.mobile.substitutions.models.dtos.UpcDetail
import com.taltelin.mobile.substitutions.viewmodels.SubstitutionsViewModel

/**
 * Make actionable sub view data
 */
internal fun SubstitutionsViewModel.createActionableViewModel(
    actionableItem: ActionableItem
): ActionableViewData {
    // When getDetail returns null, the name becomes " - " and the image URL is empty.
    val detail = getDetail(actionableItem.orderedUpc)
    // The position text comes from the pair actionableSubstitutionIndexAndFullCount, with first as
    // the current number and second as the total. Both are converted with toInt, so isLastSub is
    // true for a pair such as 3 and 3.
    return ActionableViewData(
        this,
        orderedItemUPC = actionableItem.orderedUpc,
        orderedItemName = "${detail?.description ?: ""} - ${detail?.customerFacingSize ?: ""}",
        defaultItemQuantity = actionableItem.orderedQuantity,
        defaultFulfilledQuantity = actionableItem.fulfilled,
        orderedItemImageUrl = detail?.imageUri ?: "",
        possibleSubstitutions = getSubstitutionsForActionable(actionableItem),
        currentSubNumber = actionableSubstitutionIndexAndFullCount.first.toInt().toString(),
        totalSubCount = actionableSubstitutionIndexAndFullCount.second.toInt().toString(),
        isLastSub = actionableSubstitutionIndexAndFullCount.first.toInt() == actionableSubstitutionIndexAndFullCount.second.toInt(),
        markedAsAccepted = actionableItem.isAccepted
    )
}

/**
 * Builds the confirmation rows for the sub items of an actionable item
 */
internal fun SubstitutionsViewModel.buildConfirmationProductRows(
    item: ActionableItem
) = item.subItems.map { subItem ->
    val subUpc = subItem.subupc ?: ""
    // A sub item with a null subupc is still looked up and shown, using an empty UPC.
    val detail = getDetail(subUpc)
    // Every sub row repeats the parent's ordered and fulfilled quantities; only
    // substitutedQuantity differs from row to row.
    ConfirmationProductRow(
        orderedItemUPC = subUpc,
        orderedItemName = "${detail?.description ?: ""} - ${detail?.customerFacingSize ?: ""}",
        orderedItemImageUrl = detail?.imageUri ?: "",
        isSub = true,
        orderedQuantity = item.orderedQuantity,
        fulfilledQuantity = item.fulfilled,
        substitutedQuantity = subItem.substitutedQuantity
    )
}

/**
 * Builds the confirmation row for the end of the checkout flow
 */
internal fun SubstitutionsViewModel.buildConfirmationProductRow(
    item: ActionableItem
): ConfirmationProductRow {
    val detail = getDetail(item.orderedUpc)
    // The ordered item's own row has isSub false and zero substituted quantity; its subs get
    // separate rows from buildConfirmationProductRows.
    return ConfirmationProductRow(
        orderedItemUPC = item.orderedUpc,
        orderedItemName = "${detail?.description ?: ""} - ${detail?.customerFacingSize ?: ""}",
        orderedItemImageUrl = detail?.imageUri ?: "",
        isSub = false,
        orderedQuantity = item.orderedQuantity,
        fulfilledQuantity = item.fulfilled,
        substitutedQuantity = 0
    )
}

/**
 * Builds the confirmation row for the end of the checkout flow
 */
internal fun SubstitutionsViewModel.buildConfirmationProductRow(
    item: NonActionableItem
): ConfirmationProductRow {
    val detail = getDetail(item.orderedUpc)
    // Same row shape as the actionable overload, but built from a non-actionable item.
    return ConfirmationProductRow(
        orderedItemUPC = item.orderedUpc,
        orderedItemName = "${detail?.description ?: ""} - ${detail?.customerFacingSize ?: ""}",
        orderedItemImageUrl = detail?.imageUri ?: "",
        isSub = false,
        orderedQuantity = item.orderedQuantity,
        fulfilledQuantity = item.fulfilled,
        substitutedQuantity = 0
    )
}

/**
 * Builds a mapping of product rows for Analytics
 *
 * @param actionableItems actionableItems to iterate over
 * @param nonActionableItems nonActionableItems to iterate over
 * @param upcDetails upcDetails to use for product name
 */
internal fun getScenarioAnalyticsProducts(
    actionableItems: List<ActionableItem>?,
    nonActionableItems: List<NonActionableItem>?,
    upcDetails: Map<String, UpcDetail>?
): List<ProductValueBuilder.SubmitSubPreferencesProduct> {

    // A null list is skipped, so two null inputs give an empty result; otherwise actionable
    // records come before non-actionable ones.
    val confirmationProductRows = mutableListOf<ProductValueBuilder.SubmitSubPreferencesProduct>()

    actionableItems?.let {
        confirmationProductRows += actionableItems.map { item ->
            item.getScenarioProduct(upcDetails = upcDetails)
        }
    }

    nonActionableItems?.let {
        confirmationProductRows += nonActionableItems.map { item ->
            item.getScenarioProduct(upcDetails = upcDetails)
        }
    }

    return confirmationProductRows
}
/**
 * Returns a list of sub types after iterating over SubItems
 * Maps the subDetails for the ProductValue builder
 *
 */
internal fun ActionableItem.getScenarioProduct(
    upcDetails: Map<String, UpcDetail>?
): ProductValueBuilder.SubmitSubPreferencesProduct {
    val subProductDescriptions = mutableListOf<String>()
    val subQtyList = mutableListOf<Int>()
    val subProductIDs = mutableListOf<String>()
    val subProductTypes = mutableListOf<SubType>()

    // Descriptions skip subs without a detail, IDs skip null subupc, and quantities are always
    // added. The three lists can therefore differ in length and need not line up by index.
    subItems.forEach { sub ->
        upcDetails?.get(sub.subupc)?.description?.let {
            subProductDescriptions.add(it)
        }

        sub.subupc?.let {
            subProductIDs.add(it)
        }
        subQtyList.add(sub.substitutedQuantity)
    }
    // Sum of the substituted quantities, e.g. subs of 2 and 1 give 3.
    val totalSubbedQty = subItems.fold(0){ acc, subItem ->
        acc + subItem.substitutedQuantity
    }

    // The flags below are not exclusive. For example, ordered 2, fulfilled 1 and a single sub of 2
    // yields PartialFulfillment, OneToOne and QuantityDifference, since 2 differs from 1 + 2.
    if (fulfilled > 0) {
        subProductTypes.add(SubType.PartialFulfillment)
    }
    // OneToOne needs exactly one sub covering the full ordered quantity; fulfilled is not
    // considered here.
    if ( totalSubbedQty == orderedQuantity &&
        subItems.size == 1
    ) {
        subProductTypes.add(SubType.OneToOne)
    }

    if (subItems.size > 1) {
        subProductTypes.add(SubType.MultipleProducts)
    }
    // With ordered 4, fulfilled 1 and subs totalling 3, the quantities balance and no difference
    // is flagged.
    if (orderedQuantity != fulfilled + totalSubbedQty) {
        subProductTypes.add(SubType.QuantityDifference)
    }

    // Ordered 2 with nothing fulfilled and no subs gives both QuantityDifference and OutOfStock.
    if (fulfilled + totalSubbedQty == 0) {
        subProductTypes.add(SubType.OutOfStock)
    }

    // The substituted name is the first description found; if none was found, it is empty. The
    // status follows isAccepted, and substitutedProductIds carries the ordered UPC, not a sub UPC.
    return ProductValueBuilder.SubmitSubPreferencesProduct(
        subBrandMatches = emptyList(),
        subBrandPreferences = emptyList(),
        substitutionError = false,
        originalProductName = upcDetails?.get(orderedUpc)?.description ?: "",
        originalProductQty = orderedQuantity,
        onOffer = false,
        subProductModality = AnalyticsObject.ProductModality.Unavailable,
        substitutedProductCartTotal = 0.0,
        substitutionAutoApplied = false,
        substitutedProductName =  if (subProductDescriptions.isNotEmpty()) subProductDescriptions.first() else "",
        substitutionStatus = if (isAccepted) AnalyticsObject.SubStatus.Accepted else AnalyticsObject.SubStatus.Rejected,
        subProductType = if (subProductTypes.isEmpty()) listOf() else subProductTypes,
        substitutionQuantities = (if (subQtyList.isEmpty()) listOf() else subQtyList),
        subProductIDs = if (subProductIDs.isNotEmpty()) subProductIDs else listOf(),
        substitutedProductIds = orderedUpc
    )
}

internal fun NonActionableItem.getScenarioProduct(
    upcDetails: Map<String, UpcDetail>?
): ProductValueBuilder.SubmitSubPreferencesProduct {
    val firstSubUpc = subItems.firstOrNull()
    // Only the first sub item feeds the substituted name; when no detail is found, the name is
    // empty.
    val subDetail = upcDetails?.get(firstSubUpc?.subupc)
    // Status is always Accepted; the quantities list holds only the fulfilled count, and both ID
    // fields use the ordered UPC.
    return ProductValueBuilder.SubmitSubPreferencesProduct(
        subBrandMatches = listOf(),
        subBrandPreferences = listOf(),
        substitutionError = false,
        originalProductName = upcDetails?.get(orderedUpc)?.description ?: "",
        originalProductQty = orderedQuantity,
        onOffer = false,
        subProductModality = AnalyticsObject.ProductModality.Unavailable,
        substitutedProductCartTotal = 0.0,
        substitutionAutoApplied = false,
        substitutedProductName = subDetail?.description ?: "",
        substitutionStatus = AnalyticsObject.SubStatus.Accepted,
        subProductType = if (fulfilled > 0)
            listOf(SubType.PartialFulfillment, SubType.OutOfStock) else
            listOf(SubType.OutOfStock),
        substitutionQuantities = listOf(fulfilled),
        subProductIDs = listOf(orderedUpc),
        substitutedProductIds = orderedUpc
    )
}
