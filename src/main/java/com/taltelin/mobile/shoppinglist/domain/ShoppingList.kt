/*
 * Models one shopping list across server JSON, Android parcels and local state. Gson maps the
 * @Expose fields and accepts the alternate keys on input, while Parcelize carries every
 * constructor parameter. Equality and hashing use the same eleven fields, and the counter methods
 * change itemCount in place.
 */
package com.taltelin.mobile.shoppinglist.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.util.time.DateTimeUtil
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can then create an instance and keep these defaults for keys missing from the JSON.
 */
@Parcelize
open class ShoppingList (
    @Expose
    @SerializedName(value = "Id", alternate = ["listId"])
    var shoppingListId: String? = null,
    @Expose
    @SerializedName(value = "Name", alternate = ["name"])
    var name: String = "",
    @Expose
    @SerializedName("SyncTime")
    var lastSync: Date = Date(0),
    var nextSync: Date = DateTimeUtil.buildFutureDate(),
    @Expose
    @SerializedName("DefaultList")
    var defaultList: Boolean = false,
    @Expose
    @SerializedName(value = "ItemCount", alternate = ["itemCount"])
    var itemCount: Int = 0,
    @Expose
    @SerializedName("bannerName")
    var bannerName: String? = null,
    @Expose
    @SerializedName("created")
    var created: ShoppingListTime? = null,
    @Expose
    @SerializedName("modified")
    var modified: ShoppingListTime? = null,
    @Expose
    @SerializedName("versionKey")
    var versionKey: String? = null,
    @Expose
    @SerializedName("modifiedBy")
    var modifiedBy: String? = null,
    @Expose
    @SerializedName("lineItems")
    var shoppingListAllItems: List<ShoppingListAllItems>? = null,
    var rowId: Long = 0,
    var syncInProgress: Boolean = false,
    var activeList: Boolean = false,
    var id: Int = 0
): Parcelable {

    /**
     * Equality skips lastSync, nextSync, rowId, syncInProgress and activeList, so two copies that
     * differ only in sync state or row are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Needs an exact class match, so an instance of a subclass of this open class never equals
        // a plain ShoppingList, which keeps equals symmetric.
        if (javaClass != other?.javaClass)
            return false

        other as ShoppingList

        if (shoppingListId != other.shoppingListId) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (defaultList != other.defaultList) {
            return false
        }
        if (itemCount != other.itemCount) {
            return false
        }
        if (versionKey != other.versionKey) {
            return false
        }
        if (modifiedBy != other.modifiedBy) {
            return false
        }
        if (bannerName != other.bannerName) {
            return false
        }
        if (modified != other.modified) {
            return false
        }
        if (created != other.created) {
            return false
        }
        if (shoppingListAllItems != other.shoppingListAllItems) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return true
    }

    /**
     * Mixes the same fields that equals compares, multiplying by 31 at each step; a null field
     * adds 0, and shoppingListAllItems hashes element by element.
     */
    override fun hashCode(): Int {
        var result = shoppingListId?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + defaultList.hashCode()
        result = 31 * result + itemCount
        result = 31 * result + (versionKey?.hashCode() ?: 0)
        result = 31 * result + (modifiedBy?.hashCode() ?: 0)
        result = 31 * result + (bannerName?.hashCode() ?: 0)
        result = 31 * result + (modified?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (shoppingListAllItems?.hashCode() ?: 0)
        result = 31 * result + id
        return result
    }

    fun increaseItemCount() {
        itemCount++
    }

    fun increaseItemBy(count: Int) {
        itemCount += count
    }

    /**
     * Unlike decreaseItemCount, this has no floor: an itemCount of 2 decreased by 5 becomes -3.
     */
    fun decreaseItemBy(count: Int) {
        itemCount -= count
    }

    fun resetItemCount() {
        itemCount = 0
    }

    /**
     * Stops at zero, so calling this on an empty list leaves itemCount at 0.
     */
    fun decreaseItemCount() {
        if (itemCount > 0) {
            itemCount--
        }
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
