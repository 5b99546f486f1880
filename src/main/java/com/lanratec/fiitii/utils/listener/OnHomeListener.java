/*
 * Empty listener interface that adds no methods to BaseListener.
 */
package com.lanratec.fiitii.utils.listener;

public interface OnHomeListener extends BaseListener{
}
