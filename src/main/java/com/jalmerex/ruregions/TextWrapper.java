/*
 * Greedy word wrapping: wrapText adds whole words while each one's measured width plus a gap of
 * size fits in posX. It returns the fitted text and the width left over.
 */
package com.jalmerex.ruregions;

import android.graphics.Paint;

public class TextWrapper {
    final static Paint PAINT = new Paint();
 
    // Fits whole words into the given width; returns the fitted line and the width left over
    protected static Object[] wrapText(String text, Paint paint, float size,
            float posX) {
        String[] words = text.split("\\s");
        String textLine = "";
        float x = posX;
 
        for (int i = 0; i < words.length; i++) {
            float sizeLine = paint.measureText(words[i]);
            float rest = x - sizeLine;
            // A word that does not fit ends the line, and the width returned is x + size. For
            // example, posX 100, size 5 and words of 40 and 50 leave x at 0, so a third word
            // returns 5.
            if (rest <= 0.0F) {
                return new Object[]{ textLine, rest + sizeLine + size };
            }
            textLine = textLine + words[i] + " ";
            x = rest - size;
        }
 
        // When the whole text fits, it is returned with Float.MIN_VALUE in place of a leftover
        // width.
        if (paint.measureText(text) <= posX) {
            return new Object[]{ text, Float.MIN_VALUE };
        }
        return new Object[]{ textLine, x };
    }
}
