/*
 * Receives the entered text or the cancellation from a text input dialog.
 */
package de.jalmetix.utils;

public interface TextInputDialogCallback {
    void onTextInput(String text);
    void onCancel();
}
