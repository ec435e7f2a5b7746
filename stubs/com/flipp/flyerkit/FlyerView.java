// Stand-in for the Flipp FlyerKit SDK, which no reachable registry serves: the view that shows a
// flyer with tap, badge and highlight annotations.
package com.flipp.flyerkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows a flyer and its annotations, in flyer coordinates scaled to the view's width and scrolled
 * vertically. Taps, double taps, long presses and scrolls are reported to the
 * {@link FlyerViewListener}, with the tap annotation under the finger and the point in flyer
 * coordinates. Badges and highlights are drawn over their rectangles.
 *
 * <p>This build has no flyer page renderer, so the flyer's page images can't be shown: after
 * {@link #setFlyerId} the listener is told the flyer is loading and then that loading failed.
 * The flyer area is the extent of the annotations set on the view.
 */
public class FlyerView extends View {
    private static final int HIGHLIGHT_COLOR = 0x55FFD600;

    /** Told about the flyer's loading and the user's gestures on it. */
    public interface FlyerViewListener {
        void onFlyerLoading(FlyerView flyer);

        void onFlyerLoaded(FlyerView flyer);

        void onFlyerLoadError(FlyerView flyer, Exception error);

        void onSingleTap(FlyerView flyer, TapAnnotation annotation, int x, int y);

        void onDoubleTap(FlyerView flyer, TapAnnotation annotation, int x, int y);

        void onLongPress(FlyerView flyer, TapAnnotation annotation, int x, int y);

        void onScroll(FlyerView flyer);
    }

    /** An area of the flyer that reacts to taps, in flyer coordinates. */
    public interface TapAnnotation {
        RectF getTapRect();
    }

    /** A drawable shown over an area of the flyer, in flyer coordinates. */
    public interface BadgeAnnotation {
        RectF getBadgeRect();

        Drawable getBadgeDrawable();

        /** True to draw the badge at its own size whatever the scale; false to fill its rect. */
        boolean isZoomIndependent();
    }

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final RectF mapped = new RectF();

    private FlyerViewListener listener;
    private List<TapAnnotation> tapAnnotations = Collections.emptyList();
    private List<BadgeAnnotation> badgeAnnotations = Collections.emptyList();
    private List<RectF> highlightAnnotations = Collections.emptyList();
    private int flyerId;
    private float scrollOffset;

    public FlyerView(Context context) {
        this(context, null);
    }

    public FlyerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlyerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(HIGHLIGHT_COLOR);
        gestureDetector = new GestureDetector(context, new Gestures());
        setClickable(true);
        setLongClickable(true);
    }

    public void setFlyerViewListener(FlyerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Starts loading the flyer with this id from the given API root and version. The listener is
     * told it is loading and then, on the main thread, that it failed: this build can't render
     * flyer pages.
     */
    public void setFlyerId(final int flyerId, String accessToken, String rootUrl, String version) {
        this.flyerId = flyerId;
        final FlyerViewListener current = listener;
        if (current == null) {
            return;
        }
        current.onFlyerLoading(this);
        final Exception error = flyerId <= 0
                ? new IllegalArgumentException("Invalid flyer id: " + flyerId)
                : new UnsupportedOperationException("Flyer " + flyerId + " from " + rootUrl + " (" + version
                        + ") can't be shown: this build has no flyer page renderer");
        mainThread.post(() -> {
            if (this.flyerId == flyerId && listener != null) {
                listener.onFlyerLoadError(this, error);
            }
        });
    }

    /** Sets the areas that react to taps; they also give the flyer its extent. */
    public void setTapAnnotations(List<? extends TapAnnotation> annotations) {
        tapAnnotations = annotations == null
                ? Collections.<TapAnnotation>emptyList() : new ArrayList<TapAnnotation>(annotations);
        clampScroll();
        invalidate();
    }

    public void setBadgeAnnotations(List<? extends BadgeAnnotation> annotations) {
        badgeAnnotations = annotations == null
                ? Collections.<BadgeAnnotation>emptyList() : new ArrayList<BadgeAnnotation>(annotations);
        invalidate();
    }

    /** Highlights these flyer areas; null or empty removes all highlights. */
    public void setHighlightAnnotations(List<RectF> rects) {
        highlightAnnotations = rects == null ? Collections.<RectF>emptyList() : new ArrayList<>(rects);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clampScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (RectF rect : highlightAnnotations) {
            canvas.drawRect(toView(rect, mapped), highlightPaint);
        }
        for (BadgeAnnotation badge : badgeAnnotations) {
            Drawable drawable = badge.getBadgeDrawable();
            RectF rect = badge.getBadgeRect();
            if (drawable == null || rect == null) {
                continue;
            }
            toView(rect, mapped);
            if (badge.isZoomIndependent() && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                int halfWidth = drawable.getIntrinsicWidth() / 2;
                int halfHeight = drawable.getIntrinsicHeight() / 2;
                int centerX = Math.round(mapped.centerX());
                int centerY = Math.round(mapped.centerY());
                drawable.setBounds(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
            } else {
                drawable.setBounds(Math.round(mapped.left), Math.round(mapped.top),
                        Math.round(mapped.right), Math.round(mapped.bottom));
            }
            drawable.draw(canvas);
        }
    }

    /** The flyer's width and height in flyer coordinates: the extent of its tap annotations. */
    private RectF flyerBounds() {
        RectF bounds = new RectF(0f, 0f, 0f, 0f);
        for (TapAnnotation annotation : tapAnnotations) {
            RectF rect = annotation.getTapRect();
            if (rect != null) {
                bounds.right = Math.max(bounds.right, rect.right);
                bounds.bottom = Math.max(bounds.bottom, rect.bottom);
            }
        }
        return bounds;
    }

    /** View pixels per flyer unit: the flyer fills the view's width. */
    private float scale() {
        float flyerWidth = flyerBounds().width();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        return flyerWidth <= 0f || viewWidth <= 0 ? 1f : viewWidth / flyerWidth;
    }

    private RectF toView(RectF flyerRect, RectF out) {
        float scale = scale();
        out.set(getPaddingLeft() + flyerRect.left * scale,
                getPaddingTop() + flyerRect.top * scale - scrollOffset,
                getPaddingLeft() + flyerRect.right * scale,
                getPaddingTop() + flyerRect.bottom * scale - scrollOffset);
        return out;
    }

    private float toFlyerX(float viewX) {
        return (viewX - getPaddingLeft()) / scale();
    }

    private float toFlyerY(float viewY) {
        return (viewY - getPaddingTop() + scrollOffset) / scale();
    }

    private void clampScroll() {
        float contentHeight = flyerBounds().height() * scale();
        float visibleHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float maxScroll = Math.max(0f, contentHeight - visibleHeight);
        scrollOffset = Math.max(0f, Math.min(scrollOffset, maxScroll));
    }

    /** The last-set tap annotation containing the flyer point, or null. */
    private TapAnnotation annotationAt(float flyerX, float flyerY) {
        for (int i = tapAnnotations.size() - 1; i >= 0; i--) {
            TapAnnotation annotation = tapAnnotations.get(i);
            RectF rect = annotation.getTapRect();
            if (rect != null && rect.contains(flyerX, flyerY)) {
                return annotation;
            }
        }
        return null;
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (listener == null) {
                return false;
            }
            float x = toFlyerX(e.getX());
            float y = toFlyerY(e.getY());
            listener.onSingleTap(FlyerView.this, annotationAt(x, y), Math.round(x), Math.round(y));
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener == null) {
                return false;
            }
            float x = toFlyerX(e.getX());
            float y = toFlyerY(e.getY());
            listener.onDoubleTap(FlyerView.this, annotationAt(x, y), Math.round(x), Math.round(y));
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (listener != null) {
                float x = toFlyerX(e.getX());
                float y = toFlyerY(e.getY());
                listener.onLongPress(FlyerView.this, annotationAt(x, y), Math.round(x), Math.round(y));
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float before = scrollOffset;
            scrollOffset += distanceY;
            clampScroll();
            if (scrollOffset != before) {
                invalidate();
            }
            if (listener != null) {
                listener.onScroll(FlyerView.this);
            }
            return true;
        }
    }
}
