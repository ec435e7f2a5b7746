// Stand-in for Android-ViewPagerIndicator (com.viewpagerindicator), which no reachable registry
// serves as a library for AndroidX (only as an apklib of sources for the old support library):
// a row of dots for the pages of a ViewPager.
package com.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a {@link ViewPager}: outlined dots for the pages, and a filled dot that
 * follows the pager as it scrolls and rests on the current page. The row follows changes in the
 * adapter's page count.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private static final float RADIUS_DP = 4f;
    private static final float STROKE_WIDTH_DP = 1f;
    private static final int PAGE_FILL_ALPHA = 0x40;

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    private int currentPage;
    private float pageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only fixed sizes and the theme's accent colour style the dots here, and attrs and
        // defStyle go no further than View. The library's indicator reads its radius, colours and
        // other circle attributes from XML and its style.
        float density = getResources().getDisplayMetrics().density;
        radius = RADIUS_DP * density;
        int fillColor = themeColor(context, android.R.attr.colorAccent, 0xFF000000);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor((fillColor & 0x00FFFFFF) | (PAGE_FILL_ALPHA << 24));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(STROKE_WIDTH_DP * density);
        strokePaint.setColor(fillColor);
    }

    /**
     * Shows the pages of {@code view}, which must already have an adapter, and follows its page
     * changes from now on.
     */
    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        unobserveAdapter();
        viewPager = view;
        // This adds the indicator beside the pager's other listeners. The library's indicator
        // installs itself with setOnPageChangeListener instead, replacing any listener the pager
        // had, and forwards events to a listener set on the indicator.
        viewPager.addOnPageChangeListener(this);
        observedAdapter = view.getAdapter();
        // Here the indicator follows adapter changes by itself. With the library, the app has to
        // call notifyDataSetChanged after the page count changes.
        observedAdapter.registerDataSetObserver(adapterObserver);
        currentPage = view.getCurrentItem();
        pageOffset = 0f;
        requestLayout();
        invalidate();
    }

    /** Redraws for the adapter's current page count. */
    public void notifyDataSetChanged() {
        int count = pageCount();
        if (currentPage >= count) {
            currentPage = Math.max(0, count - 1);
            pageOffset = 0f;
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (viewPager != null && viewPager.getCurrentItem() == position && pageOffset == 0f) {
            currentPage = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
            currentPage = viewPager.getCurrentItem();
            pageOffset = 0f;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        unobserveAdapter();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null && observedAdapter == null && viewPager.getAdapter() != null) {
            observedAdapter = viewPager.getAdapter();
            observedAdapter.registerDataSetObserver(adapterObserver);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        float contentWidth = count == 0 ? 0f : count * 2 * radius + (count - 1) * radius + 1;
        int width = resolveSize((int) Math.ceil(contentWidth) + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec);
        int height = resolveSize((int) Math.ceil(2 * radius + 1) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float step = 3 * radius;
        float contentWidth = count * 2 * radius + (count - 1) * radius;
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float firstCenterX = getPaddingLeft() + Math.max(0f, (availableWidth - contentWidth) / 2f) + radius;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float strokeInset = strokePaint.getStrokeWidth() / 2f;
        for (int i = 0; i < count; i++) {
            float centerX = firstCenterX + i * step;
            canvas.drawCircle(centerX, centerY, radius, pagePaint);
            canvas.drawCircle(centerX, centerY, radius - strokeInset, strokePaint);
        }
        float filledPosition = Math.min(currentPage + pageOffset, count - 1);
        canvas.drawCircle(firstCenterX + filledPosition * step, centerY, radius, fillPaint);
    }

    private int pageCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    private void unobserveAdapter() {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
            observedAdapter = null;
        }
    }

    private static int themeColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) {
                return context.getResources().getColorStateList(value.resourceId, context.getTheme())
                        .getDefaultColor();
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
        }
        return fallback;
    }
}
