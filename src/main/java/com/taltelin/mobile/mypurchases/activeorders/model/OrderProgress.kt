package com.taltelin.mobile.mypurchases.activeorders.model

/**
 * How far along an active order is, as the [percentage] its widget's progress bar shows.
 */
enum class OrderProgress(val percentage: Int) {
    Twenty(20),
    TwentyFive(25),
    Fourty(40),
    Fifty(50),
    Sixty(60),
    SeventyFive(75),
    Eighty(80),
    Ninety(90),
    OneHundred(100)
}
