package com.drasatix.NoSeasCorrupto;

import com.badlogic.gdx.Game;

/**
 * The game. It reaches the host activity only through the IActivityRequestHandler that Main hands
 * over with sethandler.
 */
public class NoSeasCorrupto extends Game {
	private IActivityRequestHandler handler;
	
	public void sethandler(IActivityRequestHandler handler){
		this.handler=handler;
	}
	
	@Override
	public void create(){
		handler.showAds(true);
	}
	
	/** Back from the background: asks for a fresh banner. */
	@Override
	public void resume(){
		super.resume();
		handler.reloadAd();
	}
}
