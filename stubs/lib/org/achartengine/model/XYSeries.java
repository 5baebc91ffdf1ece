// Stand-in for AChartEngine (org.achartengine, not served): a named series of (x, y) values drawn against
// one of the renderer's y scales. Safe to fill from one thread while another draws it.
package org.achartengine.model;

public class XYSeries {
    private final String mTitle;
    private final int mScaleNumber;
    private double[] mX = new double[16], mY = new double[16];
    private int mCount;
    private double mMinX = Double.MAX_VALUE, mMaxX = -Double.MAX_VALUE, mMinY = Double.MAX_VALUE, mMaxY = -Double.MAX_VALUE;

    public XYSeries(String title) {
        this(title, 0);
    }

    public XYSeries(String title, int scaleNumber) {
        mTitle = title;
        mScaleNumber = scaleNumber;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getScaleNumber() {
        return mScaleNumber;
    }

    public synchronized void add(double x, double y) {
        if (mCount == mX.length) {
            mX = java.util.Arrays.copyOf(mX, mCount * 2);
            mY = java.util.Arrays.copyOf(mY, mCount * 2);
        }
        mX[mCount] = x;
        mY[mCount++] = y;
        mMinX = Math.min(mMinX, x);
        mMaxX = Math.max(mMaxX, x);
        mMinY = Math.min(mMinY, y);
        mMaxY = Math.max(mMaxY, y);
    }

    public synchronized void clear() {
        mCount = 0;
        mMinX = mMinY = Double.MAX_VALUE;
        mMaxX = mMaxY = -Double.MAX_VALUE;
    }

    public synchronized int getItemCount() {
        return mCount;
    }

    public synchronized double getX(int index) {
        return mX[index];
    }

    public synchronized double getY(int index) {
        return mY[index];
    }

    public synchronized double getMinX() {
        return mMinX;
    }

    public synchronized double getMaxX() {
        return mMaxX;
    }

    /** MAX_VALUE while empty. */
    public synchronized double getMinY() {
        return mMinY;
    }

    /** -MAX_VALUE while empty. */
    public synchronized double getMaxY() {
        return mMaxY;
    }
}
