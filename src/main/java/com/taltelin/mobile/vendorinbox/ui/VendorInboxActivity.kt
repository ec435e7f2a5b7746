package com.taltelin.mobile.vendorinbox.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.vendorInbox.R
import com.taltelin.mobile.vendorinbox.VendorInboxViewModel
import com.taltelin.mobile.vendorinbox.model.Conversation
import javax.inject.Inject

/**
 * Activity class for vendor inbox.
 */
class VendorInboxActivity : BaseActivity(R.layout.activity_vendor_inbox) {

    companion object {
        private const val LOG_TAG = "VENDORINBOXACTIVITY"

        /**
         * The intent extra key for logistical order id.
         */
        private const val EXTRA_LOGISTIC_ORDER_ID = "logistical order id"

        /**
         * The intent extra key for conversation.
         */
        private const val EXTRA_CONVERSATION = "conversation"

        /**
         * The intent extra key for sub order id.
         */
        private const val EXTRA_SUBORDER_ID = "suborder id"

        /**
         * Input ID for logistic order number from deeplink.
         */
        private const val LOGISTIC_ORDER_NUMBER = "LOGISTIC_ORDER_NUMBER"

        /**
         * Input ID for sub order id from deeplink.
         */
        private const val SUB_ORDER_ID = "SUB_ORDER_ID"

        private const val DEEPLINK_ID = "vendor inbox"
        private const val DEEPLINK_ERROR = "Required paramter missing from deeplink entry"

        /**
         * method for building Intent object.
         */
        fun buildIntent(context: Context, conversation: Conversation, subOrderId: String): Intent =
            Intent(context, VendorInboxActivity::class.java).apply {
                putExtra(EXTRA_CONVERSATION, conversation)
                putExtra(EXTRA_SUBORDER_ID, subOrderId)
            }

        /**
         * method for building Intent object
         * when we have only logistical order id and subOrder id
         */
        fun buildIntent(context: Context, logisticalOrderId: String, subOrderId: String): Intent =
            Intent(context, VendorInboxActivity::class.java).apply {
                putExtra(EXTRA_LOGISTIC_ORDER_ID, logisticalOrderId)
                putExtra(EXTRA_SUBORDER_ID, subOrderId)
            }

        /**
         * Builds the vendor inbox intent from app deeplink parameters.
         */
        fun buildAppDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            // Both deeplink parameters are required; a missing one throws IllegalArgumentException
            // naming that key. The resulting intent carries no Conversation, so onCreate loads the
            // messages by logistical order id.
            val logisticOrder =
                parameterValues[LOGISTIC_ORDER_NUMBER]
                    ?: throw IllegalArgumentException("$DEEPLINK_ERROR: $LOGISTIC_ORDER_NUMBER")
            val subOrderId =
                parameterValues[SUB_ORDER_ID]
                    ?: throw IllegalArgumentException("$DEEPLINK_ERROR: $SUB_ORDER_ID")
            return buildIntent(context, logisticOrder, subOrderId)
        }

        /**
         * Builds the vendor inbox intent from web deeplink parameters.
         */
        fun buildWebDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            // Same rules as the app deeplink: both parameters are required, and a missing one
            // throws with its key in the message.
            val logisticOrder =
                parameterValues[LOGISTIC_ORDER_NUMBER]
                    ?: throw IllegalArgumentException("$DEEPLINK_ERROR: $LOGISTIC_ORDER_NUMBER")
            val subOrderId =
                parameterValues[SUB_ORDER_ID]
                    ?: throw IllegalArgumentException("$DEEPLINK_ERROR: $SUB_ORDER_ID")
            return buildIntent(context, logisticOrder, subOrderId)
        }
    }

    /**
     * This vendor inbox ViewModel provided through activity
     */
    private val viewModel: VendorInboxViewModel by viewModels { vmFactory }

    /**
     * View ModelProvider Factory injected.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    private fun setUpActionBar() {
        val toolbar = findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar

        // setSupportActionBar must succeed with the layout's toolbar; without an action bar, the
        // up button and title cannot be set, so setup fails fast.
        if (actionBar == null) {
            throw IllegalStateException("${VendorInboxActivity::class.java.name} requires an ActionBar")
        }
        actionBar.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.vendor_inbox_label)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpActionBar()

        // These strings are resolved once here and passed to whichever loading path runs below.
        val systemMessage = getString(R.string.vendor_inbox_system_message)
        val systemName = getString(R.string.vendor_inbox_system_name)
        val errorMessage = getString(R.string.failed_to_load_vendor_inbox)

        // A missing sub order id is only logged; the activity still goes on to load the
        // conversation without it.
        intent.getStringExtra(EXTRA_SUBORDER_ID)?.apply {
            viewModel.subOrderId = this
        } ?: run {
            // Logging error if sub order ID is missing.
            Telemetry.e(LOG_TAG, "subOrderId is required for messaging. Please use the provided Intent Builders")
        }

        // Get conversation from Intent Extra, and load the messages.
        // If the Conversation is not provided, but a logistical order ID is provided,
        // then load the messages by logistical order ID
        intent.getParcelableExtra<Conversation>(EXTRA_CONVERSATION)?.let { conversation ->
            viewModel.seller = conversation.seller
            // The view model takes the order id from the conversation itself, because this intent
            // carries no separate logistical order id extra.
            viewModel.logisticalOrderId = conversation.logisticOrderNumber
            viewModel.initializeMessages(
                systemMessage = systemMessage,
                systemName = systemName,
                messages = conversation.messages
            )
        } ?: run {
            // Try logistical order ID fallback.
            intent.getStringExtra(EXTRA_LOGISTIC_ORDER_ID)?.let {
                viewModel.logisticalOrderId = it
                viewModel.getMessages(
                    systemMessage = systemMessage,
                    systemName = systemName,
                    errorMessage = errorMessage
                )
            }
        } ?: run {
            // Expected problem. Log and try to safely exit.
            Telemetry.e("", "conversation or logistical order ID is required. Please use the provided Intent builders")
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button acts as back, and returning true marks the item as handled.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
