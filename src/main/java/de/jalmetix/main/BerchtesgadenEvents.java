/*
 * Shows one month at a time of the event dates from BerchtesgadenUtils.getEvents() in a list, with
 * an optional calendar picker for jumping to a day. mCurrentMonth holds midnight on the first of
 * the shown month. updateEventsList cuts that month out of the sorted mEvents.dates multiset and
 * hands it to a new ListAdapter, and the previous and next arrows move only while entries exist on
 * that side. onEventsUpdated reloads mEvents, then rebuilds the list and the calendar decorations.
 * Tapping a row wraps that event in an HTML page opened through QuickLinkFactory; the calendar
 * flow runs show, select, OK, which switches the month and scrolls to the picked day.
 */
package de.jalmetix.main;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.collect.BoundType;
import com.google.common.collect.SortedMultiset;
import com.google.common.collect.TreeMultiset;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import de.jalmetix.interfaces.IBerchtesgadenServerRequestsCallback;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.BerchtesgadenUtils;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Locale;

public class BerchtesgadenEvents extends RMActivity implements IBerchtesgadenServerRequestsCallback {
	
	private static final String TAG = BerchtesgadenEvents.class.getName();
	
	private View mIBMonthPrev;
	private View mIBMonthNext;
	private ListView mListView;
	private TextView mTVDate;
	private Handler mHandler;
	private MaterialCalendarView mCalendar;
	private View mGrpCalendar;
	private View mBtnCalendarOk;

	/**
	 * After initialize this is midnight on the first day of the shown month, and every month bound
	 * below is derived from it; because the day stays 1, adding or setting a month never rolls
	 * over into the following one.
	 */
	private Calendar mCurrentMonth = GregorianCalendar.getInstance();
	private ListAdapter mListAdapter;
	/**
	 * Replaced as a whole in onEventsUpdated; dates is the sorted multiset the list and calendar
	 * read, and each entry's eventIndex selects its Event in events.
	 */
	private BerchtesgadenUtils.EventCalendar mEvents;
	
	
	@Override
	public void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
		
		setContentView(R.layout.rm_berchtesgaden_events);
		
		mIBMonthPrev = findViewById(R.id.ibMonthPrev);
		mIBMonthNext = findViewById(R.id.ibMonthNext);
		mTVDate = (TextView) findViewById(R.id.tvDate);
		mListView = (ListView) findViewById(R.id.list);
		
		mListView.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// The adapter position maps to an EventDate, whose eventIndex selects the Event
				// that holds the title and description.
				BerchtesgadenUtils.EventCalendar.EventDate eventdate = (BerchtesgadenUtils.EventCalendar.EventDate)mListAdapter.getItem(i);
				
				Bundle data = new Bundle();
				BerchtesgadenUtils.EventCalendar.Event event = mEvents.events.get(eventdate.eventIndex);
				// The title is HTML-escaped because it is placed into the markup twice, while the
				// description is inserted as is so its own markup renders in the page.
				String title = event.title != null ? TextUtils.htmlEncode(event.title) : null;
				String htmlcontent = "<html>";		
				htmlcontent += "<head><style>a:link {color: #8bb919} body {background-color: #00000000; color: #ffffff}</style><title>" + title + "</title><meta name=viewport content=\"width=device-width,user-scalable=no, initial-scale=1, maximum-scale=1\"></head>";
				htmlcontent += "<body>";	
				htmlcontent += "<div style=\"color: #ffffff; background-color: #00000000; width: 100%; margin: 0 auto; padding: 0;\" class=\"info-title\"><h3 id=\"name\" align=\"center\">" + title + "</h3></div>" + event.description;
				htmlcontent += "</body></html>";
				
				data.putString("CONTENT", htmlcontent);
				data.putBoolean("LOAD_HTTP_INTERNALLY", false);
				QuickLinkFactory.startActivity(BerchtesgadenEvents.this, QuickLinkFactory.IntentActionHTMLView, subtitle, data);

			}
		});
		
		// The clone keeps mCurrentMonth's calendar type and time zone; it is set to the current
		// time only to read the year and month.
		Calendar now = (Calendar)mCurrentMonth.clone();
		now.setTime(new Date());
		
		// clear() zeroes hours, minutes, seconds and milliseconds before the set, so for any time
		// on the 17th the result is the 1st at 00:00:00.000 of that month; without it the lower
		// bound would keep the current time of day and drop entries earlier on the first.
		mCurrentMonth.clear();
		mCurrentMonth.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.getActualMinimum(Calendar.DAY_OF_MONTH));
		
		mGrpCalendar = findViewById(R.id.grpCalendar);
		mCalendar = (MaterialCalendarView)findViewById(R.id.calendar);
		mBtnCalendarOk = findViewById(R.id.btnCalendarOk);
		if (mCalendar != null) {
			mCalendar.setOnDateChangedListener(new OnDateSelectedListener() {
				@Override
				public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
					BerchtesgadenEvents.this.onDateSelected(widget, date, selected);
				}
			});
		}
		
		// Registers this activity with the app so onEventsUpdated can be called again later.
		ScarpedApp.getInstance().registerBerchtesgadenServerRequestsListener(this);

		// onEventsUpdated must run first because updateEventsList and the month checks dereference
		// mEvents; scrolling comes last so it works on the adapter that updateEventsList has just
		// set.
		onEventsUpdated();
		updateEventsList();
		scrollToCurrentDate();
	}
	
	private void scrollToCurrentDate() {
		Calendar cal = GregorianCalendar.getInstance();
		cal.setTime(new Date());
		
		// Copies only year, month and day into a cleared calendar, giving midnight today, so
		// events earlier today still count as at or after the probe.
		Calendar date = GregorianCalendar.getInstance();
		date.clear();
		date.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		scrollToDate(date);
	}
	
	/**
	 * Scans in list order for the first entry starting at or after date. getItem walks the
	 * multiset on every call, so the scan grows with the square of the month's entry count. If no
	 * entry qualifies, firstEventOfDay stays 0 and the list goes to the top.
	 */
	private void scrollToDate(Calendar date) {
		int entrycount = mListAdapter.getCount();
		int firstEventOfDay = 0;
		for (int i = 0; i < entrycount; ++i) {
			BerchtesgadenUtils.EventCalendar.EventDate entry = (BerchtesgadenUtils.EventCalendar.EventDate) mListAdapter.getItem(i);
			if (entry.startDateTimeLocal.compareTo(date.getTime()) >= 0) {
				firstEventOfDay = i;
				break;
			}
		}
		
		// firstEventOfDay is either 0 or a valid index, so this test fails only for an empty list,
		// where setSelection is skipped.
		if (firstEventOfDay < entrycount) {
			mListView.setSelection(firstEventOfDay);
		}
	}
	
	@Override
	public void onEventsUpdated() {
		mEvents = BerchtesgadenUtils.getEvents();
		
		updateEventsList();
		updateCalendarView();
	}
	
	@Override
	public void onPathConditionsUpdated() {
	}
	
	/**
	 * True when any entry sorts strictly below a probe built from the month start with a zero end
	 * time and index 0, that is, before the shown month.
	 */
	private boolean hasEarlierData() {
		return !mEvents.dates.headMultiset(
				new BerchtesgadenUtils.EventCalendar.EventDate(mCurrentMonth.getTime(), new Date(0), 0), BoundType.OPEN
		).isEmpty();
	}
	
	/**
	 * Mirrors hasEarlierData on the upper side: the closed tail from the start of the following
	 * month finds any entry in a later month.
	 */
	private boolean hasLaterData() {
		Calendar nextMonth = (Calendar)mCurrentMonth.clone();
		nextMonth.add(Calendar.MONTH, 1);
		
		return !mEvents.dates.tailMultiset(
				new BerchtesgadenUtils.EventCalendar.EventDate(nextMonth.getTime(), new Date(0), 0), BoundType.CLOSED
		).isEmpty();
	}
	
	public void actionPrevMonth(View view) {
		// Moves only when there is data to show; at the earliest month with entries nothing
		// changes, and add on day 1 keeps the first of the month.
		if (hasEarlierData()) {
			mCurrentMonth.add(Calendar.MONTH, -1);
			updateEventsList();
		}
	}
	
	public void actionNextMonth(View view) {
		// Same guard on the upper side, so the list never moves past the last month that has
		// entries.
		if (hasLaterData()) {
			mCurrentMonth.add(Calendar.MONTH, 1);
			updateEventsList();
		}
	}
	
	/**
	 * Returns the half-open range from the shown month's first midnight up to the next month's
	 * first midnight, built as a closed tail and then an open head; Guava returns both as views
	 * backed by mEvents.dates, not copies.
	 */
	protected SortedMultiset<BerchtesgadenUtils.EventCalendar.EventDate> getEventDatesForCurrentMonth() {
		// Holds the start of the following month, which is the exclusive upper bound.
		Calendar nextOfNextMonth = (Calendar)mCurrentMonth.clone();
		nextOfNextMonth.add(Calendar.MONTH, 1);
		
		SortedMultiset<BerchtesgadenUtils.EventCalendar.EventDate> eventsFromThisMonthUpward = mEvents.dates.tailMultiset(
				new BerchtesgadenUtils.EventCalendar.EventDate(
						mCurrentMonth.getTime(),
						new Date(0),
						0
				),
				BoundType.CLOSED
		);
		SortedMultiset<BerchtesgadenUtils.EventCalendar.EventDate> eventsFromThisMonth = eventsFromThisMonthUpward.headMultiset(
				new BerchtesgadenUtils.EventCalendar.EventDate(
						nextOfNextMonth.getTime(),
						new Date(0),
						0
				),
				BoundType.OPEN
		);
		
		return eventsFromThisMonth;
	}
	
	private void updateEventsList() {
		SimpleDateFormat formatter = new SimpleDateFormat("MMMM", Locale.getDefault());
		// The month name follows the default locale; Calendar.YEAR is the full year, so no offset
		// is added.
		String date = formatter.format(mCurrentMonth.getTime()) + " " + Integer.toString(mCurrentMonth.get(Calendar.YEAR));
		
		mTVDate.setText(date);
		// INVISIBLE rather than GONE keeps each arrow's layout space when there is nothing in that
		// direction.
		mIBMonthPrev.setVisibility(hasEarlierData() ? View.VISIBLE : View.INVISIBLE);
		mIBMonthNext.setVisibility(hasLaterData() ? View.VISIBLE : View.INVISIBLE);
				
		// create the listadapter with events from this month
		mListAdapter = new ListAdapter(getEventDatesForCurrentMonth());
		// Each month gets a new adapter instead of changing the data of the old one.
		mListView.setAdapter(mListAdapter);
	}
	
	private CalendarDay convertDateToCalendarDay(java.util.Date date) {
		// The deprecated Date getters count years from 1900 and months from 0, while CalendarDay
		// here takes months from 1, so Date month 0 becomes month 1; actionCalendarOk subtracts
		// that 1 again.
		return CalendarDay.from(date.getYear() + 1900, date.getMonth() + 1, date.getDate());
	}
	
	/**
	 * Positions follow the multiset's sorted order, and item ids are simply the positions.
	 */
	protected class ListAdapter extends BaseAdapter {
		public ListAdapter(SortedMultiset<BerchtesgadenUtils.EventCalendar.EventDate> events_) {
			events = events_;
		}
		
		protected class ViewHolder {
			public ViewHolder(View convertView_) {
				tvDate = (TextView)convertView_.findViewById(R.id.tvDate);
				tvDateDay = (TextView)convertView_.findViewById(R.id.tvDateDay);
				tvDateMonth = (TextView)convertView_.findViewById(R.id.tvDateMonth);
				tvStartTime = (TextView) convertView_.findViewById(R.id.tvTimeStart);
				tvStartTimeUnit = (TextView)convertView_.findViewById(R.id.tvTimeStartUnit);
				tvTimeDivider = (TextView) convertView_.findViewById(R.id.tvTimeDivider);
				tvEndTime = (TextView)convertView_.findViewById(R.id.tvTimeEnd);
				tvEndTimeUnit = (TextView) convertView_.findViewById(R.id.tvTimeEndUnit);
				tvTitle = (TextView)convertView_.findViewById(R.id.tvTitle);
				tvDescription = (TextView)convertView_.findViewById(R.id.tvDescription);
				
				// The unit labels are padded only when a row is first inflated; a holder is
				// created once per new row, so recycled rows do not gain further spaces.
				tvStartTimeUnit.setText(tvStartTimeUnit.getText() + " ");
				tvEndTimeUnit.setText(" " + tvEndTimeUnit.getText());
				
				grpDate = convertView_.findViewById(R.id.grpDate);
				divider = convertView_.findViewById(R.id.divider);
			}
			
			/**
			 * An end time of 0 milliseconds marks an event with no end. In that case only the
			 * start time and its unit show; otherwise the start and end show with the divider and
			 * end unit, and the start unit is hidden.
			 */
			public void setEvent(BerchtesgadenUtils.EventCalendar.EventDate eventDate) {
				BerchtesgadenUtils.EventCalendar.Event event = mEvents.events.get(eventDate.eventIndex);
				tvTitle.setText(event.title);
				// The description carries markup, so it is rendered with Html.fromHtml rather than
				// shown as raw text.
				tvDescription.setText(Html.fromHtml(event.description));
				// These three views may be null if the inflated row has no such id, so they go
				// through the null-checked setter.
				Utils.setTextWithNullCheck(tvDate, DateFormatter.format(eventDate.startDateTimeLocal));
				Utils.setTextWithNullCheck(tvDateDay, OnlyDayFormatter.format(eventDate.startDateTimeLocal));
				Utils.setTextWithNullCheck(tvDateMonth, OnlyMonthFormatter.format(eventDate.startDateTimeLocal));
				tvStartTime.setText(TimeFormatter.format(eventDate.startDateTimeLocal));
				if (eventDate.endDateTimeLocal.getTime() != 0) {
					// we have an end time set
					tvEndTime.setText(TimeFormatter.format(eventDate.endDateTimeLocal));
					tvTimeDivider.setVisibility(View.VISIBLE);
					tvEndTime.setVisibility(View.VISIBLE);
					tvEndTimeUnit.setVisibility(View.VISIBLE);
					tvStartTimeUnit.setVisibility(View.GONE);
				} else {
					tvTimeDivider.setVisibility(View.INVISIBLE);
					tvEndTime.setVisibility(View.INVISIBLE);
					tvEndTimeUnit.setVisibility(View.GONE);
					tvStartTimeUnit.setVisibility(View.VISIBLE);

				}

			}
			
			public final TextView tvTitle;
			public final TextView tvDescription;
			public final TextView tvDate;
			public final TextView tvDateDay;
			public final TextView tvDateMonth;
			public final TextView tvStartTime;
			public final TextView tvStartTimeUnit;
			public final TextView tvTimeDivider;
			public final TextView tvEndTime;
			public final TextView tvEndTimeUnit;
			public final View grpDate;
			public final View divider;
		}
		
		
		final SimpleDateFormat DateFormatter = new SimpleDateFormat("dd.MM.", Locale.getDefault());
		/**
		 * 24-hour hours and minutes, used for both start and end times.
		 */
		final SimpleDateFormat TimeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
		final SimpleDateFormat OnlyDayFormatter = new SimpleDateFormat("dd.", Locale.getDefault());
		final SimpleDateFormat OnlyMonthFormatter = new SimpleDateFormat("MM.", Locale.getDefault());
		final SortedMultiset<BerchtesgadenUtils.EventCalendar.EventDate> events;
		
		@Override
		public int getCount() {
			return events.size();
		}
		
		@Override
		public Object getItem(int i) {
			// Walks the multiset up to position i, so each call costs time in proportion to i; a
			// position past the end returns null.
			int index = 0;
			for (BerchtesgadenUtils.EventCalendar.EventDate entry : events) {
				if (index == i) {
					return entry;
				}
				index++;
			}
			return null;
		}
		
		@Override
		public long getItemId(int i) {
			return i;
		}
		
		@Override
		public View getView(int position, View contentview, ViewGroup viewGroup) {
			BerchtesgadenUtils.EventCalendar.EventDate event = (BerchtesgadenUtils.EventCalendar.EventDate)getItem(position);
			
			ViewHolder holder;
			
			if (contentview == null) {
				contentview = RMLayoutInflater.from(BerchtesgadenEvents.this).inflate(R.layout.rm_berchtesgaden_event_row, null);
				holder = new ViewHolder(contentview);
				contentview.setTag(holder);
			} else {
				holder = (ViewHolder)contentview.getTag();
			}
			
			// Rows are recycled, so the date group and divider are reset to visible before the
			// per-position rules hide them.
			Utils.setVisibilityWithNullCheck(holder.grpDate, View.VISIBLE);
			Utils.setVisibilityWithNullCheck(holder.divider, View.VISIBLE);
			if (position == 0) {
				// no divider for first entry
				Utils.setVisibilityWithNullCheck(holder.divider, View.GONE);
			} else if (position > 0) {
				BerchtesgadenUtils.EventCalendar.EventDate previous = (BerchtesgadenUtils.EventCalendar.EventDate)getItem(position - 1);
				// Only the day of month is compared; the list never spans more than one month, so
				// an equal day of month means the same day here. The date group is then made
				// INVISIBLE so the row keeps its alignment.
				if (event.startDateTimeLocal.getDate() == previous.startDateTimeLocal.getDate()) {
					// same day, erase day information
					Utils.setVisibilityWithNullCheck(holder.grpDate, View.INVISIBLE);
					Utils.setVisibilityWithNullCheck(holder.divider, View.GONE);
				}
			}
			
			holder.setEvent(event);
			return contentview;
		}
	}
	
	/**
	 * Disables every day, then re-enables and marks with a dot each day that has an event start or
	 * end, and limits the navigable range to the data.
	 */
	private void updateCalendarView() {
		
		if (mCalendar == null) {
			return;
		}
		// Added before the available-days decorator so that later one can turn marked days back
		// on; with no events every day stays disabled.
		mCalendar.addDecorator(new AllDaysDisabledDecorator());

		TreeMultiset<BerchtesgadenUtils.EventCalendar.EventDate> events = mEvents.dates;
		if (events == null || events.size() == 0) {
			return;
		}
		
		// The range runs from the first entry's start to the last entry's end, or its start when it
		// has no end time.
		Date firstDate = events.firstEntry().getElement().startDateTimeLocal;
		BerchtesgadenUtils.EventCalendar.EventDate lastEntry = events.lastEntry().getElement();
		Date lastDate = lastEntry.endDateTimeLocal.getTime() != 0 ? lastEntry.endDateTimeLocal : lastEntry.startDateTimeLocal;
		
		mCalendar.state().edit().setMinimumDate(convertDateToCalendarDay(firstDate)).setMaximumDate(convertDateToCalendarDay(lastDate)).commit();
		
		ArrayList<CalendarDay> dates = new ArrayList<>();
		// Both the start day and the end day, if set, are marked. Days in between are not.
		for (BerchtesgadenUtils.EventCalendar.EventDate eventDate : events) {
			dates.add(convertDateToCalendarDay(eventDate.startDateTimeLocal));
			if (eventDate.endDateTimeLocal.getTime() != 0) {
				dates.add(convertDateToCalendarDay(eventDate.endDateTimeLocal));
			}
		}
		// The dot color comes from the green_dark resource.
		mCalendar.addDecorator(new AvailableDaysDecorator(getResources().getColor(R.color.green_dark), dates));

	}
	
	/**
	 * Decorator that disables all days for the calendar
	 */
	public class AllDaysDisabledDecorator implements DayViewDecorator {
		
		/**
		 * A day is the decorator's target if we should decorate it
		 *
		 * @param day a day to check
		 * @return true if it should be decorated
		 */
		@Override
		public boolean shouldDecorate(CalendarDay day) {
			return true;
		}
		
		/**
		 * Set the states of a day
		 *
		 * @param view the view to apply to
		 */
		@Override
		public void decorate(DayViewFacade view) {
			view.setDaysDisabled(true);
		}
	}
	
	public class AvailableDaysDecorator implements DayViewDecorator {
		
		/**
		 * Copied into a HashSet so shouldDecorate is a constant-time lookup, and duplicate days,
		 * such as several events on one day, collapse into one entry.
		 */
		private final HashSet<CalendarDay> dates;
		private final int color;
		
		AvailableDaysDecorator(int color_, Collection<CalendarDay> dates_) {
			color = color_;
			dates = new HashSet<>(dates_);
		}
		
		/**
		 * A day is the decorator's target if we should decorate it
		 *
		 * @param day a day to check
		 * @return true if it should be decorated
		 */
		@Override
		public boolean shouldDecorate(CalendarDay day) {
			return dates.contains(day);
		}
		
		/**
		 * Set the states of a day
		 *
		 * @param view the view to apply to
		 */
		@Override
		public void decorate(DayViewFacade view) {
			view.setDaysDisabled(false);
			// Re-enables the day and adds a dot of radius 5 in the given color.
			view.addSpan(new DotSpan(5, color));
		}
	}
	
	/**
	 * Clears any earlier pick and disables OK, so OK becomes usable only after a fresh selection
	 * through onDateSelected.
	 */
	public void actionShowCalendar(View v) {
		Utils.setVisibilityWithNullCheck(mGrpCalendar, View.VISIBLE);
		if (mCalendar != null) {
			mCalendar.clearSelection();
		}
		if (mBtnCalendarOk != null) {
			mBtnCalendarOk.setEnabled(false);
		}
	}
	
	public void actionHideCalendar(View v) {
		Utils.setVisibilityWithNullCheck(mGrpCalendar, View.GONE);
	}
	
	public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
		if (mBtnCalendarOk != null) {
			// Enabled on every selection callback, whatever the selected flag says.
			mBtnCalendarOk.setEnabled(true);
		}
	}
	
	public void actionCalendarOk(View v) {
		if (mCalendar != null) {
			CalendarDay day = mCalendar.getSelectedDate();
			final int year = day.getYear();
			// CalendarDay months count from 1 here and Calendar.MONTH counts from 0, so 1 is
			// subtracted.
			final int month = day.getMonth() - 1;
			final int day_of_month = day.getDay();

			// mCurrentMonth stays on day 1 at midnight, so setting the year and month moves it to
			// the start of the picked month with no rollover.
			mCurrentMonth.set(Calendar.YEAR, year);
			mCurrentMonth.set(Calendar.MONTH, month);
			updateEventsList();
			
			// The probe is midnight of the selected day. scrollToDate picks the first entry at or
			// after that instant.
			Calendar date = GregorianCalendar.getInstance();
			date.clear();
			date.set(year, month, day_of_month);
			scrollToDate(date);
		}
		// Hides the calendar in every case, including when there is no calendar view.
		actionHideCalendar(v);
	}
	
}
