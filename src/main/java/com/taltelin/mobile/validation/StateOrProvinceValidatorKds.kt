package com.taltelin.mobile.validation

import android.view.View
import android.widget.AdapterView
import com.taltelin.design.components.input.KdsSpinner

class StateOrProvinceValidatorKds(
    val stateSpinner: KdsSpinner,
    val validatorCallback: ValidatorCallback?,
    val stateOrProvinceSelectedCallback: StateOrProvinceSelectedCallback? = null
) : Validator {

    //  How many State or Province selections have been made?
    var countSelectionsMade = 0

    init {
        setupListeners()
    }

    private fun setupListeners() {
        // The first selection event is never treated as a user change.
        stateSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                //  The first selection is skipped
                if (countSelectionsMade > 0) {
                    stateOrProvinceSelectedCallback?.selectedStateOrProvince()

                    validatorCallback?.validateAllFields()
                }

                // Counts every call, including the skipped first one.
                countSelectionsMade++
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                //  no operation
            }
        })
    }

    /**
     * @return true if a State or Province has been selected, otherwise return false.
     */
    override fun isValid(): Boolean {
        // Position 0 counts as nothing selected, so the first item acts as a placeholder.
        return stateSpinner.selectedItemPosition > 0
    }

    /**
     * StateOrProvinceSelectedCallback provides a means to notify the form after the State or Province Spinner
     * option has been selected/changed.
     */
    interface StateOrProvinceSelectedCallback {
        fun selectedStateOrProvince()
    }
}
