/*
 * Stores shopping lists and their items in local SQL through two DAOs. Each item carries a sync
 * action (ADD, UPDATE or DELETE), and each list row keeps an item count that is adjusted whenever
 * items change. Callers reach the current list through getActiveList, which falls back to the
 * first list or a newly created default. Item reads go through one FetchListItemsTask at a time,
 * guarded by a lock. beginObserving wires content observers so that item changes re-run that fetch
 * and list changes call back on the main thread, and most writes end with notifyChange on the list
 * or item DAO so those observers react.
 */
package com.taltelin.mobile.shoppinglist.data.repository;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.shoppinglist.action.CouponAction;
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListItemSQLSchema;
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListSQLSchema;
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListDAO;
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO;
import com.taltelin.mobile.shoppinglist.data.remote.FetchListItemsTask;
import com.taltelin.mobile.shoppinglist.domain.ShoppingList;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemType;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort;
import com.taltelin.mobile.shoppinglist.util.ShoppingListUtil;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.util.StringUtil;
import com.taltelin.mobile.util.app.Optional;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * An implementation of the Shopping List Repository class
 */
public class ShoppingListRepositoryImpl implements ShoppingListRepository {

    private final Context context;
    private final TaltelinContext taltelinContext;
    /**
     * Guards fetchItemsTask, so concurrent getItemsForList calls cancel and replace the task one
     * at a time.
     */
    private final Object fetchItemsLock = new Object();
    private ShoppingListDAO shoppingListDAO;
    private FetchListItemsTask fetchItemsTask;
    /**
     * The observer fields are null until beginObserving sets them and are reset to null by
     * stopObserving; a non-null itemsObserver is what marks the repository as already observing.
     */
    private ContentObserver itemsObserver;
    private ContentObserver listObserver;
    private ContentObserver aisleLocationObserver;
    private ShoppingListItemDAO shoppingListItemDAO;
    private CouponAction couponAction;

    @Inject
    public ShoppingListRepositoryImpl(@NonNull TaltelinContext taltelinContext, ShoppingListDAO shoppingListDAO,
            ShoppingListItemDAO shoppingListItemDAO, CouponAction couponAction) {
        this.taltelinContext = taltelinContext;
        // The application context supplies the content resolver used to register and unregister
        // the observers.
        this.context = taltelinContext.getApplicationContext();
        this.shoppingListDAO = shoppingListDAO;
        this.shoppingListItemDAO = shoppingListItemDAO;
        this.couponAction = couponAction;
    }

    @Override
    @NonNull
    public ShoppingList getActiveList() {
        // Fallback order is the list flagged active, then whatever findFirst returns (which is not
        // marked active here), then a new list created as both default and active, so the result
        // is never null.
        ShoppingList shoppingList = findActiveList();
        if (shoppingList != null) {
            return shoppingList;
        } else {
            ShoppingList first = findFirst();
            if(first != null){
                return first;
            }
        }
        return createActiveAndDefault();
    }

    @NonNull
    private ShoppingList createActiveAndDefault() {
        ShoppingList shoppingList = new ShoppingList();
        shoppingList.setDefaultList(true);
        shoppingList.setActiveList(true);
        // Returns the instance the DAO hands back from create, not the local object.
        return shoppingListDAO.create(shoppingList);
    }
    
    private ShoppingList findActiveList() {
        // Only the third criteria argument is set; updateActiveList relies on this returning null
        // when no list matches.
        return shoppingListDAO.findOne(
                new ShoppingListDAO.FilterCriteria(null, null, true, null, false));
    }

    private ShoppingList findFirst(){
        // With the EMPTY criteria this returns whichever row the DAO yields first, or null when no
        // lists exist.
        return shoppingListDAO.findOne(ShoppingListDAO.FilterCriteria.Companion.getEMPTY());
    }

    @Override
    public ShoppingList addActiveShoppingList(ShoppingList shoppingList) {
        //There is only ever one active list. So set the existing active list to false
        clearActiveList();
        // Clearing has to come before create; clearing afterwards would also reset the new list's
        // flag.
        shoppingList.setActiveList(true);
        ShoppingList createdList = shoppingListDAO.create(shoppingList);
        shoppingListDAO.notifyChange();
        return createdList;
    }

    private void clearActiveList(){
        // Sets the active column to 0 on every list row and sends no notification.
        Map<String, Integer> values = new HashMap<>();
        values.put(ShoppingListSQLSchema.Companion.getSHOPPING_LIST_ACTIVE_LIST(), 0);
        shoppingListDAO.updateAll(values);
    }
    
    @Override
    public void setActiveList(@NonNull String shoppingListId) {
        // Looks the list up by its string id in the second criteria slot, the same lookup
        // findByShoppingListId uses.
        ShoppingList shoppingList = shoppingListDAO.findOne(
                new ShoppingListDAO.FilterCriteria(null, shoppingListId, null, null, false));
        // An unknown id returns here, leaving the current active list untouched instead of
        // clearing it.
        if (shoppingList == null) {
            return;
        }
        clearActiveList();
        shoppingList.setActiveList(true);
        // No notifyChange follows, so list observers are not triggered by this method.
        shoppingListDAO.update(shoppingList);
    }

    @Override
    public void getItemsForList(@NonNull ShoppingList shoppingList,
            @NonNull ItemsForListCallback itemsForListCallback, ShoppingListSort sort,
            String divisionNumber, String storeNumber) {
        // The previous task gets cancel(true) before a new one replaces it, so a quick second
        // request supersedes the first.
        synchronized (fetchItemsLock) {

            if (fetchItemsTask != null) {
                fetchItemsTask.cancel(true);
            }

            fetchItemsTask = new FetchListItemsTask(itemsForListCallback, sort, divisionNumber,
                    storeNumber, shoppingListItemDAO);
            fetchItemsTask.execute(shoppingList);
        }
    }

    @Override
    public void getItemsForList(@NonNull ShoppingList shoppingList,
            @NonNull ItemsForListCallback itemsForListCallback, String divisionNumber,
            String storeNumber) {
        // The sort comes from saved preferences and feature toggles, with false passed as the
        // third argument to getSelectedSort.
        getItemsForList(shoppingList, itemsForListCallback,
                ShoppingListSort.getSelectedSort(taltelinContext.getPreferencesManager(),
                        getToggles(), false), divisionNumber, storeNumber);
    }

    @Override
    public void uncheckAllItems(@NonNull ShoppingList shoppingList) {
        // Synced and unsynced items are updated separately because only the synced ones also get
        // syncAction UPDATE; a single notification follows both updates.
        updateCheckedStatusForAllSyncedItems(shoppingList, 0);
        updateCheckedStatusForAllUnSyncedItems(shoppingList, 0);
        notifyItemObservers();
    }

    @Override
    public void checkAllItems(@NonNull ShoppingList shoppingList) {
        updateCheckedStatusForAllSyncedItems(shoppingList, 1);
        updateCheckedStatusForAllUnSyncedItems(shoppingList,1);
        notifyItemObservers();
    }

    /**
     * Writes only checkedStatus (0 or 1) on the matched rows and leaves their sync action
     * unchanged.
     */
    private void updateCheckedStatusForAllUnSyncedItems(ShoppingList shoppingList, int status) {
        ShoppingListItemDAO.FilterCriteria filterCriteria =
                new ShoppingListItemDAO.FilterCriteria(shoppingList.getRowId(), null, null, null, null, false,
                        false, null, null);

        Map<String, Integer> uncheckValues = new HashMap<String, Integer>() {{
            put("checkedStatus", status);
        }};

        shoppingListItemDAO.updateAll(uncheckValues, filterCriteria);
    }

    /**
     * Besides checkedStatus, sets syncAction to UPDATE on every matched row, overwriting whatever
     * action it had.
     */
    private void updateCheckedStatusForAllSyncedItems(ShoppingList shoppingList, int status) {
        Map<String, Integer> uncheckValues = new HashMap<String, Integer>() {{
            put("checkedStatus", status);
            put("syncAction", ShoppingListItemSyncAction.UPDATE.getValue());
        }};
        ShoppingListItemDAO.FilterCriteria filterCriteria =
                new ShoppingListItemDAO.FilterCriteria(shoppingList.getRowId(), null, null, null, null, true,
                        null, null, null);

        shoppingListItemDAO.updateAll(uncheckValues, filterCriteria);
    }

    @Override
    public void deleteItem(@NonNull ShoppingListItem shoppingListItem,
            @NonNull ShoppingList shoppingList) {

        // An item with no listItemId is deleted outright; any other item keeps its row and gets
        // syncAction DELETE.
        if (StringUtil.isNullOrBlank(shoppingListItem.getListItemId())) {
            shoppingListItemDAO.delete(shoppingListItem);
        }
        else {
            shoppingListItem.setSyncAction(ShoppingListItemSyncAction.DELETE);
            shoppingListItemDAO.update(shoppingListItem);
        }
        // Item observers are notified first; then the list's count drops by one, the list row is
        // saved and list observers are notified.
        shoppingListItemDAO.notifyChange();
        shoppingList.decreaseItemCount();
        updateListAndNotify(shoppingList);
    }

    @Override
    public void deleteAllCheckedItems(@NonNull ShoppingList shoppingList, int count) {
        // Matched checked rows are flagged DELETE first, then matched checked rows are removed.
        // The count comes from the caller and is passed to decreaseItemBy without being recomputed
        // from the rows.
        updateCheckedItemsSyncActionToDelete(shoppingList);
        deleteUnsyncedCheckedItems(shoppingList);
        shoppingList.decreaseItemBy(count);
        updateListAndNotify(shoppingList);
        notifyItemObservers();
    }

    /**
     * Persists the list row and notifies list observers, not item observers.
     */
    private void updateListAndNotify(@NonNull ShoppingList shoppingList) {
        shoppingListDAO.update(shoppingList);
        shoppingListDAO.notifyChange();
    }

    /**
     * Uses the DAO's updateDefaultList instead of update, then notifies list observers.
     */
    private void updateDefaultListAndNotify(@NonNull ShoppingList shoppingList) {
        shoppingListDAO.updateDefaultList(shoppingList);
        shoppingListDAO.notifyChange();
    }

    private void deleteUnsyncedCheckedItems(@NonNull ShoppingList shoppingList) {
        ShoppingListItemDAO.FilterCriteria filterCriteria =
                new ShoppingListItemDAO.FilterCriteria(shoppingList.getRowId(), null, null, null,
                        null, null, null, false, true);
        // Removes the matched rows outright, unlike updateCheckedItemsSyncActionToDelete, which
        // only flags them.
        shoppingListItemDAO.deleteAll(filterCriteria);
    }

    private void updateCheckedItemsSyncActionToDelete(@NonNull ShoppingList shoppingList) {
        // Only syncAction changes, to DELETE; the matched rows stay in the table.
        Map<String, Integer> uncheckValues = new HashMap<String, Integer>() {{
            put("syncAction", ShoppingListItemSyncAction.DELETE.getValue());
        }};
        ShoppingListItemDAO.FilterCriteria filterCriteria =
                new ShoppingListItemDAO.FilterCriteria(shoppingList.getRowId(), null, null, null, null,
                        null, null, true, true);

        shoppingListItemDAO.updateAll(uncheckValues, filterCriteria);
    }

    @Override
    public void beginObserving(String divisionNumber, String storeNumber,
            @NonNull ShoppingList shoppingList,
            @NonNull ItemsForListCallback itemsForListCallback,
            @NonNull ListChangeCallback listChangeCallback) {

        // When already observing, a second call returns with no effect, even for a different list,
        // until stopObserving clears the fields.
        if (itemsObserver != null) {
            return;
        }

        // Each observer is built with a null Handler, so onChange runs on whatever thread delivers
        // it; this one re-runs the fetch with the arguments captured here.
        itemsObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                ShoppingListRepositoryImpl.this.getItemsForList(shoppingList, itemsForListCallback,
                        divisionNumber, storeNumber);
            }
        };

        listObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                // List changes are posted to the main looper before listChangeCallback is called.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listChangeCallback.onListChanged();
                    }
                });
            }
        };

        // Overrides the one-argument onChange, unlike the other two observers.
        aisleLocationObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                ShoppingListRepositoryImpl.this
                        .getItemsForList(shoppingList, itemsForListCallback, divisionNumber,
                                storeNumber);
            }
        };

        // Passing true means notifications on URIs below the items URI also trigger itemsObserver.
        context.getContentResolver().registerContentObserver(
                ShoppingListItemSQLSchema.Companion.buildShoppingListItemsUriForChange(), true,
                itemsObserver);

        // The same itemsObserver is also handed to couponAction.subscribe along with the resolver.
        couponAction.subscribe(context.getContentResolver(), itemsObserver);

        // Passing false means only notifications on the lists URI itself reach listObserver.
        context.getContentResolver().registerContentObserver(
                ShoppingListSQLSchema.Companion.buildUriForShoppingLists(),
                false, listObserver);
    }

    @Override
    public void updateItem(@NonNull ShoppingListItem shoppingListItem) {
        // Items with a listItemId get UPDATE; items without one keep their current action, so an
        // item marked ADD stays ADD.
        if (!StringUtil.isNullOrBlank(shoppingListItem.getListItemId())) {
            //a sync'd item should be marked for update
            shoppingListItem.setSyncAction(ShoppingListItemSyncAction.UPDATE);
        }
        shoppingListItemDAO.update(shoppingListItem);
        shoppingListItemDAO.notifyChange();
    }

    @Override
    public void updateName(@NonNull String shoppingListId, @NonNull String name) {
        // The list is found by its string id, then its name is saved and list observers are
        // notified.
        ShoppingList shoppingList = shoppingListDAO.findOne(
                new ShoppingListDAO.FilterCriteria(null, shoppingListId, null, null, false));
        shoppingList.setName(name);
        updateListAndNotify(shoppingList);
    }

    @Override public Optional<ShoppingList> findById(@NotNull Long id) {
        // Looks up by local row id in the first criteria slot and returns an empty Optional when
        // no row matches.
        return Optional.ofNullable(shoppingListDAO.findOne(
            new ShoppingListDAO.FilterCriteria(id, null, null, null, false)));
    }

    @Override public Optional<ShoppingList> findByShoppingListId(String gatewayId) {
        return Optional.ofNullable(shoppingListDAO.findOne(
            new ShoppingListDAO.FilterCriteria(null, gatewayId, null, null, false)));
    }

    @Override
    public Optional<ShoppingListItem> addItemToListAndReturnItem(ShoppingList shoppingList,
            @NotNull ShoppingListItem shoppingListItem, String division, String storeNumber) {
        // The new row is read back by its local id, so the returned item is what the DAO yields
        // for the given division and store; the Optional is empty if that lookup finds nothing.
        Long localId = addItemToList(shoppingList, shoppingListItem);
        ShoppingListItem destination =
                shoppingListItemDAO.findOne(division, storeNumber, new ShoppingListItemDAO.FilterCriteria(null, null, null, localId, null,
                        null, null, null, null));
        return Optional.ofNullable(destination);
    }

    @Override
    public Long addItemToList(ShoppingList shoppingList, @NotNull ShoppingListItem shoppingListItem) {
        // The item is tied to the list's row id and always marked ADD, whatever sync action it had
        // before.
        shoppingListItem.setListId(shoppingList.getRowId());
        shoppingListItem.setSyncAction(ShoppingListItemSyncAction.ADD);
        Long localId = createShoppingListItem(shoppingListItem);
        shoppingList.increaseItemCount();
        // Saves the new count but notifies the items URI, so an active itemsObserver re-fetches.
        updateListAndNotifyItemObserver(shoppingList);
        return localId;
    }

    @Override public void insertOrUpdateItems(ShoppingList shoppingList, List<ShoppingListItem> incomingItems, String divNumber, String storeNumber) {
        // Local items come from fetchItemsToSync, which is empty when division or store is null.
        // ShoppingListUtil picks the items to update, and the remaining incoming items, grouped by
        // type, are bulk-inserted.
        List<ShoppingListItem> localItems = fetchItemsToSync(shoppingList, divNumber, storeNumber);
        List<ShoppingListItem> itemsToBeUpdated = ShoppingListUtil.itemsToBeUpdated(localItems, incomingItems);
        Map<ShoppingListItemType, List<ShoppingListItem>> itemsToSave = ShoppingListUtil.removeItemsAndGroupByType(incomingItems, itemsToBeUpdated);
        for (ShoppingListItem shoppingListItem : itemsToBeUpdated) {
            updateItem(shoppingListItem);
        }
        addItemsToList(shoppingList, itemsToSave);
    }

    @Override
    public Integer addItemsToList(ShoppingList shoppingList, @NotNull Map<ShoppingListItemType, List<ShoppingListItem>> shoppingListItems) {
        // The count grows by the number the DAO reports as created, not by the size of the input.
        int addedItems = shoppingListItemDAO.createManyProductItems(shoppingListItems);
        shoppingList.increaseItemBy(addedItems);
        updateListAndNotifyItemObserver(shoppingList);
        return addedItems;
    }

    @Override
    public int getItemPositionInList(ShoppingListItem item, ShoppingList shoppingList, String division, String storeNumber) {
        // Counts items before the first one whose id equals the item's id, using the fetch with an
        // empty orderBy. For ids 5, 9 and 12, item 9 gives 1; if no id matches, the result is the
        // item count, here 3.
        List<ShoppingListItem> shoppingListItems =
                fetchAllItemsInList(shoppingList, division, storeNumber, "");
        int count = 0;
        for (ShoppingListItem shoppingListItem : shoppingListItems) {
            if (shoppingListItem.getId() == item.getId()) {
                break;
            }
            ++count;
        }
        return count;
    }

    @Override
    public void updateListAndNotifyItemObserver(ShoppingList shoppingList) {
        // Saves the list row, then notifies on the items URI rather than the lists URI.
        shoppingListDAO.update(shoppingList);
        shoppingListItemDAO.notifyChange();
    }

    @Override
    public void stopObserving() {
        // itemsObserver is released through couponAction.unsubscribe; the other two observers are
        // unregistered from the resolver.
        if (itemsObserver != null) {
            couponAction.unsubscribe(context.getContentResolver(), itemsObserver);
        }
        if (listObserver != null) {
            context.getContentResolver().unregisterContentObserver(listObserver);
        }
        if (aisleLocationObserver != null) {
            context.getContentResolver().unregisterContentObserver(aisleLocationObserver);
        }
        // Clearing the fields lets a later beginObserving register again.
        itemsObserver = null;
        listObserver = null;
        aisleLocationObserver = null;
    }

    @Override
    public List<ShoppingListItem> fetchAllItemsInList(ShoppingList shoppingList, String division, String storeNumber, String orderBy) {
        // A null list leaves listId null in the criteria.
        Long listId = null;
        if (shoppingList != null) {
            listId = shoppingList.getRowId();
        }
        List<ShoppingListItem> cursorItems =  shoppingListItemDAO.findBy(division, storeNumber,
                new ShoppingListItemDAO.FilterCriteria(listId, null, null, null, null, null, false,
                        null, null), orderBy);
        return cursorItems;
    }

    @Override public List<ShoppingListItem> fetchAllItemsInActiveList(String division, String storeNumber) {
        // getActiveList runs before the null check, so it may create a default list even when the
        // result is then empty.
        ShoppingList shoppingList = getActiveList();
        if(division == null || storeNumber == null){
            return Collections.emptyList();
        }
        return fetchAllItemsInList(shoppingList, division, storeNumber, "");
    }

    @Override public Optional<ShoppingListItem> findItemInActiveListBy(String productId,
            Long id, String division, String storeNumber) {
        ShoppingList activeList = getActiveList();
        return findItemInListBy(activeList, productId, id, division, storeNumber);
    }

    @Override
    public Optional<ShoppingListItem> findItemInListBy(ShoppingList shoppingList, String productId,
            Long id, String division, String storeNumber) {
        // Matches within the list by product id and local id; a null division or store gives an
        // empty result without querying.
        ShoppingListItemDAO.FilterCriteria filterCriteria =
                new ShoppingListItemDAO.FilterCriteria(shoppingList.getRowId(), productId, id, null, null,
                        null, false, null, null);
        return  findItemInListBy(filterCriteria, division, storeNumber);
    }

    @Override
    public Optional<ShoppingListItem> findItemInListByReferenceId(ShoppingList shoppingList,
            String itemReferenceId, Long id, String division, String storeNumber) {
        ShoppingListItemDAO.FilterCriteria filterCriteria =
                new ShoppingListItemDAO.FilterCriteria(shoppingList.getRowId(), null, id, null, null,
                        null, false, null, null);
        // The reference id has no constructor slot, so it is set on the criteria after
        // construction.
        filterCriteria.setItemReferenceId(itemReferenceId);
        return  findItemInListBy(filterCriteria, division, storeNumber);
    }

   @Override
    public Optional<ShoppingListItem> findItemInListBy(ShoppingList shoppingList, String upc, String division, String storeNumber) {
        ShoppingListItemDAO.FilterCriteria filterCriteria =
                new ShoppingListItemDAO.FilterCriteria(shoppingList.getRowId(), null, null, null,upc, null,
                        false, null, null);
        return  findItemInListBy(filterCriteria, division, storeNumber);
    }

    @Override public void updateActiveList() {
        // Does nothing when a list is already active. Otherwise the default list is made active;
        // if there is no default, the first list becomes active and default, or a new one is
        // created. No notification is sent.
        ShoppingList defaultShoppingList = findActiveList();
        if(defaultShoppingList != null) return;
        defaultShoppingList = getDefaultList();
        if(defaultShoppingList == null){
           setFirstListAsActiveAndDefault();
        }else{
            defaultShoppingList.setActiveList(true);
            shoppingListDAO.update(defaultShoppingList);
        }
    }

    private ShoppingList getDefaultList() {
        // Only the fourth criteria argument is set to true.
        return shoppingListDAO.findOne(new ShoppingListDAO.FilterCriteria(null, null, null, true,
                false));
    }

    @Override public List<ShoppingList> getAllShoppingLists() {
        return shoppingListDAO.findBy(
                ShoppingListDAO.FilterCriteria.Companion.getEMPTY());
    }

    @Override public void update(@NotNull ShoppingList shoppingList) {
        updateListAndNotify(shoppingList);
    }

    @Override public void updateDefaultList(@NotNull ShoppingList shoppingList) {
        updateDefaultListAndNotify(shoppingList);
    }

    @Override public ShoppingList addShoppingList(@NotNull final ShoppingList list) {
        // Creates the list without touching other lists' active flags, unlike
        // addActiveShoppingList.
        ShoppingList createdList = shoppingListDAO.create(list);
        shoppingListDAO.notifyChange();
        return createdList;
    }

    @Override public void removeList(@NotNull final ShoppingList list) {
        shoppingListDAO.delete(list);
        // The deleted object still holds its flags, so a replacement active list is chosen before
        // observers are notified.
        if(list.getActiveList()){
            updateActiveList();
        }
        shoppingListDAO.notifyChange();
    }

    @Override public void removeList(@NotNull final ShoppingList list, Boolean deferred) {
        // Same flow as the one-argument removeList, with deferred passed through to the DAO
        // delete.
        shoppingListDAO.delete(list, deferred);
        if(list.getActiveList()){
            updateActiveList();
        }
        shoppingListDAO.notifyChange();
    }

    @Override public void deleteAllItemsInActiveList() {
        // getActiveList may create a default list first.
        deleteAllItems(getActiveList());
    }

    @Override public void deleteAllItems(
            @NotNull ShoppingList list) {
        // Removes the rows this filter matches, resets the list's count and saves it, then flags
        // every remaining row of the list with syncAction DELETE.
        ShoppingListItemDAO.FilterCriteria filterCriteria = new ShoppingListItemDAO.FilterCriteria(list.getRowId(), null, null, null, null, null, null,
                false, null);
        shoppingListItemDAO.deleteAll(filterCriteria);
        Map<String, Integer> values = new HashMap<>();
        values.put("syncAction", ShoppingListItemSyncAction.DELETE.getValue());
        list.resetItemCount();
        updateListAndNotify(list);
        shoppingListItemDAO.updateAll(values, new ShoppingListItemDAO.FilterCriteria(list.getRowId(), null, null,
                null, null, null, null, null, null));
        shoppingListItemDAO.notifyChange();
    }

    @Override
    public Long createShoppingListItem(
            ShoppingListItem shoppingListItem) {
        // Returns the local id the DAO assigns to the new row.
        return shoppingListItemDAO.create(shoppingListItem);
    }

    @Override public void removeAllLists() {
        // No notification is sent.
        shoppingListDAO.deleteAll();
    }

    /**
     * Creates the items one by one as given; nothing here sets their list id or sync action, and
     * no observers are notified.
     */
    public void saveItems(@NotNull List<ShoppingListItem> shoppingListItems) {
        for (ShoppingListItem shoppingListItem : shoppingListItems) {
            createShoppingListItem(shoppingListItem);
        }
    }

    @Override public void notifyItemObservers() {
        shoppingListItemDAO.notifyChange();
    }

    @Override
    @NotNull
    public List<ShoppingListItem> fetchItemsToSync(ShoppingList shoppingList, String division, String storeNumber) {
        // A null division or store yields an empty list without querying.
        if(division == null || storeNumber == null) return Collections.emptyList();
        return shoppingListItemDAO.findBy(division, storeNumber, new ShoppingListItemDAO.FilterCriteria(shoppingList.getRowId(), null, null, null, null,
                false, null, null, null), "");
    }

    @Override
    public void overwriteList(@NotNull ShoppingList shoppingList,
                              @NotNull List<ShoppingListItem> shoppingListItems) {
        // Deletes every item row of the list, then inserts the given items unchanged, so they need
        // their list id set beforehand.
        shoppingListItemDAO.deleteAllItems(shoppingList.getRowId());
        saveItems(shoppingListItems);
        shoppingListItemDAO.notifyChange();
    }

    @Override
    public List<ShoppingListItem> getCheckedItems(ShoppingList shoppingList, String division,
            String storeNumber) {
        ShoppingListItemDAO.FilterCriteria filterCriteria =
                new ShoppingListItemDAO.FilterCriteria(shoppingList.getRowId(), null, null, null, null,
                        null, false, null, true);
        // The criteria built above go unused when this returns early.
        if (division == null || storeNumber == null) {
            return Collections.emptyList();
        }
        return shoppingListItemDAO.findBy(division, storeNumber, filterCriteria, "");
    }

    @Override public int getActiveListItemCount() {
        int count = 0;
        // Sums quantities instead of counting rows, using empty division, store and order;
        // quantities 2 and 3 give 5.
        List<ShoppingListItem> allItemsInList = fetchAllItemsInList(getActiveList(), "", "", "");
        for(ShoppingListItem item: allItemsInList){
            count += item.getQuantity();
        }
        return count;
    }

    /**
     * Reached only from updateActiveList, when no list is active and none is default.
     */
    private void setFirstListAsActiveAndDefault() {
        ShoppingList defaultShoppingList;
        defaultShoppingList = findFirst();
        if(defaultShoppingList != null){
            defaultShoppingList.setActiveList(true);
            defaultShoppingList.setDefaultList(true);
            shoppingListDAO.update(defaultShoppingList);
        }else{
            defaultShoppingList = new ShoppingList();
            defaultShoppingList.setDefaultList(true);
            defaultShoppingList.setActiveList(true);
            shoppingListDAO.create(defaultShoppingList);
        }
    }

    private Optional<ShoppingListItem> findItemInListBy(ShoppingListItemDAO.FilterCriteria filterCriteria, String division, String storeNumber) {
        ShoppingListItem shoppingListItem = null;
        // Both division and store are required; otherwise the DAO is not queried and the Optional
        // is empty.
        if(division != null && storeNumber != null) {
            shoppingListItem =
                    shoppingListItemDAO.findOne(division, storeNumber, filterCriteria);
        }
        return Optional.ofNullable(shoppingListItem);
    }

    private Toggles getToggles() {
        // Builds a new Toggles from the configuration component on every call.
        return new Toggles(taltelinContext.getComponent(ConfigurationComponent.class));
    }
}
