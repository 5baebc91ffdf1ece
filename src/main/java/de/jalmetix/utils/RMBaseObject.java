/*
 * Wraps a map shape record as a value object. The ShapeObject constructor copies the name, ID,
 * category and selected attributes once, turning image names into file URIs under the app's
 * persistents directory and choosing language-specific text, so the later getters only return
 * stored values. The name-only constructor sets just the name and leaves every other field at its
 * initializer, which is null for the image, text and contact fields. getShapeObject and
 * getAudioUri are the only public members that reach back to a shape or to the application
 * singleton after construction.
 */
package de.jalmetix.utils;

import android.net.Uri;

import de.jalmetix.scarpedAPI.ShapeObject;

import java.math.BigInteger;
import java.util.Locale;

public class RMBaseObject {
    public static final String AttributeNameIconFile = "icon";
    public static final String AttributeNameImageFile = "image_file";
    public static final String AttributeNameImage = "image";
    public static final String AttributeNameImageBlendFile = "image_b";
    public static final String AttributeNameDescription = "desc";
    public static final String AttributeNameAddress = "addr";
    public static final String AttributeNamePhone = "phone";
    public static final String AttributeNameWebsite = "web";
    public static final String AttributeNameRegion = "region";
    public static final String AttributeNameHTMLInfo = "html_info";
    public static final String AttributeNameSource = "quelle";
    public static final String AttributeNameLink = "link";
    public static final String AttributeNameTourSource = "tour_src";
    public static final String AttributeNameAudio = "audio";

    protected String mName = "";
    protected String mHTMLInfo = "";
    protected String mSource = "";
    protected BigInteger mID = new BigInteger("0");
    protected ShapeObject mShapeObject;
    protected String mLink = "";
    protected String mImagePath;
    protected String mImageBlendPath;
    protected String mIconPath;
    protected String mDescription;
    protected String mAddress;
    protected String mPhone;
    protected String mWebsite;
    protected String mRegion;
    protected String mTourSourceImagePath;

    protected String category = "";

    public RMBaseObject(ShapeObject shapeObject) {
        category = shapeObject.getCategory();
        // mShapeObject must be assigned before the getTranslatableAttribute calls below, because
        // that helper reads the field and returns "" while it is still null.
        mShapeObject = shapeObject;

        mName = shapeObject.getName();
        mHTMLInfo = shapeObject.getAttributeValue(AttributeNameHTMLInfo);
        mSource = shapeObject.getAttributeValue(AttributeNameSource);
        mID = shapeObject.getID();
        mLink = shapeObject.getAttributeValue(AttributeNameLink);

        // "image_file" takes priority, and the plain "image" attribute is read only when it is
        // empty. If both are empty, mImagePath stays "" because generateImageUri passes empty
        // input through unchanged.
        String imageFile = shapeObject.getAttributeValue(AttributeNameImageFile);
        if ( imageFile.isEmpty() )
        {
            imageFile = shapeObject.getAttributeValue(AttributeNameImage);
        }

        mImagePath = generateImageUri(imageFile);
        mImageBlendPath = generateImageUri(shapeObject.getAttributeValue(AttributeNameImageBlendFile));
        mIconPath = generateImageUri(shapeObject.getAttributeValue(AttributeNameIconFile));
        mDescription = getTranslatableAttribute(AttributeNameDescription);
        mAddress = getTranslatableAttribute(AttributeNameAddress);
        mPhone = shapeObject.getAttributeValue(AttributeNamePhone);
        mWebsite = shapeObject.getAttributeValue(AttributeNameWebsite);
        mRegion = shapeObject.getAttributeValue(AttributeNameRegion);

        // The attribute value is placed into a fixed file name, so an empty value still gives
        // "icon_tour_source_.png". This path is therefore never empty for shape-built objects.
        String tourSrcImageFileName = String.format("icon_tour_source_%s.png", shapeObject.getAttributeValue(AttributeNameTourSource));
        mTourSourceImagePath = generateImageUri(tourSrcImageFileName);
    }

    /**
     * Only the name is set here: mID stays 0 and mShapeObject stays null, so getShapeObject goes
     * to the database and getAudioUri returns Uri.EMPTY.
     */
    public RMBaseObject(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
    public String getHTMLInfo() {
        return mHTMLInfo;
    }
    public String getSource() {
        return mSource;
    }
    public BigInteger getID() {
        return mID;
    }
    public String getLinkInfo() { return mLink; }
    public String getImagePath() {
        return mImagePath;
    }
    public String getImageBlendPath() { return mImageBlendPath; }
    public String getIconPath() {
        return mIconPath;
    }
    public String getDescription() {
        return mDescription;
    }
    public String getAddress() {
        return mAddress;
    }
    public String getPhone() {
        return mPhone;
    }
    public String getWebsite() {
        return mWebsite;
    }
    public String getRegion() {
        return mRegion;
    }
    public String getTourSourceImagePath() { return mTourSourceImagePath; }

    /**
     * When no shape was passed in, this looks the shape up by mID on every call, because the
     * result is not cached in mShapeObject.
     */
    public ShapeObject getShapeObject() {
        if (mShapeObject == null) {
            return ScarpedApplicationSingletonWrapper.shapeDatabaseAPI().getShapeObject(mID);
        }
        return mShapeObject;
    }

    public Uri getAudioUri()
    {
        Uri audioUri = Uri.EMPTY;
        if ( mShapeObject != null )
        {
            String audioFile = mShapeObject.getAttributeValue(AttributeNameAudio);
            if ( audioFile.isEmpty() )
            {
                return audioUri;
            }

            String persistentsPath = ScarpedApplicationSingletonWrapper.scarpedApplication().getPersistentsPath();
            String audioFilePath = String.format("file://%saudio/%s", persistentsPath, audioFile);
            audioUri = Uri.parse(audioFilePath);
        }

        return audioUri;
    }

    private String generateImageUri(String image) {
        if ( image.isEmpty() )
        {
            return image;
        }

        Uri uri = Uri.parse(image);

        if ( uri.getScheme() == null || uri.getScheme().isEmpty() )
        {//if no valid uri, prepend dir
            String persistentsPath = ScarpedApplicationSingletonWrapper.scarpedApplication().getPersistentsPath();
            return String.format("file://%simages/%s", persistentsPath, image);
        }

        return image;
    }

    /**
     * Lookup order for the "desc" attribute with a German default locale is "de_desc", then
     * "en_desc", then "desc"; the first non-empty value wins. With no shape object, the result is
     * "".
     */
    private String getTranslatableAttribute(String attributeName) {
        String attributeValue = "";
        if (mShapeObject != null) {
            attributeValue = mShapeObject.getAttributeValue(Locale.getDefault().getLanguage() + "_" + attributeName);
            if (attributeValue.isEmpty()) {
                attributeValue = mShapeObject.getAttributeValue("en_" + attributeName);
            }
            if (attributeValue.isEmpty()) {
                attributeValue = mShapeObject.getAttributeValue(attributeName);
            }
        }
        return attributeValue;
    }
}
