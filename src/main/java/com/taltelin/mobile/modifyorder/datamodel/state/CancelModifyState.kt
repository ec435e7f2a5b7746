package com.taltelin.mobile.modifyorder.datamodel.state

/**
 * Steps of cancelling the changes of a modification: asking the customer, the cancel call, and
 * its outcome.
 */
enum class CancelModifyState {
    DIALOG,
    LOADING,
    SUCCESS,
    FAILURE
}
