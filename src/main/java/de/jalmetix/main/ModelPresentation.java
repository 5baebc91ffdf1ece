/*
 * Holds one presentable entry: an id, a title, an image file name, a selection flag and the click
 * listener to run for it, with plain getters and setters.
 */
package de.jalmetix.main;

import android.view.View;

import de.jalmetix.utils.CommonUtils;

public class ModelPresentation
{
	//region Fields
	private int Id;

	private String Title;

	private String ImageFileName;

	private boolean IsSelected;
	
	private View.OnClickListener OnClickListener;
	//endregion


	//region Getters & Setters
	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		// The title is passed through translateString here and in the constructor, so getTitle
		// returns the translated text rather than the value given.
		Title = CommonUtils.translateString(title);
	}

	public String getImageFileName() {
		return ImageFileName;
	}

	public void setImageFileName(String imageFileName) {
		ImageFileName = imageFileName;
	}

	public boolean isSelected() {
		return IsSelected;
	}

	public void setSelected(boolean isSelected) {
		IsSelected = isSelected;
	}

	public View.OnClickListener getOnClickListener() {
		return OnClickListener;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.OnClickListener = onClickListener;
	}
	//endregion


	//region Constructors
	public ModelPresentation(int id, String title, String imageFileName, boolean isSelected, View.OnClickListener onClickListener) {
		Id = id;
		Title = CommonUtils.translateString(title);
		ImageFileName = imageFileName;
		IsSelected = isSelected;
		OnClickListener = onClickListener;
	}
	//endregion
}
