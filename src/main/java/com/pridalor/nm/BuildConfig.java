package com.pridalor.nm;

public final class BuildConfig {
	public static final boolean	DEBUG				= false;
	public static final String	APPLICATION_ID		= "com.pridalor.chayanne";
	public static final String	BUILD_TYPE			= "release";
	public static final String	FLAVOR				= "chayanne";
	public static final int		VERSION_CODE		= 5003081;
	public static final String	VERSION_NAME		= "5.3.9";
}
