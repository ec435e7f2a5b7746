package com.taltelin.mobile.modifyorder.domain

import androidx.navigation.NavController

/**
 * Pops the back stack to the graph's start destination, keeping that destination.
 */
fun NavController.popToStart(): Boolean = this.popBackStack(this.graph.startDestination, false)
