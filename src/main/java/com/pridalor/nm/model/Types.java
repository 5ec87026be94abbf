/*
 * Declares RoleType, whose only value DISTRIBUTOR is what Globals.appMode holds once set.
 */
package com.pridalor.nm.model;

public class Types {
	
	public enum RoleType {
		DISTRIBUTOR
	}
}
