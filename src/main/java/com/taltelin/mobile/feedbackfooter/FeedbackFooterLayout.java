/*
 * Builds a feedback footer inside a FrameLayout. The attribute constructor reads styled attributes
 * first, because the layout choice and flags decide what initFooter inflates. It inflates one of
 * three layouts, may color its background, and shows the app-feedback row only when the
 * APP_FEEDBACK bootstrap feature is on. Outside the layout editor it formats the FAQ label and
 * attaches the three click listeners. The FAQ listener, kept in a field, later serves
 * dismissPopover and setFaqTopic. The Context-only constructor skips attributes, so field defaults
 * apply: first layout, separator shown, FAQ visible, no background color, null topic, popover size
 * 0.
 */
package com.taltelin.mobile.feedbackfooter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltelin.mobile.CurrentBanner;
import com.taltelin.mobile.R;
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;

/**
 * Custom view that will inflate one of several different feedback footer layout.
 */
public class FeedbackFooterLayout extends FrameLayout implements TaltelinContextProvider {
	/**
	 * True only when the color attribute is nonzero, so a color whose int value is 0 counts as
	 * unset.
	 */
	private boolean backgroundSet = false;
	private int layoutBackgroundColor;
	private boolean footerSeparator = true;
	private boolean hideFAQ = false;
	private String faqTopic;
	private String faqFooterText;
    private int popoverHeight;
    private int popoverWidth;
    private CustomerServiceFooterListener customerServiceFooterListener;
    private FAQFooterListener faqFooterListener;
    private AppFeedbackFooterListener appFeedbackFooterListener;

	/**
	 * The layout attribute indexes this array, so the order here defines what each index selects;
	 * an index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
	 */
	private static final int[] layouts = { R.layout.feedback_footer_layout, R.layout.feedback_footer_compact_layout,
			R.layout.feedback_footer_wide_layout };

	private int layout = R.layout.feedback_footer_layout;

	public FeedbackFooterLayout(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FeedbackFooterLayout(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		getAttributes(context, attrs);

		initFooter(context);

		// Looked up after inflation because the separator lives in the inflated layout; the null
		// check lets layouts without one skip it.
		View v = findViewById(R.id.footer_separator);
		if (v != null) {
			v.setVisibility(footerSeparator ? View.VISIBLE : View.GONE);
		}
	}

	public FeedbackFooterLayout(final Context context) {
		super(context);
		
		initFooter(context);

		View v = findViewById(R.id.footer_separator);
		if (v != null) {
			v.setVisibility(footerSeparator ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Values are read by raw index into R.styleable.FeedbackFooterLayout, so each number must
	 * match that styleable's declaration order.
	 */
	private void getAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FeedbackFooterLayout);

		this.faqTopic = a.getString(2);

		this.faqFooterText = a.getString(1);

		// Without its own footer text the label shows the topic; if both are absent both stay
		// null.
		if (this.faqFooterText == null) {
			this.faqFooterText = this.faqTopic;
		}

		this.footerSeparator = a.getBoolean(3, true);
        // A missing attribute gives WRAP_CONTENT (-2) for either popover dimension.
        this.popoverHeight = a.getInt(7, LayoutParams.WRAP_CONTENT);
        this.popoverWidth = a.getInt(8, LayoutParams.WRAP_CONTENT);

		this.hideFAQ = a.getBoolean(5, false);

		final int layoutIndex = a.getInt(4, 0);
		this.layout = layouts[layoutIndex];

		this.layoutBackgroundColor = a.getInt(6, 0);
		this.backgroundSet = this.layoutBackgroundColor != 0;

		// Returns the TypedArray for reuse, so every read has to happen above.
		a.recycle();
	}

	private void initFooter(Context context) {
		final LayoutInflater inflater = LayoutInflater.from(context);

		final View footerView = addFooterViews(inflater);

		// In the layout editor the label keeps its raw text and no listener is created, so
		// faqFooterListener stays null there.
		if(!isInEditMode()) {
			adjustFaqLabel(footerView);

			setupClickListeners(footerView);
		}

		// Hiding comes after listener setup; the FAQ listener stays attached to the hidden
		// container.
		if (hideFAQ) {
			final View faqContainer = footerView.findViewById(R.id.footer_faq_layout);
			faqContainer.setVisibility(View.GONE);
		}
	}

	private View addFooterViews(LayoutInflater inflater) {
		// Inflating with a null parent drops the root's XML layout_ attributes; addView then adds
		// the root without explicit layout params.
		View container = inflater.inflate(this.layout, null);

		if (backgroundSet) {
			// Color goes on the inner view with id feedback_footer_layout if that layout has one,
			// otherwise on the root.
			View containerLayout = container.findViewById(R.id.feedback_footer_layout);
			if (containerLayout != null) {
				containerLayout.setBackgroundColor(this.layoutBackgroundColor);
			} else {
				container.setBackgroundColor(this.layoutBackgroundColor);
			}
		}

		addView(container);

		// Searched after addView so it finds the row in the new container; setVisibility runs
		// without a null check, so every layout in the array needs this id.
		final View appFeedbackLayout = findViewById(R.id.footer_app_feedback_layout);

		if (ConfigurationClient
				.isBootstrapFeatureEnabled(getTaltelinContext(), BootstrapFeatureWrapper.BootstrapFeature.APP_FEEDBACK)) {
			appFeedbackLayout.setVisibility(VISIBLE);
		} else {
			appFeedbackLayout.setVisibility(GONE);
		}

		return container;
	}

	private void adjustFaqLabel(View footerView) {
		TextView text = footerView.findViewById(R.id.faq_text1);
		// The layout's label text is the format string: "%s help" with footer text "Pharmacy"
		// becomes "Pharmacy help", and a null footer text becomes "null help".
		text.setText(String.format(text.getText().toString(), this.faqFooterText));

		text.setContentDescription(String.format(getResources().getString(R.string.ada_feedback_footer_faq), this.faqFooterText));
	}

	private void setupClickListeners(View footerView) {
		// Topic and popover size are captured now; only the topic can be changed later, through
		// setFaqTopic.
		faqFooterListener = new FAQFooterListener(getTaltelinContext(), CurrentBanner.banner,
                this.faqTopic, popoverWidth, popoverHeight);
		customerServiceFooterListener = new CustomerServiceFooterListener();
		appFeedbackFooterListener = new AppFeedbackFooterListener();

		footerView.findViewById(R.id.footer_faq_layout).setOnClickListener(faqFooterListener);
		footerView.findViewById(R.id.footer_customer_service_layout).setOnClickListener(customerServiceFooterListener);
		footerView.findViewById(R.id.footer_app_feedback_layout).setOnClickListener(appFeedbackFooterListener);
	}

	/**
	 * Dismisses the FAQ popover
	 */
	public void dismissPopover() {
		faqFooterListener.dismissPopover();
	}

	/**
	 * Returns the FAQ footer listener for the current footer layout
	 *
	 * @return the FAQ footer listener for the current footer layout
	 */
	public FAQFooterListener getFaqFooterListener() {
		return faqFooterListener;
	}

	/**
	 * Sets the FAQ topic to be used with the FAQ popover
	 *
	 * @param faqTopic
	 */
	public void setFaqTopic(final String faqTopic) {
		// Footer text follows the topic only while it still equals the old one; TextUtils.equals
		// counts two nulls as equal. With text and topic both "Pharmacy", setFaqTopic("Photo")
		// sets both to "Photo"; text "Help" stays. The label shown on screen is not reformatted
		// here.
		if (TextUtils.equals(faqFooterText, this.faqTopic)) {
			faqFooterText = faqTopic;
		}

		this.faqTopic = faqTopic;
		this.getFaqFooterListener().setFaqTopic(faqTopic);
	}

	@Override
	public TaltelinContext getTaltelinContext() {
		// The application context must implement TaltelinContextProvider, or this cast throws
		// ClassCastException.
		return ((TaltelinContextProvider) getContext().getApplicationContext()).getTaltelinContext();
	}
}
