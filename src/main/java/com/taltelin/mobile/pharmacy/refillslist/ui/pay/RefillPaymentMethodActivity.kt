/*
 * Hosts a two-tab pager for choosing how to pay for refills, with pay-now at position 0 and
 * pay-at-store at position 1. Each tab has its own continue button in a shared footer. Page
 * changes go through pagerListener. It either asks the presenter to switch the footer, or, once
 * hidePayNowFooter has set getCards, notifies the pay-now host and hides both buttons. The
 * continue buttons forward clicks to the hosts stored by setHost and setPayAtStoreHost, so those
 * must be set before a tap. A checkout alert fragment is shown or removed on each resume,
 * according to a toggle.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.cart.ui.cart.CheckoutAlertFragment
import com.taltelin.mobile.cart.ui.cart.CheckoutAlertUtil
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity

/**
 * Activity which contains the host for the different payment methods.
 */
class RefillPaymentMethodActivity : BasePharmacyFragmentActivity(),
    RefillPaymentMethodContract.View, CheckoutAlertFragment.CheckoutAlertCallback {

    private var refillPaymentMethodPayAtStoreHost: RefillPaymentMethodPayAtStoreHost? = null
    private var refillPaymentPayNowMethodHost: RefillPaymentMethodPayNowHost? = null

    /**
     * Set only by hidePayNowFooter. When true, returning to page 0 hides both footer buttons
     * instead of showing pay-now.
     */
    private var getCards = false

    var presenter: RefillPaymentMethodContract.Presenter = RefillPaymentMethodPresenter()

    /**
     * Tracks whether the checkout alert is currently shown. It is refreshed from the toggle in
     * onResume and updated by showCheckoutAlert and hideCheckoutAlert.
     */
    private var showCheckoutAlertFlag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pharmacy_activity_refill_payment_method)

        analyticsManager
            .sendScenarioAnalytics(
                InitAppScenario(
                    AnalyticsPageName.Rx.CheckoutStep2
                )
            )

        val toolbar = findViewById<View>(com.taltelin.mobile.ui.R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Attached before the adapter and listener are installed, because the listener's presenter
        // calls dereference the attached view with !!.
        presenter.attachView(this)

        findViewById<ViewPager>(R.id.container)
            .adapter = newAdapter()

        // Tab labels come from the adapter's getPageTitle, so they follow the order of the
        // addFragment calls.
        findViewById<TabLayout>(R.id.tabs)
            .setupWithViewPager(findViewById(R.id.container))

        replaceDrawerIconWithBackButton()
        findViewById<ViewPager>(R.id.container)
            .addOnPageChangeListener(pagerListener)

        // Pay-now continue starts disabled until enablePayNowContinue(true) is called through the
        // view contract.
        findViewById<Button>(R.id.pharmacy_payment_continue_pay_now).disable()
        findViewById<Button>(R.id.pharmacy_payment_continue_pay_now)
            .setOnClickListener {
            // Throws if setHost has not stored a pay-now host yet.
            refillPaymentPayNowMethodHost!!.payNowContinueButtonClicked()
        }
        findViewById<Button>(R.id.pharmacy_payment_continue_pay_at_store)
            .setOnClickListener {
            refillPaymentMethodPayAtStoreHost!!.payAtStoreContinueButtonClicked()
        }

        // The adapter is set before the listener is added, so no page-selected event fires for the
        // starting page. This call sets the page-0 footer directly: pay-now visible, pay-at-store
        // gone.
        showPayNowFooter(false)

        defaultActionBarIcon()
    }

    fun setHost(context: PharmacyRefillPagerFragment) {
        // The cast throws ClassCastException if the fragment does not implement
        // RefillPaymentMethodPayNowHost.
        refillPaymentPayNowMethodHost = context as RefillPaymentMethodPayNowHost
    }

    fun setPayAtStoreHost(context: PharmacyRefillPagerFragment) {
        refillPaymentMethodPayAtStoreHost = context as RefillPaymentMethodPayAtStoreHost
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun newAdapter(): RefillPaymentSectionsPagerAdapter {
        // The order of the addFragment calls fixes the positions: pay-now is 0 and pay-at-store is
        // 1. pagerListener relies on that numbering.
        return with(RefillPaymentSectionsPagerAdapter(supportFragmentManager))
        {
            addFragment(
                RefillPayNowFragment.newInstance(),
                resources.getString(R.string.pharmacy_refills_payment_pay_now_tab)
            )
            addFragment(
                RefillPayAtStoreFragment.newInstance(),
                resources.getString(R.string.pharmacy_refills_payment_pay_at_store_tab)
            )
            this
        }
    }

    override fun enablePayNowContinue(enabled: Boolean) {
        if (enabled) {
            findViewById<Button>(R.id.pharmacy_payment_continue_pay_now)
                .enable()
        } else {
            findViewById<Button>(R.id.pharmacy_payment_continue_pay_now)
                .disable()
        }
    }

    /**
     * Despite its name, hidden = false shows pay-now and hides pay-at-store. hidden = true hides
     * both buttons.
     */
    override fun showPayNowFooter(hidden: Boolean) {
        if (hidden.not()) {
            findViewById<Button>(R.id.pharmacy_payment_continue_pay_now)
                .visibility = View.VISIBLE
            findViewById<Button>(R.id.pharmacy_payment_continue_pay_at_store)
                .visibility = View.GONE
        } else {
            findViewById<Button>(R.id.pharmacy_payment_continue_pay_now)
                .visibility = View.GONE
            findViewById<Button>(R.id.pharmacy_payment_continue_pay_at_store)
                .visibility = View.GONE
        }
    }

    override fun showPayAtStoreFooter() {
        findViewById<Button>(R.id.pharmacy_payment_continue_pay_at_store)
            .visibility = View.VISIBLE
        findViewById<Button>(R.id.pharmacy_payment_continue_pay_now)
            .visibility = View.GONE
    }

    /**
     * Changes no visibility. It only records the flag that pagerListener checks the next time page
     * 0 is selected.
     */
    override fun hidePayNowFooter(hidden: Boolean) {
        getCards = hidden
    }

    private val pagerListener = object : ViewPager.SimpleOnPageChangeListener() {

        // Example: with getCards true, swiping back to page 0 calls payNowSwitchedToPayAtStore on
        // the pay-now host and hides both buttons. With getCards false, the presenter restores the
        // pay-now footer. Any other position shows the pay-at-store footer.
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                if (getCards) {
                    refillPaymentPayNowMethodHost!!.payNowSwitchedToPayAtStore()
                    showPayNowFooter(true)
                } else {
                    presenter.setMethodPayNow()
                }
            } else {
                presenter.setMethodPayAtStore()
            }
        }
    }

    interface RefillPaymentMethodPayNowHost {
        fun payNowSwitchedToPayAtStore()
        fun payNowContinueButtonClicked()
    }

    interface RefillPaymentMethodPayAtStoreHost {
        fun payAtStoreContinueButtonClicked()
    }

    inner class RefillPaymentSectionsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        /**
         * fragments and titles are parallel lists kept aligned by addFragment. getItem and
         * getPageTitle index both with the same position.
         */
        val fragments: MutableList<PharmacyRefillPagerFragment> = ArrayList()
        val titles: MutableList<String> = ArrayList()

        override fun getItem(position: Int): PharmacyRefillPagerFragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        fun addFragment(fragment: PharmacyRefillPagerFragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a toggle change takes effect when the user returns to this
        // screen.
        showCheckoutAlertFlag = CheckoutAlertUtil.isCheckoutAlertToggleEnabled(taltelinContext)
        if (showCheckoutAlertFlag) showCheckoutAlert() else hideCheckoutAlert()
    }

    override fun showCheckoutAlert() {
        val fragment = CheckoutAlertFragment.checkoutAlertBuilder(true, true)
        // The fixed tag lets hideCheckoutAlert find this fragment and remove it later. replace
        // keeps at most one alert in the container.
        supportFragmentManager
            .beginTransaction()
            .replace(com.bakersplus.mobile.R.id.checkout_alert_fragment, fragment, "CHECKOUT_ALERT_TAG")
            .commit()
        findViewById<FrameLayout>(R.id.checkout_alert_fragment).visibility = View.VISIBLE
        showCheckoutAlertFlag = true
    }

    override fun hideCheckoutAlert() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("CHECKOUT_ALERT_TAG")
        // If no alert fragment was ever added, nothing is committed, but the container is still
        // hidden.
        if (fragment != null) {
            transaction.remove(fragment).commit()
        }
        findViewById<FrameLayout>(R.id.checkout_alert_fragment).visibility = View.GONE
        showCheckoutAlertFlag = false
    }

    /**
     * Closing the alert from inside the fragment takes the same path as a disabled toggle.
     */
    override fun onCheckoutAlertClose() = hideCheckoutAlert()

    companion object {
        @JvmStatic
        fun buildIntent(context: Context): Intent {
            return Intent(context, RefillPaymentMethodActivity::class.java)
        }

        const val TAG = "RefillPaymentMethodActivity"
    }
}
