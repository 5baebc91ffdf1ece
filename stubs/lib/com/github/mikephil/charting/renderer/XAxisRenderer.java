// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): draws the x axis: labels, grid lines and
// limit lines, placed by the transformer.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    private final ViewPortHandler mViewPort;
    private final XAxis mAxis;
    private final Transformer mTransformer;

    public XAxisRenderer(ViewPortHandler viewPort, XAxis axis, Transformer transformer) {
        mViewPort = viewPort;
        mAxis = axis;
        mTransformer = transformer;
    }

    public Transformer getTransformer() {
        return mTransformer;
    }

    /** Labels at the given step between the values shown, with grid lines if enabled. */
    public void renderAxis(Canvas c, Paint text, Paint grid, float step, float density) {
        ViewPortHandler vp = mViewPort;
        float from = (float) mTransformer.getValuesByTouchPoint(vp.contentLeft(), 0).x;
        float to = (float) mTransformer.getValuesByTouchPoint(vp.contentRight(), 0).x;
        boolean bottom = mAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float y = bottom ? vp.contentBottom() + 2 * density - text.ascent() : vp.contentTop() - 2 * density - text.descent();
        text.setColor(mAxis.getTextColor());
        text.setTextAlign(Paint.Align.CENTER);
        float[] pt = new float[2];
        for (double v = Math.ceil(from / step) * step; v <= to + step * 1e-3; v += step) {
            pt[0] = (float) v;
            mTransformer.pointValuesToPixel(pt);
            if (mAxis.isDrawGridLinesEnabled()) c.drawLine(pt[0], vp.contentTop(), pt[0], vp.contentBottom(), grid);
            c.drawText(mAxis.getFormattedLabel((float) v), pt[0], y, text);
        }
        c.drawLine(vp.contentLeft(), bottom ? vp.contentBottom() : vp.contentTop(), vp.contentRight(), bottom ? vp.contentBottom() : vp.contentTop(), grid);
    }

    public void renderLimitLines(Canvas c, Paint paint, float density) {
        float[] pt = new float[2];
        // Only the line is drawn; the library also draws a limit line's label, which this
        // LimitLine does not have.
        for (LimitLine line : mAxis.getLimitLines()) {
            pt[0] = line.getLimit();
            mTransformer.pointValuesToPixel(pt);
            if (pt[0] < mViewPort.contentLeft() || pt[0] > mViewPort.contentRight()) continue;
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth() * density);
            c.drawLine(pt[0], mViewPort.contentTop(), pt[0], mViewPort.contentBottom(), paint);
        }
    }
}
