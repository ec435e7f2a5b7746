/*
 * Holds a department's code and name; both are nullable, so either may be missing.
 */
package com.taltelin.mobile.checkout_service.domain

data class Department(val code: String?,
                      val name: String?)
