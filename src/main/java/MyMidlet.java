import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MyMidlet extends MIDlet {

	/**
	* application config data passed to the VservManager
	*/
	static Hashtable configHashTable;

	/**
	* true once the start-up ad flow has been launched
	*/
	static boolean isStartInstanceRunning;
	
	
	public void startMainApp() {
		// starts the game canvas and its thread
		RetCanvas retcanvas = new RetCanvas();
		// Set before the canvas is shown and its thread started, so the canvas can reach the
		// MIDlet.
		retcanvas.midlet = this;
		Display.getDisplay(this).setCurrent(retcanvas);
		Thread th = new Thread(retcanvas);
		th.start();
	}
	
	public void pauseMainApp() {
	}
	
	public void destroyApp(boolean unconditional) {
	}
	
	public void pauseApp() {
		// only pause once the main application has been started
		if (! VservManager.startMainApp) return;
		
		pauseMainApp();
	}
	
	public void constructorMainApp() {
	}
	

	protected void startApp() {
		// start the main application directly once the ad flow allows it, otherwise show the start-up ad
		if (VservManager.startMainApp) {
			startMainApp();
			return;
		}

		// startApp can run again after a pause, so this flag keeps the start-up ad flow from
		// launching twice.
		if (isStartInstanceRunning) return;
		isStartInstanceRunning = true;
			configHashTable = new Hashtable();
			// All config values are strings, including flags and numbers.
			configHashTable.put ("staticAdOnlyOnFailure", "false");
			configHashTable.put ("staticAdTemplate", "staticAd_start.txt");
			configHashTable.put ("zoneId", "YOUR_ZONE_ID");
			configHashTable.put ("viewMandatory", "true");
			configHashTable.put ("staticAdPosition", "0");
			configHashTable.put ("staticAdResource", "Your_Resource_Name.Extention");
			configHashTable.put ("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
			configHashTable.put ("showAds", "true");
			new VservManager(this, configHashTable).showAtStart();
		
	}

}
