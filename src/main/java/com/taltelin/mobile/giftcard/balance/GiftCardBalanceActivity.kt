package com.taltelin.mobile.giftcard.balance

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.GiftCardBalanceBinding
import com.taltelin.mobile.ui.ViewBindingActivity
import javax.inject.Inject

/**
 * Checks a gift card's balance: the card is typed in (or scanned), then its balance shown. The
 * steps are fragments in the content container; they reach this activity through
 * [verifyHostActivity] to move on.
 */
class GiftCardBalanceActivity :
    ViewBindingActivity<GiftCardBalanceBinding>(GiftCardBalanceBinding::inflate),
    GiftCardBalanceContract.View {

    @Inject
    lateinit var presenter: GiftCardBalanceContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // After a re-creation the fragment manager restores the step that was on screen.
        if (savedInstanceState == null) {
            presenter.initialize(hasCameraPermission())
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED

    fun onNavigateToCapture() {
        presenter.onNavigateToCapture(hasCameraPermission())
    }

    fun onNavigateToGiftCardForm(cardNumber: String, pin: String) {
        presenter.onNavigateToGiftCardForm(cardNumber, pin)
    }

    fun onNavigateToBalance(cardNumber: String, pin: String, fromCapture: Boolean) {
        presenter.onNavigateToBalance(cardNumber, pin, fromCapture)
    }

    /**
     * This build has no text recognizer to read a card with the camera, so the form, which the
     * customer types the card into, is the scanning step as well.
     */
    override fun showCapture() {
        showStep(GiftCardFormFragment.build(), addToBackStack = false)
    }

    override fun showGiftCardForm(formattedCardNumber: String, pin: String) {
        val form = if (formattedCardNumber.isEmpty() && pin.isEmpty()) {
            GiftCardFormFragment.build()
        } else {
            GiftCardFormFragment.buildWithData(formattedCardNumber, pin)
        }
        showStep(form, addToBackStack = false)
    }

    override fun showBalance(cardNumber: String, pin: String, fromCapture: Boolean) {
        // Back from the balance returns to the card that was checked.
        showStep(BalanceFragment.build(cardNumber, pin, fromCapture), addToBackStack = true)
    }

    private fun showStep(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment)
            .apply { if (addToBackStack) addToBackStack(null) }
            .commit()
    }

    companion object {
        /**
         * @return [activity] as the gift card balance screen its fragments live in.
         * @throws IllegalStateException when a fragment of the screen is hosted elsewhere.
         */
        @JvmStatic
        fun verifyHostActivity(activity: FragmentActivity?): GiftCardBalanceActivity =
            activity as? GiftCardBalanceActivity
                ?: throw IllegalStateException(
                    "Gift card balance fragments must be hosted by GiftCardBalanceActivity, not $activity"
                )
    }
}
