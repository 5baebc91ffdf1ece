/*
 * Keeps a ring buffer of the last frames angles in radians and returns a weighted circular mean
 * after each insert, with the newest angle weighing most.
 */
package de.jalmetix.utils;

public class WindowMeanAngle {
    private int mNumberOfFrames;
    private int mCurrentIndex;
    private double[] mValues;
    private double mAverageValue = Double.NaN;
    private boolean mIsFull;

    public WindowMeanAngle(int frames){
        mNumberOfFrames = frames;
        mCurrentIndex = 0;
        mValues = new double[frames];
    }

    public double putValue(double angle){
        mValues[mCurrentIndex] = angle;
        if(mCurrentIndex == mNumberOfFrames-1){
            mCurrentIndex = 0;
            mIsFull = true;
        }else{
            mCurrentIndex++;
        }
        updateAverageValue();
        return getAverage();
    }

    public double getAverage(){
        return mAverageValue;
    }

    private void updateAverageValue()
    {
        // Before the buffer wraps, only the first mCurrentIndex slots hold values.
        int values = mIsFull ? mNumberOfFrames : mCurrentIndex;
        if(values == 1){
            mAverageValue = mValues[0];
            return;
        }
        int index = ((mCurrentIndex-1) % mNumberOfFrames);

        double sumSin = 0;
        double sumCos = 0;
        // values is the number of stored values used; the newest one gets the highest weight
        for (int i = 0; i < values; ++i) {
            // Weights run from 1 for the oldest to frames for the newest: with 4 frames and the
            // newest in slot 1, slots 0 to 3 get 3, 4, 1 and 2.
            int weightN = mNumberOfFrames + i - index;
            if(weightN > mNumberOfFrames) weightN -= mNumberOfFrames;
            double currentValue = mValues[i];
            sumSin +=  (double)weightN * Math.sin(currentValue);
            sumCos +=  (double)weightN * Math.cos(currentValue);
        }
        double den = mNumberOfFrames*(mNumberOfFrames+1)/2;
        // Averaging sines and cosines keeps angles near +pi and -pi together instead of averaging
        // them to about 0.
        mAverageValue = Math.atan2(sumSin/den, sumCos/den);
    }
}
