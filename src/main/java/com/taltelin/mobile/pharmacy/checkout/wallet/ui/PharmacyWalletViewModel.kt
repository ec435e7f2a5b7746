/*
 * An empty, injectable ViewModel that PharmacyWallet gets through its injected factory.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.ui

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class PharmacyWalletViewModel @Inject constructor() : ViewModel()
