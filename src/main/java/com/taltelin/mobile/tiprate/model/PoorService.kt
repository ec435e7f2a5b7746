package com.taltelin.mobile.tiprate.model

/**
 * The kinds of poor service a customer can report about the delivery.
 */
enum class PoorService {
    COMMUNICATION,
    FRIENDLINESS,
    PROFESSIONALISM
}
