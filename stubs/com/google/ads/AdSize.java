/* Stand-in for the AdMob SDK's banner sizes; it serves no ads. */
package com.google.ads;

public enum AdSize {
	BANNER
}
