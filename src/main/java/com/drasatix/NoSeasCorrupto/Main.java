/*
 * Runs the libGDX game inside an Android activity and lays an ad banner over the bottom of the
 * game view. The game gets this activity as its handler, so it can toggle or replace the banner.
 * showAds and reloadAd only post message codes to the handler field, which makes the view changes
 * on the thread that owns it, so callers need not be on the UI thread. The options menu offers a
 * share chooser and an info dialog. onDestroy frees the banner that is current at that time.
 */
package com.drasatix.NoSeasCorrupto;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Main extends AndroidApplication implements IActivityRequestHandler {
    protected AdView adView;
    /**
     * Message codes read by the handler; only their distinctness matters, and any other code is
     * ignored.
     */
    private final int SHOW_ADS = 1;
    private final int HIDE_ADS = 0;
    private final int RELOAD = 3;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The game receives this activity as its ad handler before its view is built.
        NoSeasCorrupto app = new NoSeasCorrupto();
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        app.sethandler(this);
        cfg.useGL20 = false;
        View gameView = initializeForView(app, cfg);
        gameView.setKeepScreenOn(true);
        // This runs before addContentView below, because Android requires window features to be
        // requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        adView = setupAds();
        
        RelativeLayout layout = new RelativeLayout(this);
        // A RelativeLayout root lets the banner overlay the full-screen game view instead of
        // taking space beside it.
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                               ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams admobLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
            
            // The bottom rule pins the banner to the screen's lower edge; RELOAD reuses these
            // params, so replacements stay there.
            admobLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            
            layout.addView(gameView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
            // The game view is added first, so the banner is stacked after it, and bringToFront
            // keeps the banner drawn above.
            layout.addView(adView, admobLayoutParams);
            adView.bringToFront();        
    }
    
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.i("Main","llega handler");
            // Codes other than the three defined ones fall through with no effect.
            switch (msg.what) 
            {
                case SHOW_ADS: 
                {
                    adView.setVisibility(View.VISIBLE);
                    break;
                }
                case HIDE_ADS: 
                {
                    // GONE removes the banner from layout entirely; SHOW_ADS restores it in place.
                    adView.setVisibility(View.GONE);
                    break;
                }
                case RELOAD:
                {
                	// The new banner takes the old one's place, with its layout params; the old one is freed.
                	ViewGroup layout = (ViewGroup) adView.getParent();
                	ViewGroup.LayoutParams params = adView.getLayoutParams();
                	layout.removeView(adView);
                	// The old banner is destroyed only after it has been detached, and its slot is
                	// then filled with the new one.
                	adView.destroy();
                	adView = setupAds();
                	layout.addView(adView, params);
                	adView.bringToFront();
                	break;
                }
            }
        }
    };
    
    /**
     * Each call creates a fresh banner and starts loading at once; the caller must attach it to a
     * layout.
     */
    private AdView setupAds() {
        AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        adView.loadAd(new AdRequest());
        return adView;
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {        
        // Handle item selection
        switch (item.getItemId()) {
        case R.id.MnuOpc1:
            Compartir();
            return true;
        case R.id.MnuOpc2:
        	AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        	alertDialog.setTitle("Info");
        	alertDialog.setMessage("No Seas Corrupto. Aplicación desarrollada por Jaime Ortega.");
        	// The single button only dismisses the dialog.
        	alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
        	      public void onClick(DialogInterface dialog, int which) {
        	        dialog.cancel();
        	      }
        	    });

        	    // Showing Alert Message
        	    alertDialog.show();
            return true;
        default:
            // Unrecognized items go to the default handling.
            return super.onOptionsItemSelected(item);
        }
    }
    
	/**
	 * Builds a plain-text ACTION_SEND intent and shows a chooser, so the user picks which app
	 * shares the message.
	 */
	private void Compartir() 
	{
			Intent MiIntent = new Intent(android.content.Intent.ACTION_SEND);
			MiIntent.putExtra(Intent.EXTRA_TEXT,"Descárgate #NoSeasCorrupto" +
				" https://play.google.com/store/apps/details?id=com.example.NoSeasCorrupto");
			MiIntent.setType("text/plain");		    
			
		    startActivity(Intent.createChooser(MiIntent, "Compartir No Seas Corrupto"));
	}
	
	public void showAds(boolean show) {
        // true posts SHOW_ADS and false posts HIDE_ADS, so visibility changes later, on the
        // handler's thread.
        handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
    }
	
	public void reloadAd(){
		// The banner swap happens asynchronously, so the old banner may still show briefly after
		// this returns.
		handler.sendEmptyMessage(RELOAD);
	}
    
    @Override
    public void onDestroy() {
        // adView is null only if onCreate never reached setupAds.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
