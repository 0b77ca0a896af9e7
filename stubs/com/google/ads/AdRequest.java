/* Stand-in for the AdMob SDK's ad request; it serves no ads. */
package com.google.ads;

public class AdRequest {
}
