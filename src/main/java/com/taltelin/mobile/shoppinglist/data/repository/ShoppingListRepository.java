/*
 * Declares how the rest of the app reads and changes lists stored on the device, with no logic of
 * its own. Item reads come back directly, wrapped in Optional for lookups that may find nothing,
 * or later through ItemsForListCallback. ListChangeCallback reports changes to the list record
 * itself. getItemsForList and beginObserving both report through the same item callback type.
 * Lists are addressed by the ShoppingList object, by a Long row id or by a string id, and items by
 * product id, reference id or UPC.
 */
package com.taltelin.mobile.shoppinglist.data.repository;

import androidx.annotation.NonNull;

import com.taltelin.mobile.shoppinglist.domain.ShoppingList;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemType;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort;
import com.taltelin.mobile.util.app.Optional;

import java.util.List;
import java.util.Map;

/**
 * The customer's shopping lists and their items as stored on the device: which list is active,
 * reading, adding, checking and removing items, and observing changes to lists and items.
 * Item queries are scoped to a division and store, because an item's details depend on the store.
 */
public interface ShoppingListRepository {

    /**
     * Told when the items of a list have been read, or could not be.
     */
    interface ItemsForListCallback {
        /**
         * FetchListItemsTask calls this on the main thread with the items not waiting to be
         * deleted, and calls neither method once it has been cancelled.
         */
        void onListItemsRetrieved(@NonNull List<ShoppingListItem> items);

        /**
         * FetchListItemsTask wraps a failure that is not an Exception in a RuntimeException, and
         * reports IllegalArgumentException when started without a list.
         */
        void onListItemsFailure(@NonNull Exception e);
    }

    /**
     * Told when a list itself (not one of its items) has changed.
     */
    interface ListChangeCallback {
        void onListChanged();
    }

    @NonNull
    ShoppingList getActiveList();

    ShoppingList addActiveShoppingList(ShoppingList shoppingList);

    void setActiveList(@NonNull String shoppingListId);

    /**
     * The division and store decide which store's details each returned item carries.
     */
    void getItemsForList(@NonNull ShoppingList shoppingList, @NonNull ItemsForListCallback itemsForListCallback,
            ShoppingListSort sort, String divisionNumber, String storeNumber);

    void getItemsForList(@NonNull ShoppingList shoppingList, @NonNull ItemsForListCallback itemsForListCallback,
            String divisionNumber, String storeNumber);

    void uncheckAllItems(@NonNull ShoppingList shoppingList);

    void checkAllItems(@NonNull ShoppingList shoppingList);

    void deleteItem(@NonNull ShoppingListItem shoppingListItem, @NonNull ShoppingList shoppingList);

    void deleteAllCheckedItems(@NonNull ShoppingList shoppingList, int count);

    /**
     * Starts reporting changes of the list and its items until {@link #stopObserving()}.
     */
    void beginObserving(String divisionNumber, String storeNumber, @NonNull ShoppingList shoppingList,
            @NonNull ItemsForListCallback itemsForListCallback, @NonNull ListChangeCallback listChangeCallback);

    void updateItem(@NonNull ShoppingListItem shoppingListItem);

    void updateName(@NonNull String shoppingListId, @NonNull String name);

    /**
     * Takes the local row id, the same Long that FetchListItemsTask filters items by as their
     * listId.
     */
    Optional<ShoppingList> findById(@NonNull Long id);

    /**
     * Takes the string id, the form ShoppingListApi puts in its request paths, rather than the
     * local row id used by findById.
     */
    Optional<ShoppingList> findByShoppingListId(String gatewayId);

    Optional<ShoppingListItem> addItemToListAndReturnItem(ShoppingList shoppingList,
            @NonNull ShoppingListItem shoppingListItem, String division, String storeNumber);

    Long addItemToList(ShoppingList shoppingList, @NonNull ShoppingListItem shoppingListItem);

    void insertOrUpdateItems(ShoppingList shoppingList, List<ShoppingListItem> incomingItems, String divNumber,
            String storeNumber);

    Integer addItemsToList(ShoppingList shoppingList,
            @NonNull Map<ShoppingListItemType, List<ShoppingListItem>> shoppingListItems);

    int getItemPositionInList(ShoppingListItem item, ShoppingList shoppingList, String division, String storeNumber);

    void updateListAndNotifyItemObserver(ShoppingList shoppingList);

    void stopObserving();

    List<ShoppingListItem> fetchAllItemsInList(ShoppingList shoppingList, String division, String storeNumber,
            String orderBy);

    List<ShoppingListItem> fetchAllItemsInActiveList(String division, String storeNumber);

    Optional<ShoppingListItem> findItemInActiveListBy(String productId, Long id, String division, String storeNumber);

    Optional<ShoppingListItem> findItemInListBy(ShoppingList shoppingList, String productId, Long id, String division,
            String storeNumber);

    /**
     * A reference id is the UPC of a ProductShoppingListItem (empty when it has none) and the name
     * of a FreeformShoppingListItem, so this lookup can match either kind.
     */
    Optional<ShoppingListItem> findItemInListByReferenceId(ShoppingList shoppingList, String itemReferenceId, Long id,
            String division, String storeNumber);

    /**
     * Matches by UPC, which a FreeformShoppingListItem never has because its upc is always null.
     */
    Optional<ShoppingListItem> findItemInListBy(ShoppingList shoppingList, String upc, String division,
            String storeNumber);

    void updateActiveList();

    List<ShoppingList> getAllShoppingLists();

    void update(@NonNull ShoppingList shoppingList);

    void updateDefaultList(@NonNull ShoppingList shoppingList);

    ShoppingList addShoppingList(@NonNull ShoppingList list);

    void removeList(@NonNull ShoppingList list);

    void removeList(@NonNull ShoppingList list, Boolean deferred);

    void deleteAllItemsInActiveList();

    void deleteAllItems(@NonNull ShoppingList list);

    Long createShoppingListItem(ShoppingListItem shoppingListItem);

    void removeAllLists();

    void notifyItemObservers();

    @NonNull
    List<ShoppingListItem> fetchItemsToSync(ShoppingList shoppingList, String division, String storeNumber);

    void overwriteList(@NonNull ShoppingList shoppingList, @NonNull List<ShoppingListItem> shoppingListItems);

    List<ShoppingListItem> getCheckedItems(ShoppingList shoppingList, String division, String storeNumber);

    int getActiveListItemCount();
}
