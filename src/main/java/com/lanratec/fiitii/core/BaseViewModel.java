package com.lanratec.fiitii.core;

/**
 * Base of the app's view models, which hold a screen's binding and data for its presenter.
 */
public abstract class BaseViewModel {
}
