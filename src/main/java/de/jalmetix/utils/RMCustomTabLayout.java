/*
 * Provides a horizontal tab bar that inflates a bar layout into itself and adds tab and separator
 * views to the group with id grpTabs inside it. Tabs are stored by a caller-chosen identifier, and
 * all later calls (select, enable, visibility, lookup) find them by that key. Selection is kept in
 * each tab view's selected state: RADIO mode keeps at most one tab selected, CHECKBOX mode toggles
 * tabs independently. Changes are reported to an optional listener, taken from the context or set
 * later with setListener.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;

import java.util.Map;

public class RMCustomTabLayout extends LinearLayout {
	
	private static String TAG = RMCustomTabLayout.class.getName();
	/**
	 * Resource ids of the bar, item and separator layouts; 0 means no attribute was given, and the
	 * constructor then puts in the default layouts.
	 */
	private int barLayout = 0;
	private int itemLayout = 0;
	private int separatorLayout = 0;
	
	private RMLayoutInflater inflater;
	
	private final Map<String, View> tabItems = new ArrayMap<>();
	/**
	 * Keyed by the identifier of the tab added right after the separator, so the first tab has no
	 * entry here.
	 */
	private final Map<String, View> separatorViews = new ArrayMap<>();
	
	private ViewGroup grpTabs;
	private View rootView;
	
	private RMCustomTabLayoutType type = RMCustomTabLayoutType.RADIO;
	/**
	 * Filled from the context when it implements the interface; setListener replaces it.
	 */
	RMCustomTabLayoutListener listener;

    public RMCustomTabLayout(Context context) {
        this(context, null);
    }

    public RMCustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
	
	public RMCustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr){
	super(context, attrs, defStyleAttr);
        if (context instanceof RMCustomTabLayoutListener) {
            listener = (RMCustomTabLayoutListener) context;
        }

        // Custom Attributes auslesen
        if(attrs != null) {
            // The typed array is recycled in the finally block even if reading an attribute
            // throws.
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.RMCustomTabLayout,
                    defStyleAttr, 0
            );

            try {
                barLayout = a.getResourceId(R.styleable.RMCustomTabLayout_barLayout, 0);
                itemLayout = a.getResourceId(R.styleable.RMCustomTabLayout_itemLayout, 0);
                separatorLayout = a.getResourceId(R.styleable.RMCustomTabLayout_separatorLayout, 0);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
            finally {
                a.recycle();
            }
        }

        // ggf. Standardlayouts verwenden...
        if (barLayout == 0) {
            barLayout = R.layout.rm_custom_tab_layout;
        }
        if (itemLayout == 0) {
            itemLayout = R.layout.rm_custom_tab_layout_item;
        }
        if (separatorLayout == 0) {
            separatorLayout = R.layout.rm_custom_tab_layout_separator;
        }
		
        inflater = RMLayoutInflater.from(context);
        // Inflating with this view as root attaches the bar layout as a child. If it contains no
        // grpTabs view, grpTabs stays null and addTab adds nothing.
        rootView = inflater.inflate(barLayout, this);
        grpTabs = (ViewGroup) findViewById(R.id.grpTabs);
    }
	
	public void setListener(RMCustomTabLayoutListener listener) {
		this.listener = listener;
	}
	
	public void setType(RMCustomTabLayoutType type) {
		this.type = type;
	}
	
	public void addTab(final String identifier, String value, String iconName) {
		this.addTab(identifier, value, iconName, true);
	}
	
	public void addTab(final String identifier, String value, String iconName, final boolean selectable) {
		
		// Identifiers must be unique; a repeated identifier leaves the existing tab untouched.
		if (tabItems.containsKey(identifier)) {
			Log.e(TAG, "Tab with identifier '" + identifier + "' already exists in this layout. Ignoring call to addTab().");
			return;
		}
		
		if (grpTabs != null) {
			
			View tabView = inflater.inflate(itemLayout, null);
			// Weight 1 lets tabs share the bar width equally when they sit in a LinearLayout.
			tabView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
		
			TextView tvText = (TextView) tabView.findViewById(R.id.tvText);
			ImageView ivIcon = (ImageView) tabView.findViewById(R.id.ivIcon);
			
			Utils.setTextWithNullCheck(tvText, value);			
			Utils.loadImage(ivIcon, iconName);
			
			tabView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A selectable tab goes through selectTab and its mode rules; a non-selectable
					// one only sends onTabSelected and never changes its selected state.
					if (selectable) {
						selectTab(identifier);
					}
					else {
						if (listener != null) {
							listener.onTabSelected(identifier);
						}
					}
				}
			});

			// A separator goes before every tab except the first; when a third tab "c" is added,
			// its separator is stored under "c".
			if (tabItems.size() > 0) {
				View vwSeparator = inflater.inflate(separatorLayout, null);
				// One density-independent pixel wide, rounded to whole pixels.
				vwSeparator.setLayoutParams(new LayoutParams(Math.round(CommonUtils.convertDpToPixel(1)), LayoutParams.MATCH_PARENT));
				
				grpTabs.addView(vwSeparator);
				separatorViews.put(identifier, vwSeparator);
			}
			
			grpTabs.addView(tabView);
				
			tabItems.put(identifier, tabView);
		}
	}
	
	public void selectTab(String identifier) {
		selectTab(identifier, true);
	}
	
	/**
	 * Callbacks fire only for real state changes. In RADIO mode an unknown identifier deselects
	 * every tab, and picking the already selected tab does nothing. In CHECKBOX mode the named tab
	 * is toggled, so picking a selected tab deselects it, and an unknown identifier is ignored.
	 */
	public void selectTab(String identifier, boolean triggerListener) {
		
		if (type == RMCustomTabLayoutType.RADIO) {
		
			// Über alle Items iterieren und nur das angeklickte selektieren
            for (Map.Entry<String, View> entry : tabItems.entrySet()) {
                String searchIdentifier = entry.getKey();
                View item = entry.getValue();

                if (searchIdentifier.equals(identifier)) {
                    if (!item.isSelected()) {
                        performTabSelection(searchIdentifier, item, triggerListener);
                    }
                } else {
                    if (item.isSelected()) {
                        performTabDeselection(searchIdentifier, item, triggerListener);
                    }
                }
            }
		}
		else if (type == RMCustomTabLayoutType.CHECKBOX) {
			
			View source = tabItems.get(identifier);
			if (source != null) {
				if (source.isSelected()) {
					performTabDeselection(identifier, source, triggerListener);
				}
				else {
					performTabSelection(identifier, source, triggerListener);
				}
			}
		}
	}
		
	/**
	 * Works the same in both modes and reports onTabDeselected only for tabs that were selected.
	 */
	public void deselectAllTabs(boolean triggerListener) {

        for (Map.Entry<String, View> entry : tabItems.entrySet()) {
            String searchIdentifier = entry.getKey();
            View item = entry.getValue();

            if (item.isSelected()) {
                performTabDeselection(searchIdentifier, item, triggerListener);
            }
        }
	}
	
	/**
	 * The view state changes before the listener runs, so the callback already sees the new
	 * selection.
	 */
	private void performTabSelection(String identifier, View tab, boolean triggerListener) {
		tab.setSelected(true);
		
		if (triggerListener && listener != null) {
			listener.onTabSelected(identifier);
		}
	}
	
	private void performTabDeselection(String identifier, View tab, boolean triggerListener) {
		tab.setSelected(false);
		
		if (triggerListener && listener != null) {
			listener.onTabDeselected(identifier);
		}
	}
	
	public void setTabEnabled(String identifier, boolean enabled) {
		View tab = tabItems.get(identifier);
		if (tab != null) {
			tab.setEnabled(enabled);
		}
		else {
			Log.e(TAG, "Tab with identifier '" + identifier + "' not found. Ignoring call to setTabEnabled().");
		}
	}
	
	public void setTabVisibility(String identifier, int visibility) {
		View tab = tabItems.get(identifier);
		if (tab != null) {
			tab.setVisibility(visibility);
			// The separator in front of the tab gets the same visibility, so a hidden tab leaves
			// no stray divider.
			this.setSeparatorVisibility(identifier, visibility);
		}
		else {
			Log.e(TAG, "Tab with identifier '" + identifier + "' not found. Ignoring call to setTabVisibility().");
		}
	}
	
	public void setSeparatorVisibility(String identifier, int visibility) {
		// No entry exists for the first tab, which has no separator, so nothing happens for it.
		View separator = separatorViews.get(identifier);
		if (separator != null) {
			separator.setVisibility(visibility);
		}
	}

	public View getTabView(String identifier) {
		View tab = tabItems.get(identifier);
		
		if (tab == null) {
			Log.e(TAG, "Tab with identifier '" + identifier + "' not found. Ignoring call to getTabView() and returning null.");
		}
		
		return tab;
	}
	
	/**
	 * Returns null when the tab is unknown or its ivIcon view is missing or is not an ImageView.
	 */
	public ImageView getTabIconImageView(String identifier) {
		
		View tab = tabItems.get(identifier);
	
		if (tab == null) {
			Log.e(TAG, "Tab with identifier '" + identifier + "' not found. Ignoring call to getTabIconImageView() and returning null.");
			
			return null;
		}
		
		View subView = tab.findViewById(R.id.ivIcon);
		
		if (subView instanceof ImageView) {
			return ((ImageView) subView);
		}
		else {
			return null;
		}
	}
	
	public int getNumTabs() {
		// Counts every added tab, including hidden and disabled ones.
		return tabItems.size();
	}
	
	/**
	 * RADIO keeps at most one tab selected; CHECKBOX lets each tab be toggled on its own.
	 */
	public enum RMCustomTabLayoutType {
		RADIO,
		CHECKBOX
	}
	
	/**
	 * onTabSelected also fires for clicks on non-selectable tabs, which never get a matching
	 * onTabDeselected.
	 */
	public static interface RMCustomTabLayoutListener {
		void onTabSelected(String identifier);
		void onTabDeselected(String identifier);
	}
}
