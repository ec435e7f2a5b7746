/*
 * Runs a data request on the IO dispatcher and exposes the results as LiveData of a BaseModel
 * subtype. Subclasses choose, through shouldFetch, between createCall and loadFromDb. Any
 * exception is logged and then converted by dataMapper into a model of the same class.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.util.log.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseUseCase<ModelType : BaseModel, in T>(val dataMapper: OrderAheadDataMapper) {
    companion object {
        private val LOG_TAG = BaseUseCase::class.java.simpleName
    }

    fun execute(params: T): LiveData<ModelType> {
        return liveData {
            withContext(Dispatchers.IO) {
                try {
                    // On the fetch path, observers first get a LOADING placeholder and then the
                    // fetched model. The database path emits only once.
                    if (shouldFetch()) {
                        val clazz = getModelClass()
                        emit(getLoadingObject(clazz))
                        val model = createCall(params)
                        emit(model)
                    } else {
                        emit(loadFromDb(params))
                    }

                } catch (e: Exception) {
                    Log.e(LOG_TAG, e.toString())
                    // getModelClass is called again here, and a failure inside this catch block is
                    // not caught.
                    emit(dataMapper.convert(e, getModelClass()))
                }
            }
        }
    }

    abstract fun shouldFetch(): Boolean

    private fun getLoadingObject(clazz: Class<ModelType>): ModelType {
        // This uses reflection, so ModelType needs an accessible no-argument constructor.
        // Otherwise it throws into the catch block.
        val model = clazz.newInstance()
        model.status = BaseModel.Status.LOADING
        return model
    }

    protected abstract suspend fun createCall(params: T): ModelType

    protected abstract suspend fun loadFromDb(params: T): ModelType

    protected abstract suspend fun getModelClass(): Class<ModelType>

}
