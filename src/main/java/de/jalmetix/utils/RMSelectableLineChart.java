/*
 * Shades the x-range between the first two x-axis limit lines as a selected region, drawing a
 * filled rectangle over the full content height before the chart itself. The fill paint is set up
 * in init with a colour resource and can be changed later through setSelectionColor. With fewer
 * than two limit lines, the chart draws as usual.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;

import de.jalmetix.package_placeholder.R;

import java.util.List;

public class RMSelectableLineChart extends LineChart {

    protected Paint mXAxisSelectionPaint;


    public RMSelectableLineChart(Context context) {
        super(context);
    }

    public RMSelectableLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RMSelectableLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();

        mXAxisSelectionPaint = new Paint();
        mXAxisSelectionPaint.setStyle(Paint.Style.FILL);
        mXAxisSelectionPaint.setColor(getContext().getResources().getColor(R.color.chartSelectedRegionBackground));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<LimitLine> limitLines = mXAxis.getLimitLines();
        if (limitLines != null && limitLines.size() >= 2) {

            LimitLine startLimit = limitLines.get(0);
            LimitLine endLimit = limitLines.get(1);

            // Holds two (x, y) pairs. The y values are placeholders that the rectangle ignores,
            // and the transformer converts the array from chart values to pixels in place.
            float[] x = new float[] {startLimit.getLimit(), 0, endLimit.getLimit(), 0};
            mXAxisRenderer.getTransformer().pointValuesToPixel(x);

            // Ordering by min and max lets the limit lines be given either way round. For example,
            // pixels 400 and 120 still give a rectangle from 120 to 400.
            float xMin = Math.min(x[0], x[2]);
            float xMax = Math.max(x[0], x[2]);

            // Drawn before super.onDraw, so the lines and data paint over the shaded band.
            canvas.drawRect(xMin, mViewPortHandler.contentTop(), xMax, mViewPortHandler.contentBottom(), mXAxisSelectionPaint);

            super.onDraw(canvas);

        } else {
            super.onDraw(canvas);
        }

    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setSelectionColor(int xAxisSelectionColor) {
        mXAxisSelectionPaint.setColor(xAxisSelectionColor);
    }
}
