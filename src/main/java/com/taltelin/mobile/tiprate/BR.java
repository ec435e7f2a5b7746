package com.taltelin.mobile.tiprate;

/**
 * Data binding variable ids, where _all = 0 stands for every variable. The other BR classes map
 * the same names to the same numbers.
 */
public class BR {
  public static final int _all = 0;

  public static final int cartDepartmentGroup = 1;

  public static final int cartProduct = 2;

  public static final int fulfillmentSummary = 3;

  public static final int header = 4;

  public static final int ingredient = 5;

  public static final int ingredientGroup = 6;

  public static final int isReorder = 7;

  public static final int onCLick = 8;

  public static final int order = 9;

  public static final int subheader = 10;

  public static final int subtotal = 11;

  public static final int subtotalTitle = 12;

  public static final int tax = 13;

  public static final int taxTitle = 14;

  public static final int thickness = 15;

  public static final int tipRateData = 16;

  public static final int total = 17;

  public static final int totalTitle = 18;

  public static final int viewModel = 19;
}
