/*
 * Holds the backend base URL, read from a string resource when the class initializes.
 * BASE_URL_DEFAULT is simply an alias for it.
 */
package com.lanratec.fiitii.api;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.utils.ResUtils;

/**
 * @desc 请求的url配置
 */

public class APIConfig {
    public static final String HTTP_SERVER_URL = ResUtils.getString(R.string.http_server_url);

    public static final String BASE_URL_DEFAULT = HTTP_SERVER_URL;
}
