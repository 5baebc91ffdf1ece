package de.jalmetix.utils;

import java.util.Date;

/**
 * One recorded position of a track, copied out of the native sample so it can be passed between
 * threads.
 */
public class TrackSample {
    public float lat;
    public float lon;
    public float ele;
    public Date timestamp;
}
