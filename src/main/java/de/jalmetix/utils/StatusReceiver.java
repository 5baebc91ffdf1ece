package de.jalmetix.utils;

/**
 * Receives the outcome of an engine operation forwarded by StatusCallbackListener.
 */
public interface StatusReceiver {

    void onCompleted();

    void onCanceled();
}
