/*
 * Gives static access to one ScarpedApplication, created along with the wrapper when the class is
 * first initialised. The static getters hand out that application's sub-APIs, and isAPIStartupDone
 * reports whether splash-screen startup has finished.
 */
package de.jalmetix.utils;

import de.jalmetix.scarpedAPI.InternationalizationAPI;
import de.jalmetix.scarpedAPI.ScarpedApplication;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.TrackManagerAPI;

@SuppressWarnings("UnusedDeclaration")
public class ScarpedApplicationSingletonWrapper {

	public static ScarpedApplicationSingletonWrapper instance() {
		return instance;
	}
	private static ScarpedApplicationSingletonWrapper instance = new ScarpedApplicationSingletonWrapper();
	
	public static ScarpedApplication scarpedApplication() {
		return instance.scarpedApplication;
	}
	
	private final ScarpedApplication scarpedApplication;
	private ScarpedApplicationSingletonWrapper() {
		this.scarpedApplication = new ScarpedApplication();
	}
	
	public static boolean isAPIStartupDone() {
		// The availability check runs first, so getSplashScreenAPI is called only when it returns
		// true. Startup counts as done once progress reaches 1.
		return scarpedApplication().isSplashScreenAPIAvailable() && scarpedApplication().getSplashScreenAPI().getProgress() >= 1;
	}
	
	/**
	 * Convenient methods for SubAPI access.
	 */
	public boolean isInternationalizationAPIAvailable() {
		return scarpedApplication().isInternationalizationAPIAvailable();
	}
	
	public static InternationalizationAPI internationalizationAPI() {
		return scarpedApplication().getInternationalizationAPI();
	}
	
	public static TrackManagerAPI trackManagerAPI() {
		return scarpedApplication().getTrackManagerAPI();
	}
	
	public static ShapeDatabaseAPI shapeDatabaseAPI() {
		return scarpedApplication().getShapeDatabaseAPI();
	}
    
}
