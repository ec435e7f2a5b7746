package com.taltelin.design.components.componentcontracts;

import androidx.annotation.NonNull;

/**
 * What screens see of a tag in a tag group.
 */
public interface KdsTagsView {

  /**
   * The text of the tag.
   */
  @NonNull
  String getTagLabel();

  /**
   * Whether the tag is selected.
   */
  boolean isSelected();

  /**
   * Selects or unselects the tag, without telling its listener.
   */
  void setTagSelectedState(boolean selected);
}
