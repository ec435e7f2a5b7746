/*
 * Builds the in-app FAQ screens. Each FaqTopic constant pairs a title string resource with a
 * layout resource and a hook that decorates the freshly inflated layout. A caller first turns a
 * displayed title back into a constant with findTopic. It then passes that constant to
 * inflateFAQContentLayout, which inflates the layout and runs the constant's
 * additionalConfiguration on the new view before returning it. The hooks run text through
 * BannerizeHelper.bannerize with the current banner, attach links and tap handlers through
 * TextViewHelper and Linkify, and reveal extra questions when a bootstrap feature or feature
 * toggle is on. The private phrase constants are the exact wording handed to TextViewHelper as the
 * parts of each answer to make tappable.
 */
package com.taltelin.mobile.moreinfo

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.adobe.mobile.Visitor
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.util.app.TextViewHelper

/**
 * Helper class that inflates specific FAQ topic info layouts.
 */
object FaqTopicFactory {
    /**
     * Pharmacy link phrases, each given to TextViewHelper as the phrase to link inside a
     * bannerized pharmacy answer or footer. For example, HW_RESET_PASSWORD goes with answer 20 and
     * HW_MY_PRESCRIPTION_WEB with answers 15 and 16, so rewording a string resource means
     * rewording the matching constant too.
     */
    private val HW_RESET_PASSWORD = "reset your password"
    private val HW_HOW_SIGNUP_FOR_MY_PRESCRIPTIONS = "How to Sign Up for My Prescriptions"
    private val HW_ONLINE_PAY_FAQ = "Online Payment FAQ"
    private val HW_HOW_TO_PAY_ONLINE_FAQ = "How to Pay for Prescriptions Online"
    private val HW_CREATE_DIGITAL_ACCOUNT = "What is Needed to Create a Digital Account"
    private val HW_PHARMACY_ACCOUNT_FAQ = "Pharmacy Account FAQs"
    private val HW_PRESCRIPTION_FAQ = "My Prescription FAQ"
    private val HW_MY_PRESCRIPTION_WEB = "My Prescriptions on Web"
    /**
     * Used only as the URL argument for the coupons answer 7 link, whose tap is handled by a click
     * listener set on the whole view instead.
     */
    private val NO_URL = ""
    /**
     * Coupons phrases: these three are linked in answer 2 with AccountLinkCallback as their
     * action, CUSTOMER_SERVICE_CENTER_TEXT in answer 7, and the last two in answer 5 and question
     * 10.
     */
    private val CREATE_ACCOUNT_TEXT = "Create an account"
    private val LINK_SHOPPERS_CARD_TEXT = "Link your Shopper's Card"
    private val CREATE_SHOPPERS_CARD_TEXT = "Create a new Shopper's Card"
    private val CUSTOMER_SERVICE_CENTER_TEXT = "contact our Customer Service Center"
    /**
     * Shared by pharmacy answers 17, 18 and 19, which all link this same phrase to the
     * prescriptions URL.
     */
    private val TAP_HERE_TEXT = "tap here"
    private val DIGITAL_COUPON_FAQS_TEXT = "Digital Coupon FAQs"
    private val COUPON_TERMS_AND_CONDITIONS_TEXT = "coupon terms and conditions"


    /**
     * Enum for all types of FAQ topics.
     *
     */
    public enum class FaqTopic() {
        /**
         * The pay topic adds no text or URLs of its own; its hook only prepares five answer views
         * so taps on their existing links are delivered.
         */
        TALTELIN_PAY {
            override val topic: Int
                get() = R.string.faq_topic_krogerpay
            override fun getLayout(context: Context): Int = R.layout.app_faq_krogerpay

            // Calls the empty base hook first, then looks up five text views. Each lookup assumes
            // the layout contains that id, because a missing view would fail as soon as its
            // movement method is assigned.
            override fun additionalConfiguration(taltelinContext: TaltelinContext, banner: TaltelinBanner, context: Context, view: View) {
                super.additionalConfiguration(taltelinContext, banner, context, view)
                val answer3aText = view.findViewById<TextView>(R.id.faq_krogerpay_answer_3a_text_id)
                val answer9StartText = view.findViewById<TextView>(R.id.faq_krogerpay_answer_9_text_start_id)
                val answer9IndentedText = view.findViewById<TextView>(R.id.faq_krogerpay_answer_9_text_indented_id)
                val answer10Text = view.findViewById<TextView>(R.id.faq_krogerpay_answer_10_text_id)
                val noteText = view.findViewById<TextView>(R.id.faq_krogerpay_note_text_id)

                // Adding this to make text views clickable if a link is present in them
                answer3aText.movementMethod = LinkMovementMethod.getInstance()
                answer9StartText.movementMethod = LinkMovementMethod.getInstance()
                answer9IndentedText.movementMethod = LinkMovementMethod.getInstance()
                answer10Text.movementMethod = LinkMovementMethod.getInstance()
                noteText.movementMethod = LinkMovementMethod.getInstance()
            }
        },
        /**
         * Coupons topic: answers 2, 5 and 7 and question 10 get links. Answer 2 uses a callback,
         * answer 7 uses a view-wide listener, and answer 5 and question 10 use banner-specific
         * URLs.
         */
        COUPONS {
            override val topic: Int
                get() = R.string.faq_topic_coupons

            override fun getLayout(context: Context): Int = R.layout.app_faq_digital_coupons

            // The two banner URLs are resolved up front because the FAQ link is reused by both
            // answer 5 and question 10.
            override fun additionalConfiguration(taltelinContext: TaltelinContext, banner: TaltelinBanner, context: Context, view: View) {
                super.additionalConfiguration(taltelinContext, banner, context, view)

                // set the digital coupon FAQ link based on the banner
                val digitalCouponsFaqUrl = context.getString(R.string.faq_digital_coupons_banner_digital_coupons_faq_url)
                val digitalCouponsFaqLink = BannerizeHelper.bannerize(digitalCouponsFaqUrl, banner)

                // set the digital coupon policy link based on the banner
                val digitalCouponsPolicyUrl = context.getString(R.string.faq_digital_coupons_banner_digital_coupons_policy_url)
                val digitalCouponsPolicyLink = BannerizeHelper.bannerize(digitalCouponsPolicyUrl, banner)

                // Link the account and Shopper's Card actions in answer 2
                val answer2TextView = (view.findViewById(R.id.text_view_digital_coupons_answer_2) as TextView)
                // Keys are phrases in the answer text and values are Typeface style constants;
                // here the word "and" is mapped to italic.
                val typefaceMap = HashMap<String, Int>()
                typefaceMap.put("and", Typeface.ITALIC);
                // The URL array is null, so the only action supplied for the three account phrases
                // is AccountLinkCallback(context). The text is read back from the view, so it is
                // whatever the layout already set.
                TextViewHelper.setUrlLinksAndTypefacesInTextView(
                    taltelinContext,
                    context,
                    answer2TextView,
                    null,
                    answer2TextView.text.toString(),
                    arrayOf(CREATE_ACCOUNT_TEXT, LINK_SHOPPERS_CARD_TEXT, CREATE_SHOPPERS_CARD_TEXT),
                    typefaceMap,
                    AccountLinkCallback(context)
                )

                // Linkify the Digital Coupon Answer 5
                val answer5TextView = (view.findViewById(R.id.text_view_digital_coupons_answer_5) as TextView)
                // One URL for one phrase: the bannerized FAQ link goes with
                // DIGITAL_COUPON_FAQS_TEXT, with no typeface map and no callback.
                TextViewHelper.setUrlLinksAndTypefacesInTextView(
                    taltelinContext,
                    context,
                    answer5TextView,
                    arrayOf(digitalCouponsFaqLink),
                    answer5TextView.text.toString(),
                    arrayOf(DIGITAL_COUPON_FAQS_TEXT),
                    null,
                    null)

                // Customer service link in answer 7
                val answer7TextView = view.findViewById(R.id.text_view_digital_coupons_answer_7) as TextView
                // The phrase is linked with the empty NO_URL. The tap behaviour comes from the
                // CustomerServiceClickListener attached to the whole view right after, so a tap
                // anywhere in answer 7 reaches that listener.
                TextViewHelper.setUrlLinkInTextView(
                        context,
                        answer7TextView,
                        NO_URL,
                        answer7TextView.text.toString(),
                        CUSTOMER_SERVICE_CENTER_TEXT,
                        null)
                // Must be set after the link call, because the listener replaces whatever click
                // listener the view held before.
                answer7TextView.setOnClickListener(CustomerServiceClickListener(context))

                // Linkify Terms and Conditions Link in question #10
                val question10TextView = (view.findViewById(R.id.text_view_digital_coupons_question_10) as TextView)
                // Two phrases listed in the same order as two URLs: DIGITAL_COUPON_FAQS_TEXT with
                // the FAQ link and COUPON_TERMS_AND_CONDITIONS_TEXT with the policy link.
                // Reordering only one of the arrays would attach each phrase to the other URL.
                TextViewHelper.setUrlLinksAndTypefacesInTextView(
                        taltelinContext,
                        context,
                        question10TextView,
                        arrayOf(digitalCouponsFaqLink, digitalCouponsPolicyLink),
                        question10TextView.text.toString(),
                        arrayOf(DIGITAL_COUPON_FAQS_TEXT, COUPON_TERMS_AND_CONDITIONS_TEXT),
                        null,
                        null)
            }
        },
        /**
         * Shopping-list topic: rewrites several questions and answers with banner text and decides
         * which of the later questions are shown.
         */
        SHOPPING_LIST {
            override val topic: Int
                get() = R.string.faq_topic_lists

            override fun getLayout(context: Context): Int = R.layout.app_faq_shopping_lists

            override fun additionalConfiguration(taltelinContext: TaltelinContext, banner: TaltelinBanner, context: Context, view: View) {
                super.additionalConfiguration(taltelinContext, banner, context, view)
                // Question 8
                val question8TextView = view.findViewById(R.id.faq_shopping_lists_question_8_id) as TextView
                // Unlike the coupons topic, the text is not read back from the view. The raw
                // resource is bannerized and set, so anything the layout put in this view is
                // overwritten.
                val question8Text = context.getString(R.string.faq_shopping_lists_question_8_text)
                question8TextView.setText(BannerizeHelper.bannerize(question8Text,banner))

                // Answer 8
                val answer8TextView = view.findViewById(R.id.faq_shopping_lists_answer_8_id) as TextView
                val answer8Text = context.getString(R.string.faq_shopping_lists_answer_8_text)
                answer8TextView.setText(BannerizeHelper.bannerize(answer8Text, banner))

                // Answer 9
                val answer9TextView = view.findViewById(R.id.faq_shopping_lists_answer_9_id) as TextView
                val answer9Text = context.getString(R.string.faq_shopping_lists_answer_9_text_bannerize)
                answer9TextView.setText(BannerizeHelper.bannerize(answer9Text, banner))
                // Must run after setText, because setting new text discards existing spans. Phone
                // numbers in the bannerized answer 9 become dial links.
                Linkify.addLinks(answer9TextView, Linkify.PHONE_NUMBERS)

                // Questions and answers 10 to 12 are revealed only when the aisle-locations
                // bootstrap feature is enabled; when it is off, this code leaves them as the
                // layout declared.
                if (ConfigurationClient.isBootstrapFeatureEnabled(taltelinContext,
                        BootstrapFeatureWrapper.BootstrapFeature.AISLE_LOCATIONS_FEATURE_ID)) {
                    (view.findViewById(R.id.faq_shopping_lists_question_10_id) as TextView).visibility = View.VISIBLE
                    (view.findViewById(R.id.faq_shopping_lists_question_11_id) as TextView).visibility = View.VISIBLE
                    (view.findViewById(R.id.faq_shopping_lists_question_12_id) as TextView).visibility = View.VISIBLE
                    (view.findViewById(R.id.faq_shopping_lists_answer_10_id) as TextView).visibility = View.VISIBLE
                    (view.findViewById(R.id.faq_shopping_lists_answer_11_id) as TextView).visibility = View.VISIBLE
                    (view.findViewById(R.id.faq_shopping_lists_answer_12_id) as TextView).visibility = View.VISIBLE
                }

                // Question 14
                val question14TextView = view.findViewById(R.id.faq_shopping_lists_question_14_id) as TextView
                // Question 14 is rebannerized here and then also forced visible in the block
                // below.
                val question14Text = context.getString(R.string.faq_shopping_lists_question_14_text)
                question14TextView.setText(BannerizeHelper.bannerize(question14Text, banner))

                //Answer 15
                val answer15TextView = view.findViewById(R.id.faq_shopping_lists_answer_15_id) as TextView
                val answer15Text = context.getString(R.string.faq_shopping_lists_answer_15_text)
                answer15TextView.setText(BannerizeHelper.bannerize(answer15Text, banner))

                (view.findViewById(R.id.faq_shopping_lists_question_13_id) as TextView).visibility = View.VISIBLE
                (view.findViewById(R.id.faq_shopping_lists_question_14_id) as TextView).visibility = View.VISIBLE
                (view.findViewById(R.id.faq_shopping_lists_question_15_id) as TextView).visibility = View.VISIBLE
                (view.findViewById(R.id.faq_shopping_lists_question_16_id) as TextView).visibility = View.VISIBLE
                (view.findViewById(R.id.faq_shopping_lists_answer_13_id) as TextView).visibility = View.VISIBLE
                (view.findViewById(R.id.faq_shopping_lists_answer_14_id) as TextView).visibility = View.VISIBLE
                (view.findViewById(R.id.faq_shopping_lists_answer_15_id) as TextView).visibility = View.VISIBLE
                (view.findViewById(R.id.faq_shopping_lists_answer_16_id) as TextView).visibility = View.VISIBLE
            }
        },
        /**
         * Pickup topic: adds a privacy link, phone links, coupon and order-history tappable
         * phrases, and a block of payment questions behind a feature toggle.
         */
        CLICKLIST_PICKUP {
            override val topic: Int
                get() = R.string.faq_topic_clicklist_pickup

            override fun getLayout(context: Context): Int = R.layout.app_faq_clicklist_pickup

            override fun additionalConfiguration(taltelinContext: TaltelinContext, banner: TaltelinBanner, context: Context, view: View) {
                super.additionalConfiguration(taltelinContext, banner, context, view)
                val answer6TextView = view.findViewById(R.id.faq_clicklist_pickup_answer_6_id) as TextView
                // Links the privacy-policy phrase, taken from a string resource, to the banner's
                // own privacyPolicyUrl, so each banner points at its own policy page. The answer
                // text is read back from the view.
                TextViewHelper.setUrlLinkInTextView(
                        context,
                        answer6TextView,
                        banner.privacyPolicyUrl,
                        answer6TextView.text.toString(),
                        context.getString(R.string.faq_clicklist_pickup_taltelin_privacy_policy_replacement_text),
                        null)

                val answer13TextView = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_13_id)
                // Only the PHONE_NUMBERS mask is used, so web addresses or email addresses in
                // answer 13 stay plain text.
                Linkify.addLinks(answer13TextView, Linkify.PHONE_NUMBERS)

                // The tappable builder receives resource ids for the full answer text and for the
                // phrase to link, plus the LaunchCouponsAction to run, rather than ready-made
                // strings.
                val launchCouponsAction = LaunchCouponsAction(context)
                val answer15TextView = view.findViewById(R.id.faq_clicklist_pickup_answer_15_id) as TextView
                TextViewHelper.createThemedTappableTextView(answer15TextView,
                        R.string.faq_clicklist_pickup_answer_15,
                        R.string.faq_clicklist_pickup_coupons_link_text,
                        launchCouponsAction)

                val answer24TextView = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_24_id)
                Linkify.addLinks(answer24TextView, Linkify.PHONE_NUMBERS)

                //order history links
                val answer25TextView = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_25_id)
                val answer27TextView = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_27_id)
                val answer29TextView = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_29_id)

                // google pay
                val question30TextView = view.findViewById<TextView>(R.id.faq_clicklist_pickup_question_30_id)
                val question31TextView = view.findViewById<TextView>(R.id.faq_clicklist_pickup_question_31_id)
                val question32TextView = view.findViewById<TextView>(R.id.faq_clicklist_pickup_question_32_id)
                val question33TextView = view.findViewById<TextView>(R.id.faq_clicklist_pickup_question_33_id)
                val answer30TextView = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_30_id)
                val answer31TextView = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_31_id)
                val answer32TextView = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_32_id)
                val answer33TextView = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_33_id)
                val launchOrderHistoryAction = LaunchOrderHistoryAction(context)
                // Answers 25, 27 and 29 use different answer texts but the same link-text resource
                // and the same action instance.
                TextViewHelper.createThemedTappableTextView(answer25TextView,
                        R.string.faq_clicklist_pickup_answer_25,
                        R.string.faq_clicklist_pickup_my_purchases_link_text,
                        launchOrderHistoryAction)
                TextViewHelper.createThemedTappableTextView(answer27TextView,
                        R.string.faq_clicklist_pickup_answer_27,
                        R.string.faq_clicklist_pickup_my_purchases_link_text,
                        launchOrderHistoryAction)
                TextViewHelper.createThemedTappableTextView(answer29TextView,
                        R.string.faq_clicklist_pickup_answer_29,
                        R.string.faq_clicklist_pickup_my_purchases_link_text,
                        launchOrderHistoryAction)
                // Only answer 25 gets phone-number links on top of its order-history phrase, and
                // only after that phrase has been set up; answers 27 and 29 do not.
                Linkify.addLinks(answer25TextView, Linkify.PHONE_NUMBERS)

                // When the payment feature toggle is off, these eight views keep their layout
                // visibility and answer 33 keeps its layout text.
                if (ConfigurationClient.isFeatureToggleEnabled(taltelinContext,
                        FeatureSet.FeatureToggle.FEATURE_TOGGLE_GOOGLE_PAY)) {
                    question30TextView.visibility = View.VISIBLE
                    answer30TextView.visibility= View.VISIBLE
                    question31TextView.visibility = View.VISIBLE
                    answer31TextView.visibility = View.VISIBLE
                    question32TextView.visibility = View.VISIBLE
                    answer32TextView.visibility = View.VISIBLE
                    question33TextView.visibility = View.VISIBLE
                    answer33TextView.visibility = View.VISIBLE

                    // The answer text here comes from a string resource rather than from the view,
                    // and the support-link phrase is linked to a support URL also taken from
                    // resources.
                    TextViewHelper.setUrlLinkInTextView(
                            context,
                            answer33TextView,
                        context.getText(R.string.faq_google_pay_support_link).toString(),
                            context.getText(R.string.faq_clicklist_pickup_answer_33).toString(),
                        context.getText(R.string.faq_google_pay_support_link_text).toString(),
                            null)
                }
            }
        },
        /**
         * Delivery topic: follows the same steps as pickup with delivery ids. It has the privacy
         * link in answer 6, phone links in answer 12, coupons in answer 13, order history in
         * answers 22, 24 and 25, and payment questions 27 to 30 behind the same toggle.
         */
        CLICKLIST_DELIVERY {
            override val topic: Int
                get() = R.string.faq_topic_clicklist_delivery

            override fun getLayout(context: Context): Int = R.layout.app_faq_clicklist_delivery

            override fun additionalConfiguration(taltelinContext: TaltelinContext, banner: TaltelinBanner, context: Context, view: View) {
                super.additionalConfiguration(taltelinContext, banner, context, view)
                val answer6TextView = view.findViewById(R.id.faq_clicklist_delivery_answer_6_id) as TextView
                // The privacy phrase comes from the delivery replacement-text resource and is
                // linked to the banner's privacyPolicyUrl.
                TextViewHelper.setUrlLinkInTextView(
                        context,
                        answer6TextView,
                        banner.privacyPolicyUrl,
                        answer6TextView.text.toString(),
                        context.getString(R.string.faq_clicklist_delivery_taltelin_privacy_policy_replacement_text),
                        null)

                val answer12TextView = view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_12_id)
                Linkify.addLinks(answer12TextView, Linkify.PHONE_NUMBERS)

                val launchCouponsAction = LaunchCouponsAction(context)
                val answer13TextView = view.findViewById(R.id.faq_clicklist_delivery_answer_13_id) as TextView
                // Coupons tappable phrase for delivery, built from resource ids for the answer and
                // for the link phrase.
                TextViewHelper.createThemedTappableTextView(answer13TextView,
                        R.string.faq_clicklist_delivery_answer_13,
                        R.string.faq_clicklist_delivery_coupons_link_text,
                        launchCouponsAction)

                //order history links
                val answer22TextView = view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_22_id)
                val answer24TextView = view.findViewById(R.id.faq_clicklist_delivery_answer_24_id) as TextView
                val answer25TextView = view.findViewById(R.id.faq_clicklist_delivery_answer_25_id) as TextView

                // google pay
                val question27TextView = view.findViewById<TextView>(R.id.faq_clicklist_delivery_question_27_id)
                val question28TextView = view.findViewById<TextView>(R.id.faq_clicklist_delivery_question_28_id)
                val question29TextView = view.findViewById<TextView>(R.id.faq_clicklist_delivery_question_29_id)
                val question30TextView = view.findViewById<TextView>(R.id.faq_clicklist_delivery_question_30_id)
                val answer27TextView = view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_27_id)
                val answer28TextView = view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_28_id)
                val answer29TextView = view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_29_id)
                val answer30TextView = view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_30_id)

                // One action instance is shared by the three order-history answers below.
                val launchOrderHistoryAction = LaunchOrderHistoryAction(context)
                TextViewHelper.createThemedTappableTextView(answer22TextView,
                        R.string.faq_clicklist_delivery_answer_22,
                        R.string.faq_clicklist_delivery_my_purchases_link_text,
                        launchOrderHistoryAction)
                TextViewHelper.createThemedTappableTextView(answer24TextView,
                        R.string.faq_clicklist_delivery_answer_24,
                        R.string.faq_clicklist_delivery_my_purchases_link_text,
                        launchOrderHistoryAction)
                TextViewHelper.createThemedTappableTextView(answer25TextView,
                        R.string.faq_clicklist_delivery_answer_25,
                        R.string.faq_clicklist_delivery_my_purchases_link_text,
                        launchOrderHistoryAction)
                // As in pickup, only the first order-history answer also gets phone-number links,
                // applied after its tappable phrase.
                Linkify.addLinks(answer22TextView, Linkify.PHONE_NUMBERS)

                // Payment questions 27 to 30 and their answers are shown only when the payment
                // feature toggle is enabled.
                if (ConfigurationClient.isFeatureToggleEnabled(taltelinContext,
                        FeatureSet.FeatureToggle.FEATURE_TOGGLE_GOOGLE_PAY)) {
                    question27TextView.visibility = View.VISIBLE
                    answer27TextView.visibility= View.VISIBLE
                    question28TextView.visibility = View.VISIBLE
                    answer28TextView.visibility = View.VISIBLE
                    question29TextView.visibility = View.VISIBLE
                    answer29TextView.visibility = View.VISIBLE
                    question30TextView.visibility = View.VISIBLE
                    answer30TextView.visibility = View.VISIBLE

                    // The answer text and link resources are the same ones the pickup topic uses
                    // for its last payment answer, so both topics show identical wording for it.
                    TextViewHelper.setUrlLinkInTextView(
                            context,
                            answer30TextView,
                            context.getText(R.string.faq_google_pay_support_link).toString(),
                            context.getText(R.string.faq_clicklist_pickup_answer_33).toString(),
                            context.getText(R.string.faq_google_pay_support_link_text).toString(),
                            null)
                }
            }

        },
        /**
         * Pharmacy topic: bannerizes nearly every question, answer and footer and links them to
         * banner-specific pharmacy URLs. Answers 16 to 20 also open their URL from a click
         * anywhere on the view.
         */
        PHARMACY {
            override val topic: Int
                get() = R.string.faq_topic_pharmacy

            override fun getLayout(context: Context): Int = R.layout.app_faq_pharmacy

            override fun additionalConfiguration(taltelinContext: TaltelinContext, banner: TaltelinBanner, context: Context, view: View) {
                // Every URL is built once, bannerized for the current banner, before any view is
                // touched. Answers 15 to 19 all derive from myPrescriptionsUrl, and answer 20
                // derives from resetPasswordUrl.
                super.additionalConfiguration(taltelinContext, banner, context, view)

                // bannerized pharmacy links
                val createDigitalAccountUrl = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_url_create_digital_account), banner)
                val mobileAccountSetupUrl = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_url_mobile_account_setup), banner)
                val onlinePayUrl = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_url_online_pay), banner)
                val howToPayOnlineUrl = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_url_how_to_pay_online), banner)
                BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_url_banner), banner)
                val myPrescriptionsUrl = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_url_banner_myprescriptions), banner)
                BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_url_banner_replace), banner)
                BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_url_banner_myprescriptions_replace), banner)
                val accountSetupUrl = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_url_account_setup), banner)
                val resetPasswordUrl = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_url_reset_password), banner)
                val prescriptionsFaqUrl = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_url_prescriptions_faq), banner)

                // Answer 1
                val answer1TextView = view.findViewById<TextView>(R.id.faq_pharmacy_answer_1_text_id)
                // Plain bannerized text with no links; the layout's own text for answer 1 is
                // replaced.
                answer1TextView.text = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_answer_1_text), banner)

                // Answer 2
                val answer2TextView = view.findViewById<TextView>(R.id.faq_pharmacy_answer_2_text_id)
                // The text is bannerized and passed in rather than read from the view. Two URLs
                // are listed in the same order as two phrases, and "My Prescriptions" is mapped to
                // bold italic.
                val answer2Text = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_answer_2_text), banner)
                val typefaceMap = HashMap<String, Int>()
                typefaceMap.put("My Prescriptions", Typeface.BOLD_ITALIC)
                TextViewHelper.setUrlLinksAndTypefacesInTextView(
                        taltelinContext,
                        context,
                        answer2TextView,
                        arrayOf(createDigitalAccountUrl, mobileAccountSetupUrl),
                        answer2Text,
                        arrayOf(HW_CREATE_DIGITAL_ACCOUNT, HW_HOW_SIGNUP_FOR_MY_PRESCRIPTIONS),
                        typefaceMap,
                        null)

                // Section 1 footer
                val section1FooterTextView = view.findViewById(R.id.faq_pharmacy_section_1_footer_id) as TextView
                // The footer text is bannerized before HW_PHARMACY_ACCOUNT_FAQ is linked inside it
                // to the account-setup URL.
                TextViewHelper.setUrlLinkInTextView(
                        context,
                        section1FooterTextView,
                        accountSetupUrl,
                        BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_section_1_footer), banner),
                        HW_PHARMACY_ACCOUNT_FAQ,
                        null)

                // Answer 5
                val answer5TextView = view.findViewById(R.id.faq_pharmacy_answer_5_text_id) as TextView
                // Answer 5 links HW_HOW_TO_PAY_ONLINE_FAQ to the bannerized how-to-pay URL.
                TextViewHelper.setUrlLinkInTextView(
                        context,
                        answer5TextView,
                        howToPayOnlineUrl,
                        BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_answer_5_text), banner),
                        HW_HOW_TO_PAY_ONLINE_FAQ,
                        null)

                // Answer 7
                val answer7TextView = view.findViewById(R.id.faq_pharmacy_answer_7_text_id) as TextView
                // Answer 7 and the section 2 footer both link HW_ONLINE_PAY_FAQ to the same
                // onlinePayUrl.
                TextViewHelper.setUrlLinkInTextView(
                        context,
                        answer7TextView,
                        onlinePayUrl,
                        BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_answer_7_text), banner),
                        HW_ONLINE_PAY_FAQ,
                        null)

                // Section 2 footer
                val section2FooterTextView = view.findViewById(R.id.faq_pharmacy_section_2_footer_id) as TextView
                TextViewHelper.setUrlLinkInTextView(
                        context,
                        section2FooterTextView,
                        onlinePayUrl,
                        BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_section_2_footer), banner),
                        HW_ONLINE_PAY_FAQ,
                        null)

                // Answer 13
                val answer13TextView = view.findViewById<TextView>(R.id.faq_pharmacy_answer_13_text_id)
                // Answers 13 and 14 and question 14 only receive bannerized text, with no links.
                val answer13Text = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_answer_13_text), banner)
                answer13TextView.text = answer13Text

                // Question 14
                val question14TextView = view.findViewById<TextView>(R.id.faq_pharmacy_question_14_text_id)
                val question14Text = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_question_14_text), banner)
                question14TextView.text = question14Text

                // Answer 14
                val answer14TextView = view.findViewById<TextView>(R.id.faq_pharmacy_answer_14_text_id)
                val answer14Text = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_answer_14_text), banner)
                answer14TextView.text = answer14Text

                // Answer 15
                val answer15TextView = view.findViewById<TextView>(R.id.faq_pharmacy_answer_15_text_id)
                // Links HW_MY_PRESCRIPTION_WEB to myPrescriptionsUrl as bannerized, without
                // Visitor.appendToURL, unlike answers 16 to 19.
                TextViewHelper.setUrlLinkInTextView(
                        context,
                        answer15TextView,
                        myPrescriptionsUrl,
                        BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_answer_15_text), banner),
                        HW_MY_PRESCRIPTION_WEB,
                        null)

                // Answer 16
                val answer16TextView = view.findViewById<TextView>(R.id.faq_pharmacy_answer_16_text_id)
                val answer16Text = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_answer_16_text), banner)
                // The link span gets myPrescriptionsUrl passed through Visitor.appendToURL at
                // setup time, while the listener below calls appendToURL again each time it is
                // tapped instead of reusing this value.
                TextViewHelper.setUrlLinkInTextView(context, answer16TextView, Visitor.appendToURL(myPrescriptionsUrl), answer16Text,
                        HW_MY_PRESCRIPTION_WEB, null)
                // The listener covers the whole view, so a tap outside the linked phrase also
                // fires an ACTION_VIEW intent for the URL. It uses the tapped view's context, not
                // the captured one, to start the activity.
                answer16TextView.setOnClickListener {
                    it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Visitor.appendToURL(myPrescriptionsUrl))))
                }

                // Answer 17
                val answer17TextView = view.findViewById<TextView>(R.id.faq_pharmacy_answer_17_text_id)
                val answer17Text = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_answer_17_text), banner)
                // Answers 17, 18 and 19 repeat the pattern of answer 16 with the "tap here"
                // phrase, each pairing a link span with a whole-view listener for the same URL.
                TextViewHelper.setUrlLinkInTextView(context, answer17TextView, Visitor.appendToURL(myPrescriptionsUrl), answer17Text,
                        TAP_HERE_TEXT, null)
                answer17TextView.setOnClickListener {
                    it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Visitor.appendToURL(myPrescriptionsUrl))))
                }

                // Answer 18
                val answer18TextView = view.findViewById<TextView>(R.id.faq_pharmacy_answer_18_text_id)
                val answer18Text = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_answer_18_text), banner)
                TextViewHelper.setUrlLinkInTextView(context, answer18TextView, Visitor.appendToURL(myPrescriptionsUrl), answer18Text,
                        TAP_HERE_TEXT, null)
                answer18TextView.setOnClickListener {
                    it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Visitor.appendToURL(myPrescriptionsUrl))))
                }

                // Answer 19
                val answer19TextView = view.findViewById<TextView>(R.id.faq_pharmacy_answer_19_text_id)
                val answer19Text = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_answer_19_text), banner)
                TextViewHelper.setUrlLinkInTextView(context, answer19TextView, Visitor.appendToURL(myPrescriptionsUrl), answer19Text,
                        TAP_HERE_TEXT, null)
                // Phone numbers in answer 19 are linkified after the "tap here" link has been set
                // up, so both kinds of link end up in the same text.
                Linkify.addLinks(answer19TextView, Linkify.PHONE_NUMBERS)
                answer19TextView.setOnClickListener {
                    it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Visitor.appendToURL(myPrescriptionsUrl))))
                }

                // Answer 20
                val answer20TextView = view.findViewById<TextView>(R.id.faq_pharmacy_answer_20_text_id)
                val answer20Text = BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_answer_20_text), banner)
                // Answer 20 targets the password-reset URL rather than the prescriptions one, and
                // it is the only call here whose last argument is a literal instead of null.
                TextViewHelper.setUrlLinkInTextView(context, answer20TextView, Visitor.appendToURL(resetPasswordUrl), answer20Text,
                        HW_RESET_PASSWORD, "1-800-555-0100")
                answer20TextView.setOnClickListener {
                    it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Visitor.appendToURL(resetPasswordUrl))))
                }

                // Section 6 footer
                val section6FooterTextView = view.findViewById<TextView>(R.id.faq_pharmacy_section_6_footer_id)
                // The section 6 footer links HW_PRESCRIPTION_FAQ to the bannerized prescriptions
                // FAQ URL.
                TextViewHelper.setUrlLinkInTextView(
                        context,
                        section6FooterTextView,
                        prescriptionsFaqUrl,
                        BannerizeHelper.bannerize(context.getString(R.string.faq_pharmacy_section_6_footer), banner),
                        HW_PRESCRIPTION_FAQ,
                        null)
            }
        },
        /**
         * Best-customer topic: bannerizes two texts and links customer-service and privacy phrases
         * in three answers.
         */
        BEST_CUSTOMER_CONNECT {
            override val topic: Int
                get() = R.string.faq_topic_best_customer_connect

            override fun getLayout(context: Context): Int = R.layout.app_faq_best_customer_connect

            override fun additionalConfiguration(taltelinContext: TaltelinContext, banner: TaltelinBanner, context: Context, view: View) {
                super.additionalConfiguration(taltelinContext, banner, context, view)
                // Answer 2
                val answer2TextView = view.findViewById<TextView>(R.id.faq_best_customer_connect_answer_2_text_id)
                // Answer 2 and question 5 are only bannerized and set, replacing their layout
                // text.
                val answer2Text = context.getString(R.string.faq_best_customer_connect_answer_2_text)
                answer2TextView.setText(BannerizeHelper.bannerize(answer2Text, banner))

                // Question 5
                val question5TextView = view.findViewById<TextView>(R.id.faq_best_customer_connect_question_5_text_id)
                val question5Text = context.getString(R.string.faq_best_customer_connect_question_5_text)
                question5TextView.setText(BannerizeHelper.bannerize(question5Text, banner))

                // Answer 3
                val answer3TextView = view.findViewById<TextView>(R.id.faq_best_customer_connect_answer_3_text_id)
                // No URLs are given, so the "Customer Service" phrase has CustomerServiceCallback
                // as its only action. The text is taken from the resource unbannerized.
                TextViewHelper.setUrlLinksAndTypefacesInTextView(
                        taltelinContext,
                        context,
                        answer3TextView,
                        null,
                        context.getString(R.string.faq_best_customer_connect_answer_3_text),
                        arrayOf("Customer Service"),
                        null,
                        CustomerServiceCallback(context)
                )

                // Answer 4
                val answer4TextView = view.findViewById<TextView>(R.id.faq_best_customer_connect_answer_4_text_id)
                // The bannerized privacy-policy string is used as the URL argument, and the single
                // word "here" in answer 4 is the phrase linked to it.
                val privacyPolicyLinkText = context.getString(R.string.privacy_policy_link_bannerize)
                TextViewHelper.setUrlLinkInTextView(context,
                        answer4TextView,
                        BannerizeHelper.bannerize(privacyPolicyLinkText, banner),
                        context.getString(R.string.faq_best_customer_connect_answer_4_text),
                        "here",
                        null)

                // Answer 7
                val answer7TextView = view.findViewById<TextView>(R.id.faq_best_customer_connect_answer_7_text_id)
                // Same setup as answer 3, with a separate CustomerServiceCallback instance for
                // answer 7.
                TextViewHelper.setUrlLinksAndTypefacesInTextView(
                        taltelinContext,
                        context,
                        answer7TextView,
                        null,
                        context.getString(R.string.faq_best_customer_connect_answer_7_text),
                        arrayOf("Customer Service"),
                        null,
                        CustomerServiceCallback(context)
                )
            }

        };

        /**
         * Method that returns the resource id of the layout for that FAQ topic.
         */
        internal abstract fun getLayout(context: Context): Int

        /**
         * Returns the topic id.
         */
        internal abstract val topic: Int

        /**
         * Does additional configuration for the layout if necessary.
         *
         * This method allows the enum values to do extra configuration.
         */
        internal open fun additionalConfiguration(taltelinContext: TaltelinContext, banner: TaltelinBanner, context: Context, view: View) { }
    }

    /**
     * Finds the actual topic enum value based on its string name.
     */
    public fun findTopic(context: Context, faqTopicName: String): FaqTopic? {
        // Walks the constants in declaration order and resolves each title resource against the
        // current resources on every call. If two titles resolved to the same text, the earlier
        // constant would be returned.
        for (topic: FaqTopic in FaqTopic.values()) {
            // String.equals is exact and case-sensitive. For example, the resolved text of
            // R.string.faq_topic_coupons matches COUPONS, but the same words with different
            // capitalisation or in another locale's translation do not.
            if (context.getResources().getString(topic.topic).equals(faqTopicName)) {
                return topic
            }
        }
        // Reached when no title matches, so callers must handle a null topic.
        return null
    }

    /**
     * Method to inflate a layout for a given topic and perform any additional configuration for that topic.
     */
    public fun inflateFAQContentLayout(taltelinContext: TaltelinContext, banner: TaltelinBanner, context: Context, faqTopic: FaqTopic): View {
        // Combines inflation and the topic hook so callers always receive a fully configured view.
        val inflater = LayoutInflater.from(context)
        // Passing a null root returns a detached view. The caller must add it to a parent, and the
        // root element's layout attributes have no parent to apply them to during inflation.
        val view = inflater.inflate(faqTopic.getLayout(context), null)
        // Must follow inflation because every hook finds its views inside this tree. Each hook
        // assumes its topic's layout, so the topic given here decides both the layout and the
        // configuration applied to it.
        faqTopic.additionalConfiguration(taltelinContext, banner, context, view)
        return view
    }

}
