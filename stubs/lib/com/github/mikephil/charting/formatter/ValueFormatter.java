// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): axis label text;
// subclasses override getFormattedValue.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return new DecimalFormat("#0.##").format(value);
    }
}
