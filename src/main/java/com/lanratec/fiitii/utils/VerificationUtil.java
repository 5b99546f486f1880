/*
 * Checks that a string is exactly 11 digits beginning with 1; null or empty input gives false.
 */
package com.lanratec.fiitii.utils;

import android.text.TextUtils;

public class VerificationUtil {

	public static boolean isMobile(String mobile) {
		if (TextUtils.isEmpty(mobile)) {
			return false;
		}

		return mobile.matches("[1]\\d{10}");

	}
}
