/*
 * Gives fragments shared shortcuts to the app singleton, to each API object it exposes, and to the
 * hosting activity as RMActivity. Each API property is resolved on first read through scarpedApp
 * and cached for the fragment's lifetime. Subclasses extend this class and may override updateUI.
 */
package de.jalmetix.fragments

import androidx.fragment.app.Fragment

import de.jalmetix.main.RMActivity
import de.jalmetix.scarpedAPI.AssetLoaderAPI
import de.jalmetix.scarpedAPI.ConfigurationAPI
import de.jalmetix.scarpedAPI.DisplayInformationAPI
import de.jalmetix.scarpedAPI.DynamicRegionsAPI
import de.jalmetix.scarpedAPI.GeoProcessingAPI
import de.jalmetix.scarpedAPI.GeographyAPI
import de.jalmetix.scarpedAPI.InternationalizationAPI
import de.jalmetix.scarpedAPI.MenuStructureAPI
import de.jalmetix.scarpedAPI.NavigationAPI
import de.jalmetix.scarpedAPI.NetworkAPI
import de.jalmetix.scarpedAPI.OfflineCoverageAPI
import de.jalmetix.scarpedAPI.RoutingAPI
import de.jalmetix.scarpedAPI.ScarpedRendererAPI
import de.jalmetix.scarpedAPI.ServerCommunicationAPI
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI
import de.jalmetix.scarpedAPI.ShapeLayerAPI
import de.jalmetix.scarpedAPI.SplashScreenAPI
import de.jalmetix.scarpedAPI.TrackManagerAPI
import de.jalmetix.utils.ScarpedApp

// Base Fragment class for quick and easy access to the Scarped API
open class RMFragment : Fragment() {
    /**
     * ScarpedApp.getInstance() runs only on the first read of this property. The result is kept
     * per fragment instance, and Kotlin's default lazy is synchronized.
     */
    val scarpedApp: ScarpedApp by lazy { ScarpedApp.getInstance() }

    /**
     * Each API property reads scarpedApp's own scarpedApp member once and keeps that reference. If
     * the underlying API object is later replaced, this fragment still holds the old one.
     */
    val assetLoaderAPI: AssetLoaderAPI by lazy { scarpedApp.scarpedApp.assetLoaderAPI }
    val configurationAPI: ConfigurationAPI by lazy { scarpedApp.scarpedApp.configurationAPI }
    val displayInformationAPI: DisplayInformationAPI by lazy { scarpedApp.scarpedApp.displayInformationAPI }
    val dynamicRegionsAPI: DynamicRegionsAPI by lazy { scarpedApp.scarpedApp.dynamicRegionsAPI }
    val geographyAPI: GeographyAPI by lazy { scarpedApp.scarpedApp.geographyAPI }
    val geoProcessingAPI: GeoProcessingAPI by lazy { scarpedApp.scarpedApp.geoProcessingAPI }
    val internationalizationAPI: InternationalizationAPI by lazy { scarpedApp.scarpedApp.internationalizationAPI }
    val menuStructureAPI: MenuStructureAPI by lazy { scarpedApp.scarpedApp.menuStructureAPI }
    val navigationAPI: NavigationAPI by lazy { scarpedApp.scarpedApp.navigationAPI }
    val networkAPI: NetworkAPI by lazy { scarpedApp.scarpedApp.networkAPI }
    val offlineCoverageAPI: OfflineCoverageAPI by lazy { scarpedApp.scarpedApp.offlineCoverageAPI }
    val routingAPI: RoutingAPI by lazy { scarpedApp.scarpedApp.routingAPI }
    val scarpedRendererAPI: ScarpedRendererAPI by lazy { scarpedApp.scarpedApp.scarpedRendererAPI }
    val serverCommunicationAPI: ServerCommunicationAPI by lazy { scarpedApp.scarpedApp.serverCommunicationAPI }
    val shapeDatabaseAPI: ShapeDatabaseAPI by lazy { scarpedApp.scarpedApp.shapeDatabaseAPI }
    val shapeLayerAPI: ShapeLayerAPI by lazy { scarpedApp.scarpedApp.shapeLayerAPI }
    val splashScreenAPI: SplashScreenAPI by lazy { scarpedApp.scarpedApp.splashScreenAPI }
    val trackManagerAPI: TrackManagerAPI by lazy { scarpedApp.scarpedApp.trackManagerAPI }

    /**
     * Re-evaluated on every read with no caching. It throws if the fragment is detached, because
     * activity is then null, or if the host is not an RMActivity.
     */
    val rMActivity: RMActivity
        get() = activity as RMActivity

    /**
     * Does nothing by default. Subclasses override it to refresh their own views.
     */
    open fun updateUI() {}
}
