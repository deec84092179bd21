/*
 * Gives each binding property name a fixed int id that bindings compare against when a field
 * changes; the ids run from 0 to 12.
 */
package com.brasator;

public class BR {
  /**
   * Id 0 means the whole object changed rather than one property.
   */
  public static final int _all = 0;

  public static final int amenityRestrictionListItem = 1;

  public static final int bookingData = 2;

  public static final int bookingViewModel = 3;

  public static final int data = 4;

  public static final int fullOrderHistory = 5;

  public static final int historyResponse = 6;

  public static final int label = 7;

  public static final int ownerSaleResponse = 8;

  public static final int ownerSpaceResponse = 9;

  public static final int parkingInProgressData = 10;

  public static final int subscriptionData = 11;

  public static final int timeSlotInfo = 12;
}
