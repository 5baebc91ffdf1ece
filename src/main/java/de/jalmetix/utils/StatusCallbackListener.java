/*
 * Forwards the completed and canceled notifications of a status callback to the StatusReceiver
 * given at construction.
 */
package de.jalmetix.utils;

import de.jalmetix.scarpedAPI.StatusCallback;

public class StatusCallbackListener extends StatusCallback {

    private StatusReceiver mStatusReceiver;

    public StatusCallbackListener(StatusReceiver statusReceiver) {
        mStatusReceiver = statusReceiver;
    }

    @Override
    public void onCompleted() {
        mStatusReceiver.onCompleted();
    }

    @Override
    public void onCanceled() {
        mStatusReceiver.onCanceled();
    }
}
