/*
 * Stand-in for the unavailable printing library, written from its callers: they only construct
 * it.
 */
package com.genedavissoftware.printing;

public class ComponentPrint {
	public ComponentPrint() {
	}
}
