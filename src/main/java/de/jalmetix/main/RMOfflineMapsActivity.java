package de.jalmetix.main;

/**
 * The offline maps screen opened by IntentActionOfflineMaps. It is the coverages screen: the
 * rm_coverages_activity layout of RMCoverages already holds the RMOfflineMapsFragment.
 */
public class RMOfflineMapsActivity extends RMCoverages {
}
