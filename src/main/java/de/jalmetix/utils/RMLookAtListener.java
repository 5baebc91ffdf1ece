/*
 * Receives the status of a LookAt camera move: a cancel is only logged, while on completion a task
 * is posted to the given GLView that re-shows the POI balloon when GLView.mReshowBalloon is
 * greater than zero.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.util.Log;

import de.jalmetix.scarpedAPI.StatusCallback;

public class RMLookAtListener extends StatusCallback
{
	private static final String TAG = "RMLookAtListener";
	private GLView mGLView = null;

	public RMLookAtListener(Context cxt, GLView glView)
	{
		mGLView = glView;

	}

    /**
     * Called when the LookAt has been canceled. 
     */
    @Override
    public void onCanceled() {
        Log.i(TAG, "LookAt canceled.");
    }

    /**
     * Called when the LookAt has been completed. 
     */
    @Override
    public void onCompleted() {
        Log.i(TAG, "LookAt completed. "); 
        
        mGLView.post(new Runnable() {

			@Override
			public void run() {
				if (GLView.mReshowBalloon > 0) {
					mGLView.showPOIBalloon(-1f, -1f);
				}
			}
        	
        });
    }
}
