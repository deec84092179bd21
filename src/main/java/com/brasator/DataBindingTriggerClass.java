/*
 * Declares an empty public class with no fields or methods.
 */
package com.brasator;

public class DataBindingTriggerClass {}
