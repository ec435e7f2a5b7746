/*
 * Hosts the delivery-order tip and rating flow in a navigation-host layout. Callers and deep-link
 * handlers build the launch intent with an order-number extra; `orderNumber` reads it back, and
 * the first `onResume` passes it to the view model's `getOrder`. The toolbar's Up button routes
 * into `onBackPressed`. That method shows a close-confirmation dialog on the tip destination, and
 * otherwise hides the keyboard and steps up one navigation level.
 */
package com.taltelin.mobile.tiprate.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.taltelin.mobile.tiprate.R
import com.taltelin.mobile.tiprate.TipRateViewModel
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.extensions.openAlertDialog
import javax.inject.Inject

class TipRateActivity : BaseActivity() {

    companion object {
        /**
         * `buildIntent` writes this key and the `orderNumber` getter reads it.
         */
        const val ORDER_NUM_EXTRA = "extra order number"
        /**
         * If the deep-link map lacks this key, an empty extra is still stored, so the
         * `orderNumber` fallback text does not apply.
         */
        private const val ORDER_NUM = "orderNum"
        fun buildIntent(ctx: Context, orderNumber: String) =
            Intent(ctx, TipRateActivity::class.java).apply {
                putExtra(ORDER_NUM_EXTRA, orderNumber)
            }

        /**
         * Builds the same intent as `buildIntent`, taking the order number only from
         * `parameterValues`.
         */
        fun buildIntentForWebDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            val orderNum = parameterValues[ORDER_NUM] ?: ""
            return buildIntent(context, orderNum)
        }

        /**
         * Returns the same intent as `buildIntentForWebDeepLink`.
         */
        fun buildIntentForTestWebDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            val orderNum = parameterValues[ORDER_NUM] ?: ""
            return buildIntent(context, orderNum)
        }
    }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily, so `vmFactory` must be injected before the first access, which is in
     * `onResume`.
     */
    val viewModel: TipRateViewModel by viewModels {
        vmFactory
    }

    /**
     * Not kept in the saved state, so a recreated activity starts at true and loads the order
     * again.
     */
    private var isFirstLoad: Boolean = true

    /**
     * Throws if no action bar exists after `setSupportActionBar`.
     */
    private fun setUpActionBar() {
        val toolbar = findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.your_delivery_order)
        } ?: error("${TipRateActivity::class.java.name} requires an ActionBar")
    }

    /**
     * Read from the intent on every access; the fallback text is used only when the extra is
     * absent.
     */
    val orderNumber: String
        get() = intent.getStringExtra(ORDER_NUM_EXTRA) ?: "no order number"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tip_rate_activity)
        // Runs after `setContentView` because the toolbar lookup needs the inflated layout.
        setUpActionBar()
    }

    override fun onResume() {
        super.onResume()
        // Load the order only once, not on every return to the screen
        if (isFirstLoad) {
            viewModel.getOrder(orderNumber)
            isFirstLoad = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sends Up through the same path as Back, so the confirmation dialog also guards
                // the Up arrow.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private lateinit var inputMethodManager: InputMethodManager
    override fun onBackPressed() {
        val navHostFragment = findNavController(R.id.tip_rate_nav_host_fragment)
        // A null current destination falls to the else branch.
        when (navHostFragment.currentDestination?.id) {
            R.id.tipRateFragment -> {
                // Leaving the tip screen asks for confirmation first
                openAlertDialog(
                    R.string.tip_rate_close_dialog_title,
                    R.string.tip_rate_close_dialog_body,
                    R.string.tip_rate_close_dialog_positive,
                    { _, _ -> finish() },
                    R.string.tip_rate_close_dialog_negative,
                    { dialog, _ -> dialog.cancel() }
                )
            }
            else -> {
                // Hides the soft keyboard before leaving a destination.
                inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    findViewById<ConstraintLayout>(R.id.tip_rate_activity_root_layout).windowToken,
                    0
                )
                val fragment = supportFragmentManager.findFragmentById(R.id.tip_rate_nav_host_fragment)
                // Throws if no fragment is found in the nav host container.
                findNavController(fragment!!.id).navigateUp()
            }
        }
    }
}
