/*
 * Integer ids that data binding uses for each bindable variable; _all, zero, stands for all of
 * them.
 */
package com.lanratec.fiitii;

public class BR {
  public static final int _all = 0;

  public static final int itemEventHandler = 1;

  public static final int model = 2;

  public static final int presenter = 3;

  public static final int viewHolder = 4;

  public static final int viewModel = 5;
}
