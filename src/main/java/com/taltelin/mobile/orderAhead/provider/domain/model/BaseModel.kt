package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * Base of every order-ahead domain model: the state of the load that produced it. Subclasses keep
 * a no-argument constructor, which the use cases need to build loading and error models.
 */
open class BaseModel(
    var status: Status = Status.SUCCESS,
    var errorType: ErrorType? = null
) {

    enum class Status {
        SUCCESS,
        LOADING,
        ERROR
    }

    /**
     * Why a load failed: no connection, an error answer of the service, or anything else.
     */
    enum class ErrorType {
        NETWORK,
        SERVER,
        UNKNOWN
    }
}
