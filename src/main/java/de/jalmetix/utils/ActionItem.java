package de.jalmetix.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Action item, displayed as menu with icon and text.
 * 
 */
public class ActionItem {
	
	private Drawable icon;
	private Bitmap thumb;
	
	private String title;
	
	private int actionId = -1;
	
	private boolean selected;

	private boolean sticky;

	private String linkedType;
	private String linkedData;
	

	/**
	 * Constructor
	 */
	public ActionItem(final int actionId, final String title, final String linkedData, final String linkedType, final Drawable icon) {
		this.title = title;
		this.icon = icon;
		this.actionId = actionId;
		this.linkedData = linkedData;
		this.linkedType = linkedType;
	}

	/**
	 * Constructor
	 */
	public ActionItem() {
		this(-1, null, null, null, null);
	}

	/**
	 * Constructor
	 * 
	 * @param icon {@link Drawable} action icon
	 */
	public ActionItem(final Drawable icon) {
		this(-1, null, null, null, icon);
	}
	
	public ActionItem(final int actionId, final Drawable icon) {
		this(actionId, null, null, null, icon);
	}

	public ActionItem(final int actionId, final String title) {
		this(actionId, title, null, null, null);
	}
	
	/**
	 * Set action title
	 * 
	 * @param title action title
	 */
	public void setTitle(final String title) {
		this.title = title;
	}

	/**
	 * Get action title
	 * 
	 * @return action title
	 */
	public String getTitle() {
		return this.title;
	}
	
	/**
	 * Set linked data
	 * 
	 * @param data linked data
	 */
	public void setLinkedData(final String data) {
		this.linkedData = data;
	}

	/**
	 * Get linked data
	 * 
	 * @return linked data
	 */
	public String getLinkedData() {
		return this.linkedData;
	}
	
	/**
	 * Set linked type
	 * 
	 * @param type linked type
	 */
	public void setLinkedType(final String type) {
		this.linkedType = type;
	}

	/**
	 * Get linked type
	 * 
	 * @return linked type
	 */
	public String getLinkedType() {
		return this.linkedType;
	}

	/**
	 * Set action icon
	 * 
	 * @param icon {@link Drawable} action icon
	 */
	public void setIcon(final Drawable icon) {
		this.icon = icon;
	}

	/**
	 * Get action icon
	 * @return  {@link Drawable} action icon
	 */
	public Drawable getIcon() {
		return this.icon;
	}

	/**
	 * Set action id
	 * 
	 * @param actionId Action id for this action
	 */
	public void setActionId(final int actionId) {
		this.actionId = actionId;
	}

	/**
	 * Get action id
	 * @return Action id for this action
	 */
	public int getActionId() {
		return actionId;
	}

	/**
	 * Set sticky status of button
	 * 
	 * @param sticky true for sticky, pop up sends event but does not disappear
	 */
	public void setSticky(final boolean sticky) {
		this.sticky = sticky;
	}

	/**
	 * Get sticky status of button
	 * @return true if sticky
	 */
	public boolean isSticky() {
		return sticky;
	}

	/**
	 * Set selected flag;
	 * 
	 * @param selected Flag to indicate the item is selected
	 */
	public void setSelected(final boolean selected) {
		this.selected = selected;
	}

	/**
	 * Check if item is selected
	 * @return true or false
	 */
	public boolean isSelected() {
		return this.selected;
	}
	
	/**
	 * Set thumb
	 * 
	 * @param thumb Thumb image
	 */
	public void setThumb(final Bitmap thumb) {
		this.thumb = thumb;
	}

	/**
	 * Get thumb image
	 * @return Thumb image
	 */
	public Bitmap getThumb() {
		return this.thumb;
	}
}
