package de.jalmetix.tracker;

import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.TrackStatistics;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.XLContentUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds a Track's meta data and basic statistics.
 */
public class RMTrackLog
{

    private final int mTrackId;
    private String mName, mDescription, mComment, mType, mRegion;
    private String mOrigin;

    private double speedCur, speedAvg, speedMax;
    private double eleCur, eleMin, eleMax, eleUp, eleDown;
    private double distance;
    private float duration, timeInMotion;
    private float avgHeartRate, maxHeartRate, energyExpenditure;
    private long stepCount;
    private Date mUTCCreationTime;
    private boolean associatedWithServer;
    private String sharer_name;

    private TrackManagerAPI mTrackMan;
    private boolean mNew;

    private boolean mFlagDirty = false;

    /**
     * The pattern is resolved once, when the class loads, and shared by every instance.
     * getCreationDateString builds a fresh formatter on each call instead.
     */
    private static final SimpleDateFormat sNameDateFormat =
            new SimpleDateFormat(CommonUtils.translateString("trackingDateFormat"));

    /**
     * Constructor. Loads the meta data and statistics of the given track.
     *
     * @param trackId Track ID
     */
    public RMTrackLog(final int trackId)
    {
        mTrackMan = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();

        mTrackId = trackId;

        // New if the API post-initialization is done or this is the current tracking track
        mNew =
                ScarpedApp.isAPIPostInitializationDone() || trackId == PreferenceKeys.get(PreferenceKeys.currTrackId);

        // All fields are a snapshot of the track manager taken here. They go stale until refresh,
        // refreshMetaData or refreshStats is called again.
        refresh();
    }

    public void refresh()
    {
        mUTCCreationTime = mTrackMan.getCreationTime(mTrackId);
        mOrigin = mTrackMan.getOrigin(mTrackId);
        associatedWithServer = XLContentUtils.isTrackAssociatedWithServer(mTrackId);
        // Only shared tracks get a sharer name, and isShare() depends on it staying null for other
        // tracks.
        if (mTrackMan.getOrigin(mTrackId).equals(TrackManagerAPI.getOriginShared()))
        {
            sharer_name = mTrackMan.getAuthor(mTrackId);
        }
        refreshMetaData();
        refreshStats();
    }

    public void refreshStats()
    {
        TrackStatistics stats = mTrackMan.getTrackStatistics(mTrackId);
        //speeds
        speedCur = stats.getSpeed();
        speedMax = stats.getMaxSpeed();
        speedAvg = stats.getAverageSpeed();
        //heights
        eleCur = stats.getElevation();
        eleMin = stats.getElevationMin();
        eleMax = stats.getElevationMax();
        eleUp = stats.getElevationUp();
        eleDown = stats.getElevationDown();
        distance = stats.getLength();
        duration = stats.getDuration(true);
        timeInMotion = stats.getDurationInMotion();
        avgHeartRate = stats.getAverageHeartRate();
        maxHeartRate = stats.getMaxHeartRate();
        energyExpenditure = stats.getEnergyExpenditure();
        //steps
        stepCount = mTrackMan.getStepCount(mTrackId);
    }

    public void refreshMetaData()
    {
        mName = mTrackMan.getName(mTrackId);
        mDescription = mTrackMan.getDescription(mTrackId);
        mComment = mTrackMan.getComment(mTrackId);
        mType = mTrackMan.getType(mTrackId);
        mRegion = mTrackMan.getRegion(mTrackId);
    }

    /**
     * Gets current speed in km/h.
     *
     * @return Current speed in km/h
     */
    public double getCurrentSpeedInKmH()
    {
        // m/s to km/h: 10 m/s * 3.6 = 36 km/h.
        return getCurrentSpeed() * 3.6;
    }

    /**
     * Gets current speed in m/s.
     *
     * @return Current speed in m/s
     */
    public double getCurrentSpeed()
    {
        return speedCur;
    }

    /**
     * Gets maximal speed in km/h.
     *
     * @return Maximal speed in km/h
     */
    public double getMaxSpeedInKmH()
    {
        return speedMax * 3.6;
    }

    /**
     * Gets current altitude in m.
     *
     * @return Current altitude in m
     */
    public double getAltitudeInM()
    {
        return eleCur;
    }

    /**
     * Gets minimal altitude in m.
     *
     * @return Minimal altitude in m
     */
    public double getMinAltitudeInM()
    {
        return eleMin;
    }

    /**
     * Gets maximal altitude in m.
     *
     * @return Maximal altitude in m
     */
    public double getMaxAltitudeInM()
    {
        return eleMax;
    }

    /**
     * Gets ascent in m.
     *
     * @return Ascent in m
     */
    public double getAscentInM()
    {
        return eleUp;
    }

    /**
     * Gets descent in m.
     *
     * @return Descent in m
     */
    public double getDescentInM()
    {
        return eleDown;
    }

    /**
     * Gets average speed in km/h.
     *
     * @return Average speed in km/h
     */
    public double getAverageSpeedInKmH()
    {
        return speedAvg * 3.6;
    }

    /**
     * Gets distance travelled in km.
     *
     * @return Distance travelled in km
     */
    public double getDistanceInKm()
    {
        // Stored length is in metres: 12345 m / 1000 = 12.345 km before it is passed to
        // TrackUtils.round with 2.
        return TrackUtils.round(distance / 1000D, 2);
    }


    /**
     * Gets Track Id.
     *
     * @return Track Id
     */
    public int getTrackId()
    {
        return mTrackId;
    }

    /**
     * Tells whether or not a track, owned by the user, is associated with a server and therefore can be deleted from there
     *
     * @return true if the track is associated with a server
     */
    public boolean isAssociatedWithServer()
    {
        return associatedWithServer;
    }

    /**
     * Sets if a track, owned by the user, is associated with a server and therefore can be deleted from there.
     */
    public void setAssociatedWithServer(boolean b)
    {
        associatedWithServer = b;
    }

    /**
     * Tells whether this track is shared from other user.
     *
     * @return true if track is shared, else false
     */
    public boolean isShare()
    {
        return (sharer_name != null);
    }

    public String getSharerName()
    {
        return sharer_name == null?"":sharer_name;
    }

    /**
     * Sets the value of the name log item.
     * If name doesn't differ from the old value, nothing happens.
     *
     * @param name
     */
    public void setName(String name)
    {
        // The setters only change the cached value, and nothing is stored until save(). getName
        // and hasUnsavedChanges dereference mName, so it must not be left null.
        if ((mName != null && !mName.equals(name)) ||
                (name != null && !name.equals(mName)))
        {
            this.mName = name;
        }
    }

    /**
     * Gets the track's name.
     *
     * @return The track's name
     */
    public String getName()
    {
        // An empty name falls back to the formatted creation time for display only, and the field
        // stays empty.
        if (mName.isEmpty())
        {
            return sNameDateFormat.format(getUTCCreationTime());
        }
        else
        {
            return mName;
        }
    }

    // Description.
    public void setDescription(String description)
    {
        if ((mDescription != null && !mDescription.equals(description)) ||
                (description != null && !description.equals(mDescription)))
        {
            this.mDescription = description;
        }
    }

    public String getDescription()
    {
        return mDescription;
    }

    // Comment.
    public void setComment(String comment)
    {
        if ((mComment != null && !mComment.equals(comment)) ||
                (comment != null && !comment.equals(mComment)))
        {
            this.mComment = comment;
        }
    }

    public String getComment()
    {
        return mComment;
    }

    // Type.
    public void setType(String type, boolean storeImmediately)
    {
        if ((mType != null && !mType.equals(type)) ||
                (type != null && !type.equals(mType)))
        {
            this.mType = type;

            // Immediate storing writes only the type, and only for an existing track. The dirty
            // flag then keeps hasUnsavedChanges true until save(). Statistics are re-read after
            // the store.
            if (storeImmediately && mTrackMan.trackExists(mTrackId))
            {
                mTrackMan.setType(mTrackId, mType);
                mTrackMan.store(mTrackId);
                mFlagDirty = true;
                refreshStats();
            }
        }
    }

    public void setType(String type)
    {
        // Changes only the cached type, so save() is needed to persist it.
        setType(type, false);
    }

    public String getType()
    {
        return mType;
    }

    // Region.
    public void setRegion(String region)
    {
        if ((mRegion != null && !mRegion.equals(region)) ||
                (region != null && !region.equals(mRegion)))
        {
            this.mRegion = region;
        }
    }

    public String getRegion()
    {
        return mRegion;
    }

    public String getOrigin()
    {
        return mOrigin;
    }

    public Date getUTCCreationTime()
    {
        return mUTCCreationTime;
    }

    public float getDuration()
    {
        return duration;
    }

    public String getDurationString()
    {
        // Math.round gives whole seconds, e.g. 59.6 s becomes 60 and is shown as one minute.
        return TrackUtils.formatSecondsToHHMMSS(Math.round(duration));
    }

    public String getTimeInMotion()
    {
        return TrackUtils.formatSecondsToHHMMSS(Math.round(timeInMotion));
    }

    public float getAverageHeartRate()
    {
        return avgHeartRate;
    }

    public float getMaxHeartRate()
    {
        return maxHeartRate;
    }

    public float getEnergyExpenditure()
    {
        return energyExpenditure;
    }

    public long getStepCount()
    {
        return stepCount;
    }

    /**
     * Gets the track's name..
     *
     * @param name     The track's name; if it is empty, "Track " followed by position + 1 is used.
     * @param position Zero-based position used for the fallback name.
     * @return The track's name.
     */
    public static String getTrackName(String name, int position)
    {
        // name must not be null. Position 0 gives "Track 1".
        return (name.length() == 0) ? "Track " + ((position) + 1) : name;
    }

    // HasUnsavedChanges.
    public boolean hasUnsavedChanges()
    {
        // Besides the flag, each cached field is compared with the stored one, so all five must be
        // non-null here.
        if (mFlagDirty)
            return true;
        if (!mName.equals(mTrackMan.getName(mTrackId)))
            return true;
        if (!mComment.equals(mTrackMan.getComment(mTrackId)))
            return true;
        if (!mType.equals(mTrackMan.getType(mTrackId)))
            return true;
        if (!mRegion.equals(mTrackMan.getRegion(mTrackId)))
            return true;

        return !mDescription.equals(mTrackMan.getDescription(mTrackId));
    }

    /**
     * Stores changed meta data of an existing track.
     */
    public void save()
    {
        // All five fields are written together even when only one differs. Nothing happens for a
        // track that no longer exists, and the dirty flag is cleared only after a store.
        if (mTrackMan.trackExists(mTrackId) && hasUnsavedChanges())
        {
            mTrackMan.setName(mTrackId, mName);
            mTrackMan.setDescription(mTrackId, mDescription);
            mTrackMan.setComment(mTrackId, mComment);
            mTrackMan.setType(mTrackId, mType);
            mTrackMan.setRegion(mTrackId, mRegion);
            mTrackMan.store(mTrackId);
            mFlagDirty = false;
        }
    }

    /**
     * Gets the creation date of a track in a more detailed format, including the time.
     *
     * @return A string representing the date and time of the track's creation.
     */
    public String getCreationDateTimeString()
    {
        SimpleDateFormat dateFormatDetailed =
                new SimpleDateFormat(CommonUtils.translateString("trackingDateFormatDetailed"));
        return dateFormatDetailed.format(getUTCCreationTime());
    }

    /**
     * Gets a less detailed (= compared to {@link #getCreationDateTimeString() getCreationDateTimeString}), but this for more nicely formatted creation date of a track.
     *
     * @return A more nicely formatted string representing the track's creation date.
     */
    public String getCreationDateString()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat(CommonUtils.translateString("trackingDateFormat"));
        return dateFormat.format(getUTCCreationTime());
    }

    // Check if a track contains raw samples.
    public Boolean containsRawSamples()
    {
        long sampleCount = mTrackMan.calculateSampleCount(mTrackId, true);

        if (sampleCount > 0)
            return true;
        else
            return false;
    }

    // Is List entry for a new track?
    public Boolean isNew()
    {
        return mNew;
    }

    public void touch()
    {
        // Nothing but the constructor sets the new flag, so once touched an entry stays not new
        // until a fresh RMTrackLog is built.
        mNew = false;
    }
}
