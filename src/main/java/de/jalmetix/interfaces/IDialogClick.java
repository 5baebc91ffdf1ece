package de.jalmetix.interfaces;

/**
 * Button callbacks of the confirmation dialogs built by RMOfflineMapsFragment. Only the positive
 * button must be handled; the others do nothing unless overridden.
 */
public interface IDialogClick {
    void onClickPositiveButton();

    default void onClickNegativeButton() {
    }

    default void onClickNeutralButton() {
    }
}
