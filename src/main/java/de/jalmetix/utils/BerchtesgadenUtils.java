/*
 * Keeps an app-wide calendar of events built from the server request object and forwards
 * path-condition notifications to ScarpedApp. start() registers one callback and builds the first
 * calendar; server callbacks post rebuilds through a Handler on the main looper, so
 * onEventsUpdated and the ScarpedApp notifications run on the UI thread. Each rebuild fills a new
 * EventCalendar and then replaces sEventCalendar as a whole. It also formats and triggers
 * path-condition updates.
 */
package de.jalmetix.utils;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.google.common.collect.TreeMultiset;

import de.jalmetix.scarpedAPI.BSREventArray;
import de.jalmetix.scarpedAPI.BSREventDateArray;
import de.jalmetix.scarpedAPI.BerchtesgadenServerRequests;
import de.jalmetix.scarpedAPI.BerchtesgadenServerRequestsCallback;
import de.jalmetix.scarpedAPI.SyncTracksProgressCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The class is responsible for updating the events and path-conditions data via Berchtesgaden server requests.
 */
public class BerchtesgadenUtils extends SyncTracksProgressCallback {
	@SuppressWarnings("unused")
	private static final String TAG = BerchtesgadenUtils.class.getName();

	private static ScarpedApp scarpedApp = ScarpedApp.getInstance();
	private static SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(scarpedApp);

	public static final BerchtesgadenServerRequests sBerchtesgadenServerRequests = scarpedApp.getScarpedApp().getServerCommunicationAPI().getBerchtesgadenServerRequests();

	private static BerchtesgadenServerRequestsUpdates sBerchtesgadenServerRequestsUpdates = null;
	private static EventCalendar sEventCalendar = new EventCalendar();

	public static void start() {
		// Calls after the first do nothing, so the callback is never registered twice.
		if (sBerchtesgadenServerRequestsUpdates == null) {
			sBerchtesgadenServerRequestsUpdates = new BerchtesgadenServerRequestsUpdates();
			sBerchtesgadenServerRequests.registerBerchtesgadenServerRequestsCallback(sBerchtesgadenServerRequestsUpdates);

			// initial update
			onEventsUpdated();
		}
	} // start()

	private static void onEventsUpdated() {
		// sort every event's event dates ascending by start date and store flat in 'sEventCalendar'
		EventCalendar eventCalendar = new EventCalendar();
		BSREventArray events = sBerchtesgadenServerRequests.getEvents();
		for (int i = 0; i < events.size(); i++) {
			BerchtesgadenServerRequests.Event event = events.get(i);
			EventCalendar.Event _event = new EventCalendar.Event(event.getTitle(), event.getDescription());

			BSREventDateArray eventDates = event.getDates();
			for (int ii = 0; ii < eventDates.size(); ii++) {
				BerchtesgadenServerRequests.Event.Date date = eventDates.get(ii);

				Date startDate = date.getStartDateTimeLocal();
				// A start time of 0 counts as no date and is skipped; the event itself is still
				// added.
				if (startDate.getTime() != 0)
					eventCalendar.dates.add(new EventCalendar.EventDate(Utils.fixLocalDate(startDate), Utils.fixLocalDate(date.getEndDateTimeLocal()), eventCalendar.events.size()));
			}

			// Adding after the date loop makes events.size() inside the loop equal this event's
			// future index, e.g. the third event's dates carry index 2; moving this line breaks
			// that link.
			eventCalendar.events.add(_event);
		}

		// The finished calendar is swapped in whole, so getEvents() never returns a half-built
		// one.
		sEventCalendar = eventCalendar;
		// ScarpedApp is told only when at least one event exists.
		if (!eventCalendar.events.isEmpty())
			ScarpedApp.getInstance().onEventsUpdated();
	} // onEventsUpdated()

	private static void onPathConditionsUpdated() {
		ScarpedApp.getInstance().onPathConditionsUpdated();
	} // onPathConditionsUpdated()

	// Calendar

	public static class EventCalendar {
		public static class Event {
			public final String title;
			public final String description;

			public Event(String title_, String description_) {
				title = title_;
				description = description_;
			}
		} // Event

		public static class EventDate implements Comparable<EventDate> {
			public final Date startDateTimeLocal;
			public final Date endDateTimeLocal;
			public final int eventIndex;

			public EventDate(Date startDateTimeLocal_, Date endDateTimeLocal_, int eventIndex_) {
				startDateTimeLocal = startDateTimeLocal_;
				endDateTimeLocal = endDateTimeLocal_;
				eventIndex = eventIndex_;
			}

			@Override
			public int compareTo(EventDate anotherEventDate) {
				// Orders by start, then a null end before any set end, then by end, then by event
				// index. Example: two dates with equal start, one with null end, sort the null one
				// first.
				if (!startDateTimeLocal.equals(anotherEventDate.startDateTimeLocal))
					return startDateTimeLocal.compareTo(anotherEventDate.startDateTimeLocal);
				else {
					if (endDateTimeLocal == null) {
						if (anotherEventDate.endDateTimeLocal == null)
							return 0;
						else
							return -1;
					}
					else
						if (anotherEventDate.endDateTimeLocal == null)
							return 1;
					else if (!endDateTimeLocal.equals(anotherEventDate.endDateTimeLocal))
						return endDateTimeLocal.compareTo(anotherEventDate.endDateTimeLocal);
					else
						return Integer.valueOf(eventIndex).compareTo(Integer.valueOf(anotherEventDate.eventIndex));
				}
			}
		} // EventDate

		/**
		 * Indexed by EventDate.eventIndex.
		 */
		public final ArrayList<Event> events = new ArrayList<Event>(); // events are not ordered
		/**
		 * Keeps dates sorted by EventDate.compareTo and retains equal elements.
		 */
		public final TreeMultiset<EventDate> dates = TreeMultiset.create();
	} // EventCalendar

	public static EventCalendar getEvents() {
		return sEventCalendar;
	}

	public static String lastUpdateString() {
		Date lastUpdate = lastUpdate();
		// A last update time of 0 is shown as "-".
		if (lastUpdate.getTime() == 0)
			return "-";
		else
			return new SimpleDateFormat(CommonUtils.translateString("path_conditions_updated_on_datetime_format")).format(lastUpdate);
	} // lastUpdateString()

	public static Date lastUpdate() {
		return Utils.fixLocalDate(sBerchtesgadenServerRequests.getPathConditionsLastUpdate());
	} // lastUpdate()

	public static void triggerPathConditionsUpdate() {
		sBerchtesgadenServerRequests.triggerPathConditionsUpdate();
	} // triggerPathConditionsUpdate()

	// BerchtesgadenServerRequestsUpdates

	private static class BerchtesgadenServerRequestsUpdates extends BerchtesgadenServerRequestsCallback {
		/**
		 * Bound to the main looper so posted work runs on the UI thread whatever thread the
		 * callback comes from.
		 */
		private Handler uiHandler = new Handler(ScarpedApp.getInstance().getMainLooper());

		public BerchtesgadenServerRequestsUpdates() {
		}

		@Override
		public void onEventsUpdated() {
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					BerchtesgadenUtils.onEventsUpdated();
				}
			});
		}

		@Override
		public void onPathConditionsUpdated() {
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					BerchtesgadenUtils.onPathConditionsUpdated();
				}
			});
		}
	} // BerchtesgadenServerRequestsUpdates
} // BerchtesgadenUtils
