package com.taltelin.mobile.shoppinglist.extensions

import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem

/**
 * This method is an extension function for the WeeklyAdItem model class to convert a
 * WeeklyAdItem into a ShoppingListWeeklyAdProjection.
 * @return A ShoppingListWeeklyAdProjection object.
 */
fun WeeklyAdItem.getShoppingListProjection(): ShoppingListWeeklyAdProjection =
    ShoppingListWeeklyAdProjection(
        circularItemId = this.circularItemId,
        categoryId = this.categoryId,
        categoryName = this.categoryName,
        description = this.description,
        endDate = this.endDate,
        startDate = this.startDate,
        imageFile = this.imageFile,
        thumbnailFile = this.thumbnailFile,
        title = this.title,
        priceString = this.priceString,
        upcs = this.upcs,
        relevanceScore = this.relevanceScore,
        canBeAddedToList = this.canBeAddedToList,
        divisionNumber = this.divisionNumber,
        storeNumber = this.storeNumber,
        circularId = this.circularId
    )

/**
 * This method is an extension function for the ShoppingListWeeklyAdProjection model class to convert a
 * ShoppingListWeeklyAdProjection into a WeeklyAdItem.
 * @return A WeeklyAdItem object.
 */
fun ShoppingListWeeklyAdProjection.getWeeklyAdItem(): WeeklyAdItem =
    WeeklyAdItem(
        circularItemId = this.circularItemId,
        categoryId = this.categoryId,
        categoryName = this.categoryName,
        description = this.description,
        endDate = this.endDate,
        startDate = this.startDate,
        imageFile = this.imageFile,
        thumbnailFile = this.thumbnailFile,
        title = this.title,
        priceString = this.priceString,
        upcs = this.upcs,
        relevanceScore = this.relevanceScore,
        canBeAddedToList = this.canBeAddedToList,
        divisionNumber = this.divisionNumber,
        storeNumber = this.storeNumber,
        circularId = this.circularId
    )
