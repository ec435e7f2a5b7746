package com.taltelin.mobile.circular.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.circular.model.ShoppingListWeeklyAdItemState
import com.taltelin.mobile.circular.model.WeeklyAdItemDetailState
import com.taltelin.mobile.circular.vm.interactors.ShoppingListRepositoryInteractor
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.weeklyads.circular.model.ShoppingListWeeklyAdItem
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.repo.WeeklyAdCircularsRepo
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds one weekly ad item for its details page and bottom sheet, with how many of it are on the
 * active shopping list.
 */
class WeeklyAdItemViewModel @Inject constructor(
    private val weeklyAdCircularsRepo: WeeklyAdCircularsRepo,
    private val shoppingListRepositoryInteractor: ShoppingListRepositoryInteractor
) : ViewModel() {

    private val mutableWeeklyAdItemLiveData = MutableLiveData<WeeklyAdItemDetailState>()
    private val mutableShoppingListWeeklyAdItemLiveData = MutableLiveData<ShoppingListWeeklyAdItemState>()

    /** The item of the details page. */
    val weeklyAdItemLiveData: LiveData<WeeklyAdItemDetailState> = mutableWeeklyAdItemLiveData

    /** The item of the bottom sheet. */
    val shoppingListWeeklyAdItemLiveData: LiveData<ShoppingListWeeklyAdItemState> =
        mutableShoppingListWeeklyAdItemLiveData

    /**
     * Shows an item the caller already has; only its shopping list count is looked up. Returns
     * the job doing that lookup.
     */
    fun setWeeklyAdItem(weeklyAdItem: WeeklyAdItem): Job? {
        mutableWeeklyAdItemLiveData.value = WeeklyAdItemDetailState.WeeklyAdItemLoading
        return viewModelScope.launch {
            mutableWeeklyAdItemLiveData.postValue(
                WeeklyAdItemDetailState.WeeklyAdItemFound(withListCount(weeklyAdItem))
            )
        }
    }

    /**
     * Looks up the item [itemId] of the weekly ad [weeklyAdId] (-1: not known) at the modality's
     * store; posts NotFound when the store has no such item or it cannot be loaded.
     */
    fun getWeeklyAdItem(modality: Modality, weeklyAdId: Long, itemId: Long): Job = viewModelScope.launch {
        mutableWeeklyAdItemLiveData.postValue(WeeklyAdItemDetailState.WeeklyAdItemLoading)
        val state = try {
            val item = weeklyAdCircularsRepo.getWeeklyAdItem(modality, weeklyAdId.takeIf { it != -1L }, itemId)
            WeeklyAdItemDetailState.WeeklyAdItemFound(withListCount(item))
        } catch (e: NoSuchElementException) {
            WeeklyAdItemDetailState.WeeklyAdItemNotFound
        } catch (e: ApplicationException) {
            Log.e(TAG, e.message)
            WeeklyAdItemDetailState.WeeklyAdItemNotFound
        }
        mutableWeeklyAdItemLiveData.postValue(state)
    }

    /**
     * Posts the item for the bottom sheet, with its shopping list count when the user is signed
     * in (a signed-out user has no list: the count is 0).
     */
    fun getShoppingListWeeklyAdItem(weeklyAdItem: WeeklyAdItem, isAuthenticated: Boolean): Job =
        viewModelScope.launch {
            mutableShoppingListWeeklyAdItemLiveData.postValue(
                ShoppingListWeeklyAdItemState.ShoppingListWeeklyAdItemLoading
            )
            val item = if (isAuthenticated) {
                withListCount(weeklyAdItem)
            } else {
                ShoppingListWeeklyAdItem(weeklyAdItem, 0)
            }
            mutableShoppingListWeeklyAdItemLiveData.postValue(
                ShoppingListWeeklyAdItemState.ShoppingListWeeklyAdItemFound(item)
            )
        }

    private suspend fun withListCount(weeklyAdItem: WeeklyAdItem): ShoppingListWeeklyAdItem =
        shoppingListRepositoryInteractor.getWeeklyAdItemCounts(listOf(weeklyAdItem)).first()

    companion object {
        private val TAG = WeeklyAdItemViewModel::class.java.simpleName
    }
}
