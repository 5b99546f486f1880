/*
 * Empty marker interface with no methods; OnHomeListener extends it.
 */
package com.lanratec.fiitii.utils.listener;

public interface BaseListener {
}
