/*
 * Integer keys passed to a binding's setVariable, as SettingActivity and WebViewActivity do with
 * activity and viewModel. _all is 0, and the other names map to ids 1 through 6.
 */
package com.meldatro.apps.discount_calculator;

/**
 * Variable ids of the binding classes. Names that share a number are one variable under
 * different layouts' names.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int fragment = 2;

  public static final int item = 3;

  public static final int data = 3;

  public static final int model = 3;

  public static final int nativeAd = 4;

  public static final int listener = 5;

  public static final int clickHandler = 5;

  public static final int holder = 5;

  public static final int viewModel = 6;
}
