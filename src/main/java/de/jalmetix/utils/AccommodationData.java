/*
 * Holds one accommodation entry: web address, postal address, phone, image file name and the
 * fields inherited from RMBaseObject. The constructor fills everything once, and the getters only
 * return the stored values.
 */
package de.jalmetix.utils;

import java.math.BigInteger;

public class AccommodationData extends RMBaseObject {
	
	public static final String AttributeNameURL = "web";
	protected String mURL;

	public static final String AttributeNameAddress = "address";
	protected String mAddress;

	public static final String AttributeNamePhone = "phone";
	protected String mPhone;

	public static final String AttributeNameImageFilename = "image_file";
	protected String mImageFilename;
	
	
	public AccommodationData(final BigInteger id, final String image_file, final String name, final String address, final String phone, final String web, final String description, final String link){
		// The name goes to the superclass constructor and is also assigned to mName directly. The
		// description is stored as mHTMLInfo.
		super(name);
		
		mID = id;
		mName = name;
		mImageFilename = image_file;
		mAddress = address;
		mPhone = phone;
		mURL = web;
		mHTMLInfo = description;
		mLink = link;
	}
	
	public String getImageFilename() {
		return mImageFilename;
	}
	
	@Override
	public String getAddress() {
		return mAddress;
	}
	
	@Override
	public String getPhone() {
		return mPhone;
	}
	
	public String getURL() {
		return mURL;
	}

}
