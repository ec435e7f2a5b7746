package com.taltelin.mobile.shoppinglist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.util.LiveDataBuilder
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Backs the dialog that names the customer's first shopping list: enables its Okay button while
 * the typed name is valid, and creates the list under that name.
 */
class CreateNewShoppingListViewModel @Inject constructor(
    private val shoppingListInteractor: ShoppingListInteractor
) : ViewModel() {

    private val mutableNameValidity = MutableLiveData<Boolean>()

    /**
     * Valid names get colorPrimary and an enabled button; invalid ones get inkSubdued and a
     * disabled button.
     */
    val buttonState: LiveData<ShoppingListViewModel.ButtonState> =
        Transformations.switchMap(mutableNameValidity) {
            LiveDataBuilder.create(
                ShoppingListViewModel.ButtonState(if (it) R.attr.colorPrimary else R.attr.inkSubdued, it)
            )
        }

    /**
     * [LOADING_STARTED] when the list is being created, [LOADING_FINISHED] once that is done. A
     * one-off event, so a dialog shown again later does not see an earlier creation finish.
     */
    val liveDataLoadingStatus = SingleLiveEvent<Int>()

    fun setNameValidity(isValid: Boolean) {
        // Writing only on change keeps switchMap from emitting a new ButtonState for the same
        // validity.
        if (mutableNameValidity.value != isValid) {
            mutableNameValidity.value = isValid
        }
    }

    /**
     * Creates the customer's first list with the typed name (trimmed) through the list service,
     * storing it as the default list.
     */
    fun createDefaultListCall(listName: CharSequence): Job = viewModelScope.launch {
        liveDataLoadingStatus.value = LOADING_STARTED
        withContext(Dispatchers.IO) {
            shoppingListInteractor.createDefaultShoppingList(listName.toString().trim()) {
                liveDataLoadingStatus.postValue(LOADING_FINISHED)
            }
        }
    }

    companion object {
        const val LOADING_STARTED = 0
        const val LOADING_FINISHED = 1
    }
}
