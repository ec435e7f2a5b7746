package com.taltelin.design.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import com.taltelin.design.R;
import com.taltelin.design.components.componentcontracts.KdsTagsView;
import com.taltelin.design.extensions.ColorExtensionsKt;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A tag: a short label in a rounded frame, with an optional leading icon. Its {@link TagType}
 * sets its colors and what a tap does: a filter tag toggles, a choice tag gets selected, any other
 * tag just reports the tap.
 */
public class KdsTags extends AppCompatTextView implements KdsTagsView {

  /** Neutral information. */
  public static final int TYPE_NEUTRAL = 0;
  /** Informative, in the subdued ink. */
  public static final int TYPE_INFORMATIVE = 1;
  /** Something good, such as a refund. */
  public static final int TYPE_POSITIVE = 2;
  /** Something to look at, such as a substitution. */
  public static final int TYPE_CALLOUT = 3;
  /** Something wrong, such as an item out of stock. */
  public static final int TYPE_NEGATIVE = 4;
  /** A filter, toggled on and off by taps. */
  public static final int TYPE_FILTER = 5;
  /** One choice among several, selected by a tap. */
  public static final int TYPE_CHOICE = 6;

  /**
   * The types a tag can have.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({TYPE_NEUTRAL, TYPE_INFORMATIVE, TYPE_POSITIVE, TYPE_CALLOUT, TYPE_NEGATIVE,
      TYPE_FILTER, TYPE_CHOICE})
  public @interface TagType {
  }

  /**
   * Told about taps on a tag that is neither a filter nor a choice.
   */
  public interface Listener {
    void onTagSelected(@NonNull String label);
  }

  /**
   * Told when a filter tag is toggled.
   */
  public interface FilterTagListener {
    void onFilterTagToggle(@NonNull String label, boolean active);
  }

  /**
   * Told when a choice tag is tapped, with its new state.
   */
  public interface ChoiceTagListener {
    void onChoiceTagSelected(@NonNull String label, boolean selected);
  }

  @TagType
  private int tagType = TYPE_NEUTRAL;
  @NonNull
  private String tagLabel = "";
  private boolean choiceTagSingleSelectable = false;
  @Nullable
  private Listener listener;
  @Nullable
  private FilterTagListener filterTagListener;
  @Nullable
  private ChoiceTagListener choiceTagListener;

  public KdsTags(@NonNull Context context) {
    this(context, null);
  }

  public KdsTags(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public KdsTags(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    int horizontal = getResources().getDimensionPixelSize(R.dimen.kds_space_8);
    int vertical = getResources().getDimensionPixelSize(R.dimen.kds_space_4);
    setPadding(horizontal, vertical, horizontal, vertical);
    setGravity(Gravity.CENTER_VERTICAL);
    setCompoundDrawablePadding(vertical);
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
    setSingleLine(true);
    CharSequence text = getText();
    if (text != null) {
      tagLabel = text.toString();
    }
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        onTapped();
      }
    });
    refreshStyle();
  }

  @TagType
  public int getTagType() {
    return tagType;
  }

  public void setTagType(@TagType int tagType) {
    this.tagType = tagType;
    refreshStyle();
  }

  @NonNull
  @Override
  public String getTagLabel() {
    return tagLabel;
  }

  public void setTagLabel(@NonNull String tagLabel) {
    this.tagLabel = tagLabel;
    setText(tagLabel);
  }

  /**
   * Sets the text of the tag.
   */
  public void setTagLabelString(@NonNull String tagLabel) {
    setTagLabel(tagLabel);
  }

  /**
   * Shows the drawable {@code iconId} before the label; null removes the icon.
   */
  public void setTagIconDrawable(@DrawableRes @Nullable Integer iconId) {
    Drawable icon = iconId == null ? null : ContextCompat.getDrawable(getContext(), iconId);
    if (icon != null) {
      int size = getResources().getDimensionPixelSize(R.dimen.kds_size_image_icon_inline_medium);
      icon.setBounds(0, 0, size, size);
    }
    setCompoundDrawablesRelative(icon, null, null, null);
    refreshStyle();
  }

  /**
   * With {@code true}, tapping a selected choice tag leaves it selected, so one of the choices
   * always stays selected.
   */
  public void setChoiceTagSingleSelectable(boolean singleSelectable) {
    choiceTagSingleSelectable = singleSelectable;
  }

  public boolean isChoiceTagSelected() {
    return isSelected();
  }

  public void setChoiceTagSelected(boolean selected) {
    setTagSelectedState(selected);
  }

  @Override
  public void setTagSelectedState(boolean selected) {
    setSelected(selected);
    refreshStyle();
  }

  public void registerListener(@NonNull Listener listener) {
    this.listener = listener;
  }

  public void registerListener(@NonNull FilterTagListener listener) {
    this.filterTagListener = listener;
  }

  public void registerListener(@NonNull ChoiceTagListener listener) {
    this.choiceTagListener = listener;
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(@NonNull AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(info);
    if (isSelectable()) {
      info.setClassName(CompoundButton.class.getName());
      info.setCheckable(true);
      info.setChecked(isSelected());
    }
  }

  private void onTapped() {
    switch (tagType) {
      case TYPE_FILTER:
        setTagSelectedState(!isSelected());
        if (filterTagListener != null) {
          filterTagListener.onFilterTagToggle(tagLabel, isSelected());
        }
        break;
      case TYPE_CHOICE:
        if (!(choiceTagSingleSelectable && isSelected())) {
          setTagSelectedState(!isSelected());
        }
        if (choiceTagListener != null) {
          choiceTagListener.onChoiceTagSelected(tagLabel, isSelected());
        }
        break;
      default:
        if (listener != null) {
          listener.onTagSelected(tagLabel);
        }
        break;
    }
  }

  private boolean isSelectable() {
    return tagType == TYPE_FILTER || tagType == TYPE_CHOICE;
  }

  /**
   * Colors the frame, label and icon for the type and, for filters and choices, the selection.
   */
  private void refreshStyle() {
    int background;
    int ink;
    int stroke = 0;
    if (isSelectable()) {
      if (isSelected()) {
        background = color(R.attr.surfaceAction);
        ink = color(R.attr.inkInverse);
      } else {
        background = color(R.attr.surfaceContentBackground);
        ink = color(R.attr.inkDefault);
        stroke = color(R.attr.inkSubdued);
      }
    } else {
      switch (tagType) {
        case TYPE_INFORMATIVE:
          background = color(R.attr.surfaceNeutralInverse);
          ink = color(R.attr.inkNeutral);
          break;
        case TYPE_POSITIVE:
          background = color(R.attr.surfacePositiveInverse);
          ink = color(R.attr.inkPositive);
          break;
        case TYPE_CALLOUT:
          background = color(R.attr.surfaceCalloutInverse);
          ink = color(R.attr.inkCallout);
          break;
        case TYPE_NEGATIVE:
          background = color(R.attr.surfaceNegativeInverse);
          ink = color(R.attr.inkNegative);
          break;
        default:
          background = color(R.attr.surfaceNeutralInverse);
          ink = color(R.attr.inkDefault);
          break;
      }
    }
    GradientDrawable frame = new GradientDrawable();
    frame.setColor(background);
    // A radius beyond half the height gives the tag round ends at any text size.
    frame.setCornerRadius(getResources().getDimension(R.dimen.kds_space_48));
    if (stroke != 0) {
      frame.setStroke(getResources().getDimensionPixelSize(R.dimen.kds_border_width_control), stroke);
    }
    setBackground(frame);
    setTextColor(ink);
    TextViewCompat.setCompoundDrawableTintList(this,
        android.content.res.ColorStateList.valueOf(ink));
  }

  private int color(int attr) {
    return ColorExtensionsKt.resolveColorAttribute(getContext(), attr);
  }
}
