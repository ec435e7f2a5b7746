/*
 * A FrameLayout footer that inflates one of three pharmacy feedback layouts and wires up its FAQ,
 * customer service, app feedback, payment and sign-up links. Construction runs in a fixed order:
 * read XML attributes (attribute constructor only), inflate and attach the chosen layout, then,
 * outside edit mode, format the FAQ label and attach listeners, and finally resolve the two
 * bannerized web links. The link handlers read those URLs only when clicked, so assigning them
 * after the listeners are registered still works. setFaqTopic, dismissPopover and
 * setLinkVisibility later act on the listener and views kept from setup, and skip whatever setup
 * left null.
 */
package com.taltelin.mobile.feedbackfooter

import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.taltelin.mobile.CurrentBanner
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.util.IntentUtil

class PharmacyFeedbackFooterLayout : FrameLayout {

    private var footerSeparator: Boolean = true
    private var layout: Int = R.layout.pharmacy_feedback_footer_layout
    private lateinit var customerServiceFooterListener: CustomerServiceFooterListener
    /**
     * Assigned only in setupClickListeners, so it stays null in edit mode; callers can read it,
     * but only this class replaces it.
     */
    var faqFooterListener: FAQFooterListener? = null
        private set
    private lateinit var appFeedbackFooterListener: AppFeedbackFooterListener
    private var faqFooterText: String? = null
    private var faqTopic: String? = null
    private var popoverHeight: Int = 0
    private var popoverWidth: Int = 0
    private var hideFAQ: Boolean = false
    private var layoutBackgroundColor: Int = 0
    /**
     * True only when the attribute color is nonzero, so a color value of 0 counts as no override.
     */
    private var backgroundSet: Boolean = false

    private lateinit var urlHowOnlinePay: String
    private lateinit var urlMobileAccountSetup: String

    /**
     * Null until setupClickListeners runs, and null if the inflated layout lacks the matching
     * view.
     */
    private var layoutPayLink: LinearLayout? = null
    private var layoutSignUpLink: LinearLayout? = null

    /**
     * Create a new Footer.
     *
     */
    constructor(context: Context) : super(context) {
        // Without attributes the defaults apply: pharmacy_feedback_footer_layout, separator shown, FAQ
        // shown and no background override.
        initFooter(context)
        // In this constructor footerSeparator keeps its default of true, so the separator is
        // shown.
        val footerSeparatorView: View? = findViewById<View>(R.id.footer_separator) as View
        footerSeparatorView?.visibility = if (footerSeparator)
            View.VISIBLE
        else
            View.GONE

        // Resolved after initFooter; the pay and sign-up handlers read these fields at click time,
        // not when they are registered.
        urlHowOnlinePay = BannerizeHelper
            .bannerize(
                context.getString(R.string.faq_pharmacy_url_how_to_pay_online),
                CurrentBanner.banner
            )

        urlMobileAccountSetup = BannerizeHelper
            .bannerize(
                context.getString(R.string.faq_pharmacy_url_mobile_account_setup),
                CurrentBanner.banner
            )
    }

    /**
     * Create a new Footer.
     * @param style
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, style: Int = 0) : super(
        context,
        attrs,
        style
    ) {
        // Attributes must be read before initFooter, because layout, background and hideFAQ decide
        // what is inflated and shown.
        getAttributes(context, attrs)
        initFooter(context)
        val footerSeparatorView: View? = findViewById<View>(R.id.footer_separator) as View
        footerSeparatorView?.visibility = if (footerSeparator)
            View.VISIBLE
        else
            View.GONE

        urlHowOnlinePay = BannerizeHelper
            .bannerize(
                context.getString(R.string.faq_pharmacy_url_how_to_pay_online),
                CurrentBanner.banner
            )

        urlMobileAccountSetup = BannerizeHelper
            .bannerize(
                context.getString(R.string.faq_pharmacy_url_mobile_account_setup),
                CurrentBanner.banner
            )
    }

    /**
     * Allows app to toggle the visibility of the sign-up link in the footer
     * @param isVisible
     */
    fun setLinkVisibility(isVisible: Boolean) {
        // Has no effect when the sign-up view was not found or listeners were never set up, as in
        // edit mode.
        layoutSignUpLink?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun getAttributes(context: Context, attrs: AttributeSet?) {

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.FeedbackFooterLayout)

        this.faqTopic = typedArray.getString(2)
        this.faqFooterText = typedArray.getString(1)
        // Without explicit footer text, the topic doubles as the display text; setFaqTopic relies
        // on this equality to keep the two in step.
        if (faqFooterText == null) {
            this.faqFooterText = faqTopic
        }
        this.footerSeparator =
            typedArray.getBoolean(3, true)
        // Popover sizes default to WRAP_CONTENT and are only forwarded to FAQFooterListener.
        this.popoverHeight =
            typedArray.getInt(7, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.popoverWidth =
            typedArray.getInt(8, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.hideFAQ = typedArray.getBoolean(5, false)
        // mode indexes the layouts array, so it must be 0, 1 or 2; the default of 0 picks the
        // standard pharmacy footer layout.
        val mode: Int = typedArray.getInt(4, 0)
        this.layout = layouts[mode]

        layoutBackgroundColor = typedArray.getInt(
            6,
            0
        )

        // For example, an attribute of 0xFF00FF00 sets backgroundSet to true, while 0 leaves the
        // inflated layout's own background in place.
        backgroundSet = layoutBackgroundColor != 0
        // Recycled last because every read above uses the array.
        typedArray.recycle()
    }

    /**
     * Adds Footer views programmatically
     * @param context
     */
    private fun initFooter(context: Context) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val footerLayout: View = addFooterViews(inflater)
        // Edit mode skips label formatting and listener setup, so the preview shows the raw label
        // and no listener objects exist.
        if (!isInEditMode) {
            // Customizing UI elements, etc...
            adjustFaqLabel(footerLayout)

            // setup click listeners
            setupClickListeners(footerLayout)
        }

        // The FAQ row is hidden even in edit mode, so previews respect the attribute.
        if (hideFAQ) {
            val faqLayout: View = footerLayout.findViewById(R.id.footer_faq_layout)
            faqLayout.visibility = View.GONE
        }
    }

    /**
     * Inflates the footer layout and adds it to this view.
     *
     * @param layoutInflater
     * @return the footer view
     */
    private fun addFooterViews(layoutInflater: LayoutInflater): View {
        val loadedLayout: View = layoutInflater
            .inflate(layout, null)

        if (backgroundSet) {
            // Looks for an inner view carrying the default layout's root id to take the color.
            val footerLayout: View? = loadedLayout.findViewById(R.id.pharmacy_feedback_footer_layout)

            // If mode selected layout contains the background
            if (footerLayout != null) {
                footerLayout.setBackgroundColor(layoutBackgroundColor)
            } else {
                // If our layout doesnt have the background view we will apply the background to the whole layout
                loadedLayout.setBackgroundColor(layoutBackgroundColor)
            }
        }
        addView(loadedLayout)
        // Searched after addView, because findViewById on this layout only sees attached children;
        // every mode's layout must contain this id.
        val appFeedbackFooterLayout: View = findViewById(R.id.footer_app_feedback_layout)

        // Visibility follows the APP_FEEDBACK bootstrap feature flag as checked at inflation time.
        if (ConfigurationClient.isBootstrapFeatureEnabled(
                taltelinContext,
                BootstrapFeatureWrapper.BootstrapFeature.APP_FEEDBACK
            )
        ) {
            appFeedbackFooterLayout.visibility = View.VISIBLE
        } else {
            appFeedbackFooterLayout.visibility = View.GONE
        }

        return loadedLayout
    }

    /**
     * Adjusts the FAQ label. This label contains text
     * that depends on the product being supported. The '%1$s' is replaced
     * with faqFooterText for display
     *
     */
    private fun adjustFaqLabel(footerLayout: View) {
        val text1: TextView = footerLayout.findViewById(R.id.faq_text1)
        val labelFormat: String = text1.text.toString()
        // For example, a format "Questions about %1$s?" with faqFooterText "Pharmacy" becomes
        // "Questions about Pharmacy?".
        val newText: String = java.lang.String.format(labelFormat, faqFooterText)
        text1.text = newText

        val contentDescriptor: String = resources
            .getString(R.string.ada_feedback_footer_faq)
        // The accessibility description is built from its own string resource with the same text,
        // not copied from the visible label.
        val contentString: String = java.lang.String.format(contentDescriptor, faqFooterText)
        text1.contentDescription = contentString
    }

    /**
     * Sets up click listeners for each footer item.
     *
     * @param footerLayout
     */
    private fun setupClickListeners(footerLayout: View) {
        // Setup pharmacy links
        layoutPayLink = footerLayout
            .findViewById(R.id.pharmacy_feedback_footer_pay_view)

        layoutSignUpLink = footerLayout
            .findViewById(R.id.pharmacy_feedback_footer_signup_view)

        layoutSignUpLink?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // The URL string is parsed into a Uri and turned back into a string before the
                // intent is built.
                val intent = IntentUtil
                    .buildIntentForOpeningWebpage(Uri.parse(urlMobileAccountSetup).toString())
                footerLayout.context.startActivity(intent)
            }
        })

        layoutPayLink?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val intent = IntentUtil
                    .buildIntentForOpeningWebpage(Uri.parse(urlHowOnlinePay).toString())
                footerLayout.context.startActivity(intent)
            }
        })

        // Create custom FaqFooterListener
        this.faqFooterListener =
            FAQFooterListener(
                this.taltelinContext,
                CurrentBanner.banner,
                faqTopic,
                popoverWidth,
                popoverHeight
            )

        // Create CustomerServiceFooterListener
        this.customerServiceFooterListener =
            CustomerServiceFooterListener()

        // Create AppFeedbackFooterListener
        this.appFeedbackFooterListener = AppFeedbackFooterListener()

        // Listeners are attached to the FAQ, customer service and app feedback rows even when
        // those rows are hidden.
        val faqLayout: View = footerLayout.findViewById(R.id.footer_faq_layout)
        faqLayout.setOnClickListener(faqFooterListener)
        val customerServiceLayout: View = footerLayout
            .findViewById(R.id.footer_customer_service_layout)
        customerServiceLayout.setOnClickListener(customerServiceFooterListener)
        val appFeedbackLayout: View = footerLayout.findViewById(R.id.footer_app_feedback_layout)
        appFeedbackLayout.setOnClickListener(appFeedbackFooterListener)
    }

    fun dismissPopover() {
        // A null listener means setup never ran, so there is no popover to dismiss.
        if (faqFooterListener != null) {
            faqFooterListener!!.dismissPopover()
        }
    }

    /**
     * Allows a custom FAQ topic to replace the default
     * @param faqTopic
     */
    fun setFaqTopic(faqTopic: String?) {
        // If the text to display for FAQ is the same as the FAQ Topic set it to the new topic
        // otherwise keep the text that was explicitly passed in
        if (faqFooterText == this.faqTopic) {
            // For example, with text and topic both "Refills", a new topic "Vaccines" updates
            // both; text "My meds" with topic "Refills" keeps "My meds".
            faqFooterText = faqTopic
        }

        this.faqTopic = faqTopic
        // The new topic is forwarded to the existing listener; when none exists, only the stored
        // fields change.
        if (faqFooterListener != null) {
            faqFooterListener!!.setFaqTopic(faqTopic)
        }
    }

    val taltelinContext: TaltelinContext
        get() {
            // The application context must implement TaltelinContextProvider, otherwise this cast
            // throws.
            return (context.applicationContext as TaltelinContextProvider).taltelinContext
        }

    /**
     * Order matters: the mode attribute's integer is the index into this array.
     */
    companion object {
        /**
         * Maps integers to layouts
         */
        private val layouts: IntArray = intArrayOf(
            R.layout.pharmacy_feedback_footer_layout,
            R.layout.pharmacy_feedback_footer_compact_layout,
            R.layout.pharmacy_feedback_footer_wide_layout
        )
    }
}
