package de.jalmetix.utils;

/**
 * Receives the values the user entered in the track rename, comment and type dialogs of
 * TrackUtils.
 */
public interface TrackChangeListener {

    void onNameChanged(String newName);

    void onCommentChanged(String newComment);

    /**
     * @param newType index of the chosen entry in the type list the dialog was shown with
     */
    void onTypeChanged(int newType);
}
