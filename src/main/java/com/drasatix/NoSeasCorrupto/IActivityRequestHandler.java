/*
 * Callback contract through which Main lets callers show, hide or replace its ad banner.
 */
package com.drasatix.NoSeasCorrupto;

public interface IActivityRequestHandler {
	public void showAds(boolean show);
	public void reloadAd();
}
