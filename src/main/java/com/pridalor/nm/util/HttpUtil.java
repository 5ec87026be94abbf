package com.pridalor.nm.util;

import java.net.CookieHandler;
import java.net.CookieManager;

public class HttpUtil {
	
	/**
	 * Installs one CookieManager as the default CookieHandler, so that requests keep their session cookie.
	 */
	public static void init() {
		if (!(CookieHandler.getDefault() instanceof CookieManager)) {
			CookieHandler.setDefault(new CookieManager());
		}
	}
}
