package com.taltelin.mobile.coupon.common.view

import com.taltelin.mobile.digitalcoupons.domain.Program

/**
 * A view listing all special savings programs of a coupon.
 */
interface ViewWithPrograms {
    var programs: List<Program>

    fun ViewWithPrograms.setPrograms(programs: List<Program>) {
        this.programs = programs
    }
}
