package com.jalmerex.ruregions;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ScaleXSpan;
import android.util.Log;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TextJustifier {
    private static final Pattern whitespace = Pattern.compile("\\s");

    /**
     * Justify a TextView
     *
     * Every line that doesn't end in a newline or the end of the text gets its
     * whitespace scaled so that the line fills the available width.
     */
    static void justify(JustifiableTextView jtv, int[] whitespaceIndices, int[] whitespaceEndIndices, ScaleSpan[] spans) {
        // The caller supplies the scratch arrays: whitespaceIndices and whitespaceEndIndices need
        // a slot for every whitespace run on a line, while spans caps how many runs get scaled and
        // is overwritten line by line.
        TextView textView = jtv.getTextView();
        CharSequence text = textView.getText();

        // In the layout editor preview, trailing space gets a tiny positive scale instead of
        // exactly zero.
        float zeroScale = textView.isInEditMode() ? 0.0001f : 0.0f;

        if (!(text instanceof Spannable)) {
            return;
        }

        Spannable spannable = (Spannable) text;

        int textLength = spannable.length();
        if (textLength == 0)
            return;

        // First remove any ScaleSpans that may be lurking around from last time
        ScaleSpan spansToRemove[] = spannable.getSpans(0, spannable.length(), ScaleSpan.class);
        if (spansToRemove != null) {
            for (ScaleSpan spanToRemove : spansToRemove) {
                spannable.removeSpan(spanToRemove);
            }
        }

        Layout layout = textView.getLayout();
        // Needs a laid-out TextView, because getLayout() returns null before the first layout
        // pass.
        assert layout != null;

        final int lineCount = layout.getLineCount();
        if (lineCount < 2) {
            // Do full justification on text with 2 or more lines
            return ;
        }

        // Width the text may fill, e.g. measured 500 px minus paddings 16 + 16 leaves 468 px.
        final int textWidth = textView.getMeasuredWidth()
                - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();

        final float maxScaleX;
        // The cast is tested on the TextView itself; any other view allows whitespace to grow up
        // to 10 times its width.
        if (textView instanceof JustifiableTextView) {
            JustifiableTextView justifiableView = (JustifiableTextView) textView;
            maxScaleX = justifiableView.getMaxProportion();
        } else {
            maxScaleX = 10;
        }

        // Justify each line
        for (int lineNum = 0; lineNum < lineCount; lineNum++) {

            final int lineStart = layout.getLineStart(lineNum);
            final int lineEnd;
            if (lineNum == lineCount - 1) {
                // Last line is not stretched
                lineEnd = textLength;
            } else {
                // Best guess of lineEnd
                lineEnd = layout.getLineEnd(lineNum);
            }

            if (lineEnd == lineStart
                    || lineEnd == textLength
                    || spannable.charAt(lineEnd - 1) == '\n') {
                // Line is blank, ends with the end of text or end in newline (i.e. the last line)
                // so don't expand
                continue;
            }

            // The visible end excludes trailing whitespace, so equality with lineStart means the
            // line holds only spaces or a newline.
            final int visibleEnd = layout.getLineVisibleEnd(lineNum);
            if (visibleEnd == lineStart) {
                // We got a blank line (i.e. a visible newline?) so just continue
                continue;
            }

            final float lineWidth = Layout.getDesiredWidth(
                    spannable,
                    lineStart,
                    lineEnd,
                    layout.getPaint()
            );

            // Rounded down, e.g. 468 - 450.6 gives 17 px to distribute.
            int excessSpace = (int) Math.floor((float) (textWidth - lineWidth));
            if (excessSpace <= 0) {
                // Line overflows so there is no room for expansion so continue
                continue;
            }

            // Compute whitespace indices for the line
            CharSequence lineText = spannable.subSequence(lineStart, visibleEnd);
            // Run offsets are relative to lineStart, because the matcher works on the line's
            // substring.
            int index = 0;
            float whitespaceWidth = 0;
            Matcher whitespaceMatcher = whitespace.matcher(lineText);
            while (whitespaceMatcher.find()) {
                final int whitespaceStart = whitespaceMatcher.start();
                final int whitespaceEnd = whitespaceMatcher.end();

                if (whitespaceStart == 0) {
                    // Skip leading whitespace (for hanging indents)
                    continue;
                }

                if (whitespaceEnd - whitespaceStart == 1) {
                    // Check if it's an unbreakable whitespace: &nbsp;(\u00A0), &thinsp;(\u2009), &hairsp;(\u200A)
                    // and if it is, then skip it since we don't want to scale these whitespaces.
                    char c = lineText.charAt(whitespaceStart);
                    if (c == '\u200A' || c == '\u2009' || c == '\u00A0') {
                        continue;
                    }
                }

                assert layout.getPaint() != null;
                float measuredWidth = layout.getPaint().measureText(spannable,
                        lineStart + whitespaceStart,
                        lineStart + whitespaceEnd
                );
                whitespaceWidth += measuredWidth;
                // Writes run past the arrays' ends if a line has more runs than the caller allowed
                // for.
                whitespaceIndices[index] = whitespaceStart;
                whitespaceEndIndices[index] = whitespaceEnd;
                index++;
            }

            // The cap keeps spans[index] in bounds, but whitespaceWidth still counts every run, so
            // runs past the cap stay unscaled.
            int numWhitespaces = index;
            if (numWhitespaces > spans.length) {
                // Only as many whitespaces as there are ScaleSpans can be scaled.
                numWhitespaces = spans.length;
            }

            // Calculate widest scale factor that uses up the excessSpace
            float scaleFactor = (excessSpace + whitespaceWidth) / whitespaceWidth;

            if (scaleFactor > maxScaleX) {
                // Scaling this far would look worse than leaving the line as it is
                continue;
            }

            for (index = 0; index < numWhitespaces; index++) {
                spans[index] = new ScaleSpan(scaleFactor);
                spannable.setSpan(
                        spans[index],
                        lineStart + whitespaceIndices[index],
                        lineStart + whitespaceEndIndices[index],
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }

            if (visibleEnd < lineEnd) {
                // Set the empty end space to scale to 0 (so it doesn't interfere with
                // expanding whitespaces), only once the line is stretched: before, the
                // next word could fit onto this line and the layout would move it up
                spannable.setSpan(new ScaleSpan(zeroScale), visibleEnd, lineEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // Check if we've computed enough space to fill up the line and fiddle
            // until it's perfect
            int overflow = (int) Math.ceil(Layout.getDesiredWidth(
                    spannable,
                    lineStart,
                    lineEnd,
                    layout.getPaint()
            )) - textWidth;

            if (overflow <= 0) {
                // Too much space is better than overlapping layout which wouldn't
                // look good at all.
                continue;
            }

            // Each retry shrinks the target by the overflow plus timesFailed squared (1, 4, 9...),
            // e.g. 17 - (1 + 2) = 14. The error is logged once, on the fourth retry, and the loop
            // keeps going.
            int timesFailed = 0;
            while (overflow > 0) {
                // The line overflows: shrink the space to fill by the overflow plus
                // a growing extra amount and try again.
                timesFailed++;
                if (timesFailed == 4) {
                    Log.e("ERROR", "Could not compensate for excess space (" + overflow + "px)." );
                }

                // Old spans must go first: ScaleSpan multiplies the paint's scale, so overlapping
                // spans would compound.
                for (index = 0; index < numWhitespaces; index++) {
                    spannable.removeSpan(spans[index]);
                }

                // Add a little bit more extra space every time we fail guesses
                excessSpace -= timesFailed * timesFailed + overflow;

                scaleFactor = (excessSpace + whitespaceWidth) / whitespaceWidth;

                for (index = 0; index < numWhitespaces; index++) {
                    spans[index] = new ScaleSpan(scaleFactor);
                    spannable.setSpan(
                            spans[index],
                            lineStart + whitespaceIndices[index],
                            lineStart + whitespaceEndIndices[index],
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    );
                }

                overflow = (int) Math.ceil(Layout.getDesiredWidth(
                        spannable,
                        lineStart,
                        lineEnd,
                        layout.getPaint()
                )) - textWidth;
            }
        }
    }
}
