/*
 * Text span that multiplies the paint's horizontal text scale, used to widen or shrink characters
 * such as spaces.
 */
package com.jalmerex.ruregions;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

class ScaleSpan extends MetricAffectingSpan {
    private final float scale;

    /**
     * <p>Create a ScaleSpan object that multiplies the horizontal text scale.</p>
     */
    public ScaleSpan(float scale) {
        this.scale = scale;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // It multiplies rather than sets the value, so overlapping spans stack: 1.5 over an
        // existing 2.0 gives 3.0.
        tp.setTextScaleX(tp.getTextScaleX() * scale);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        // Applying the same factor while measuring keeps layout widths in step with what is drawn.
        tp.setTextScaleX(tp.getTextScaleX() * scale);
    }
}
