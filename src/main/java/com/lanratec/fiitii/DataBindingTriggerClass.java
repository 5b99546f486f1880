/*
 * Empty public class with no fields or methods, so it holds no behaviour.
 */
package com.lanratec.fiitii;

public class DataBindingTriggerClass { }
