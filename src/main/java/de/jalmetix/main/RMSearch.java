/*
 * Builds a search form for one shape category and turns it into a FilterExpression for the results
 * screen. onResume loads the category's classes from the shape database and fills
 * mControlContainer with TableRows, each holding a label at child 0 and a Spinner at child 1. When
 * there are several classes, row 0 is a class selector whose selection rebuilds the attribute rows
 * below it. A single searchable attribute instead fills the icon list with its values. The search
 * button combines the selector, every attribute row and the free text; tapping a list entry
 * filters on one value. Either path stores the expression on ScarpedApp and opens results through
 * QuickLinkFactory.
 */
package de.jalmetix.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.SimpleImageTextAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class RMSearch extends RMActivity {
	private ShapeDatabaseAPI mShapeDB;
	private String mShapeCategory;// the category to display in the search mask
	private StringArray mClasses;// the classes
	/**
	 * Last built filter; onResume clears it, and each search or list tap builds it again from
	 * scratch.
	 */
	private FilterExpression mExpression;
	private StringArray mAttrs; // searchable attributes of the selected class(es)
	private Spinner mValueSpinner;
	/**
	 * buildFullFilterExpression reads the rows here by index and child position, so the
	 * label/spinner order inside each row must stay as inflated.
	 */
	private TableLayout mControlContainer;
	private SimpleImageTextAdapter mListAdapter;
	private ListView mList;
	private String mListClass; // class the value list was built for
	private final String TAG = "RMSearch";

	// Map translated display names back to the internal class and attribute names
	private HashMap<String, String> mClassNames = new HashMap<>();
	/**
	 * Never cleared, so entries from earlier rebuilds stay; two attributes with the same
	 * translation keep only the later internal name.
	 */
	private HashMap<String, String> mAttrNames = new HashMap<>();

	/*
	 * (non-Javadoc)
	 * @see de.jalmetix.main.RMActivity#initialize(android.os.Bundle)
	 */
	@Override
	public void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);

		setContentView(R.layout.rm_search_mask);

		mShapeDB = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();

		mList = (ListView) findViewById(R.id.list);
		mControlContainer = (TableLayout) findViewById(R.id.controlContainer);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Filters on the class the list was built for and its first attribute only, which is the
				// single-attribute list mode built in generateAttributeSpinners.
				String objectName = (String) mListAdapter.getObject(position);
				// Starts a new expression so conditions from an earlier search are not carried
				// into this one.
				mExpression = mShapeDB.filterByClassNameEquals(mListClass);
				mExpression = mExpression.FilterAnd(mShapeDB.filterByAttributeValueEquals(mAttrs.get(0), objectName));
				// Stored before the results are shown, as the search button path also does.
				ScarpedApp.getInstance().setFilterExpression(mExpression);

				QuickLinkFactory.showSearchResults(RMSearch.this, CommonUtils.translateString(mShapeCategory), mShapeCategory,
						objectName);
			}

		});

		ImageView imageView = (ImageView) findViewById(R.id.rm_search_mask_image);
		// The drawable is looked up by a name built from the category, e.g. category "tours" gives
		// "header_tours_search"; getIdentifier returns 0 when no such drawable exists.
		imageView.setImageResource(getResources().getIdentifier("header_" + mShapeCategory + "_search", "drawable", getPackageName()));

		Button b = (Button) findViewById(R.id.searchButton);
		b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Builds the expression from the current rows and the free text, and stores it on
				// ScarpedApp before results open.
				buildFullFilterExpression();

				String activityTitle = getIntent().getExtras().getString("ACTIVITY_TITLE");

				// Unlike a list tap, no value is passed as the last argument.
				QuickLinkFactory.showSearchResults(RMSearch.this, activityTitle, mShapeCategory, null);
			}
		});

	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();

	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onResume() {
		super.onResume();

		// The filter is reset on every return to this screen so a stale expression is not reused.
		mExpression = null;
		ScarpedApp.getInstance().setFilterExpression(null);
		mShapeCategory = getIntent().getExtras().getString("SHAPE_CATEGORY");

		// All rows are dropped before rebuilding, so returning to the screen does not duplicate
		// them.
		mControlContainer.removeAllViews();
		mClasses = mShapeDB.listClassesInCategory(mShapeCategory);

		// A selector row is added only for several classes; with one class its attributes are
		// loaded directly.
		if (mClasses.size() > 1) {

			TableRow row = (TableRow) RMLayoutInflater.from(this).inflate(R.layout.rm_search_spinner_row, null);

			// Set Text
			((TextView) row.getChildAt(0)).setText(CommonUtils.translateString("classSelectionLabel"));

			// Create Adapter
			int resource = android.R.layout.simple_spinner_item;

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(RMSearch.this, resource);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// "select_all" takes adapter position 0, so position p maps to mClasses index p - 1,
			// which buildFullFilterExpression relies on.
			adapter.add(CommonUtils.translateString("select_all"));

			for (int i = 0; i < mClasses.size(); i++) {
				Log.i(TAG, mShapeCategory + " => " + mClasses.get(i));
				// Translated name maps back to the internal class name for the selection handler.
				mClassNames.put(mShapeDB.translateClassName(mClasses.get(i)), mClasses.get(i));
				adapter.add(mShapeDB.translateClassName(mClasses.get(i)));
			}

			// Assign adapter
			mControlContainer.addView(row);
			Spinner valueSpinner = (Spinner) row.getChildAt(1);
			valueSpinner.setAdapter(adapter);

			valueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
					Log.i(TAG, "Container Childs: " + mControlContainer.getChildCount() + " --> " + (mControlContainer.getChildCount() - 1)
							+ " will be removed.");
					// Removes every row except index 0, the class selector; counting down keeps
					// the indices of the remaining rows valid.
					for (int i = mControlContainer.getChildCount() - 1; i > 0; i--) {
						Log.i(TAG, "Removing row: " + ((TextView) ((TableRow) mControlContainer.getChildAt(i)).getChildAt(0)).getText().toString());
						mControlContainer.removeViewAt(i);
					}

					// The selection is compared as display text against the translated
					// "select_all" label.
					if (!parentView.getSelectedItem().equals(CommonUtils.translateString("select_all"))) {
						setSingleClass(mClassNames.get(parentView.getSelectedItem().toString()));
					} else {
						// With all classes chosen, only attributes shared by every class are
						// offered.
						mAttrs = mShapeDB.listSharedSearchableClassAttributes(mClasses);

						Log.i(TAG, "Fetching Attributes for all classes");
						// Value lists for the shared attributes are taken from the first class
						// only.
						generateAttributeSpinners(mClasses.get(0));

					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

		} else
			setSingleClass(mClasses.get(0));
	}

	/**
	 * Loads the searchable attributes of one internal class name and builds the controls for them.
	 */
	private void setSingleClass(String string) {
		mAttrs = mShapeDB.listSearchableClassAttributes(string);
		Log.i(TAG, "Fetching Attributes for class: " + string);
		generateAttributeSpinners(string);
	}

	/**
	 * Exactly one attribute gives the icon list; any other count gives one spinner row per
	 * attribute, so zero attributes adds no rows.
	 */
	private void generateAttributeSpinners(String clazz) {

		if (mAttrs.size() == 1) {

			ScarpedApp.getInstance().getScarpedApp().getPersistentsPath();

			StringArray enumValues = mShapeDB.listAttributeEnumerationValues(clazz, mAttrs.get(0));
			// Remembered so a list tap filters on the class this list was built from.
			mListClass = clazz;

			ArrayList<SimpleImageTextAdapter.Item> values = new ArrayList<SimpleImageTextAdapter.Item>();

			for (int i = 0; i < enumValues.size(); i++) {
				// For performance improvement, enumValues probably should not be seen as a FilterString, as
				// it requires to lookup every list value against the filter within the database.
				// It will be better to fetch all shapes once, and do a correlation after enumValues and getAttributeValue();
				FilterExpression expression = mShapeDB.filterByClassNameEquals(clazz);
				expression = expression.FilterAnd(mShapeDB.filterByAttributeValueEquals(mAttrs.get(0), enumValues.get(i)));

				// A value with no matching shape is left out of the list; the icon comes from the
				// first matching shape.
				ShapeIDArray resultIds = mShapeDB.filterShapes(expression);
				if (resultIds.size() > 0) {

					ShapeObject shape = mShapeDB.getShapeObject(resultIds.get(0));

					values.add(new SimpleImageTextAdapter.Item("file://" + shape.getIconFilename(), enumValues.get(i), enumValues.get(i)));
				}

			}

			mListAdapter = new SimpleImageTextAdapter(this, R.layout.list_item_category_image_text, values);
			mList.setAdapter(mListAdapter);

		} else {
			for (int i = 0; i < mAttrs.size(); i++) {
				TableRow row;

				row = (TableRow) RMLayoutInflater.from(this).inflate(R.layout.rm_search_spinner_row, null);
				// Keyed by the translated label, which buildFullFilterExpression reads back from
				// the row's TextView.
				mAttrNames.put(mShapeDB.translateAttributeName(mAttrs.get(i)), mAttrs.get(i));

				// Set Text
				((TextView) row.getChildAt(0)).setText(mShapeDB.translateAttributeName(mAttrs.get(i)));

				Log.i(TAG, "Fetching " + clazz + " => " + mShapeDB.translateAttributeName(mAttrs.get(i)));

				// Create Adapter
				ArrayAdapter<String> adapter = setupAdapter(clazz, mAttrs.get(i));

				// Assign adapter
				((Spinner) row.getChildAt(1)).setAdapter(adapter);

				// Appended after the class selector row when one exists.
				mControlContainer.addView(row);
			}
		}
	}

	/**
	 * Class condition first, then AND each attribute row, then AND the free text. Example: classes
	 * A and B with "select_all", a row set to "easy" and the text "lake" give A OR B, ANDed with
	 * the attribute equal to "easy", ANDed with a free-text match on "lake".
	 */
	private void buildFullFilterExpression() {

		// Index where attribute rows begin: 1 when row 0 is the class selector, otherwise 0.
		int linearLayoutStartIndex = 0;

		if (mClasses.size() > 1) {
			TableRow row;
			row = (TableRow) mControlContainer.getChildAt(0);
			Spinner valueSpinner = (Spinner) row.getChildAt(1);
			// Position minus one skips "select_all", e.g. position 2 selects mClasses.get(1).
			if (!valueSpinner.getSelectedItem().toString().equals(CommonUtils.translateString("select_all")))
				mExpression = mShapeDB.filterByClassNameEquals(mClasses.get(valueSpinner.getSelectedItemPosition() - 1));
			else
				for (int i = 0; i < mClasses.size(); i++) {
					// The first class seeds the expression and each later class is ORed onto it.
					if (i == 0)
						mExpression = mShapeDB.filterByClassNameEquals(mClasses.get(i));
					else
						mExpression = mExpression.FilterOr(mShapeDB.filterByClassNameEquals(mClasses.get(i)));
				}
			linearLayoutStartIndex = 1;
		} else {
			mExpression = mShapeDB.filterByClassNameEquals(mClasses.get(0));
		}

		for (int i = linearLayoutStartIndex; i < mControlContainer.getChildCount(); i++) {

			TableRow row = (TableRow) mControlContainer.getChildAt(i);
			TextView attribute = (TextView) row.getChildAt(0);
			Spinner valueSpinner = (Spinner) row.getChildAt(1);
			// Turns the translated label back into the internal attribute name.
			String attr = mAttrNames.get(attribute.getText());
			String value = valueSpinner.getSelectedItem().toString();

			// Rows left on "select_all" add no condition.
			if (!value.equals(CommonUtils.translateString("select_all")))
				mExpression = mExpression.FilterAnd(mShapeDB.filterByAttributeValueEquals(attr, value));
		}
		// Find the text field (freeform text)
		EditText freeformTextField = (EditText) findViewById(R.id.RMSearchField);
		// Add it to the filter expression

		mExpression = mExpression.FilterAnd(mShapeDB.filterByFreeformText(freeformTextField.getText().toString()));

		// The free text is ANDed in every case, including when the field is empty.
		ScarpedApp.getInstance().setFilterExpression(mExpression);

	}

	/**
	 * Returns a spinner adapter with "select_all" first, then the attribute's enumeration values
	 * for the class; a null attribute adds no entries.
	 */
	private ArrayAdapter<String> setupAdapter(String clazz, String attribute) {
		int resource = android.R.layout.simple_spinner_item;

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(RMSearch.this, resource);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		StringArray values = null;
		if (attribute != null) {
			values = mShapeDB.listAttributeEnumerationValues(clazz, attribute);

			adapter.add(CommonUtils.translateString("select_all"));
		} else
			mValueSpinner.setEnabled(false);

		if (values != null)
			for (int i = 0; i < values.size(); i++)
				adapter.add(values.get(i));

		return adapter;
	}

	/**
	 * Filters on the first class and first attribute, using the text of the row view passed in as
	 * the value.
	 */
	public void showResults(View src) {

		mExpression = mShapeDB.filterByClassNameEquals(mClasses.get(0));
		mExpression = mExpression
				.FilterAnd(mShapeDB.filterByAttributeValueEquals(mAttrs.get(0), ((TextView) src.findViewById(R.id.search_row_text)).getText().toString()));
		ScarpedApp.getInstance().setFilterExpression(mExpression);

		// The results title here is the translated "ActivityTours" label.
		QuickLinkFactory.showSearchResults(this, CommonUtils.translateString("ActivityTours"), mShapeCategory, null);

	}

}
