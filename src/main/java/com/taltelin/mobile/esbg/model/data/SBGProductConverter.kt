package com.taltelin.mobile.esbg.model.data

import javax.inject.Inject

/**
 * Turns the products the app fetches into scan, bag, go bag lines. Holds no state; the bag
 * manager receives it by injection.
 */
class SBGProductConverter @Inject constructor()
