/*
 * Robolectric tests of the app's text handling. They check that every section and the drawer use
 * the condensed font, with the light font on section headers. They check that justified text
 * stretches its lines with ScaleSpan on spaces. They check that DividerItemDecoration accepts only
 * the two LinearLayout orientations and offsets items on the matching side. The font and
 * justification checks walk real laid-out views of the launched main screen, so they depend on the
 * screen qualifiers set on each test.
 */
package com.jalmerex.ruregions;

import static com.jalmerex.ruregions.AppTestSupport.*;
import static org.junit.Assert.*;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmerex.ruregions.utils.DividerItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

    /** Section headers take the light font, every other text the condensed one. */
    private static void checkFont(View view, Typeface font, Typeface headerFont) {
        // Recurses through the whole view tree; each failure message is the text of the TextView
        // that has the wrong font.
        if (view instanceof TextView) {
            assertEquals(((TextView) view).getText().toString(),
                    view.getId() == R.id.list_item_section_text ? headerFont : font, ((TextView) view).getTypeface());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkFont(((ViewGroup) view).getChildAt(i), font, headerFont);
            }
        }
    }

    @Test
    public void everySectionShowsItsTextInTheCondensedFont() {
        MainActivity main = launch();
        Typeface font = Typeface.createFromAsset(main.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        Typeface headerFont = Typeface.createFromAsset(main.getAssets(), "fonts/Roboto-Light.ttf");
        for (int section = 0; section < 7; section++) {
            openSection(main, section);
            checkFont(content(main).getView(), font, headerFont);
        }
        checkFont(main.findViewById(R.id.left_drawer), font, headerFont);
    }

    @Test
    @Config(qualifiers = "w330dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void justifiedTextStretchesTheSpacesOfEveryLineButTheLast() {
        MainActivity main = launch();
        // Section 6 is About, whose first page holds the sources text.
        openSection(main, 6);
        TextView view = findText(page(pager(content(main).getView()), 0), main.getString(R.string.sources_text));
        Layout layout = view.getLayout();
        Spanned spanned = (Spanned) view.getText();
        // The width left for the text inside the compound paddings, which a stretched line must
        // fill.
        int width = view.getWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
        float space = view.getPaint().measureText(" ");
        TextPaint scaled = new TextPaint();
        int stretchedLines = 0;
        // At this width a word once moved up behind a line's zero-scaled trailing space.
        for (int line = 0; line < layout.getLineCount() - 1; line++) {
            int start = layout.getLineStart(line);
            int visibleEnd = layout.getLineVisibleEnd(line);
            // Only a line's trailing space may be scaled to nothing, never one between two drawn words.
            ScaleSpan[] spans = spanned.getSpans(start, visibleEnd, ScaleSpan.class);
            for (ScaleSpan span : spans) {
                assertEquals(" ", spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString());
                // Reset to 1 before each span, so the check reads that span's own scale.
                scaled.setTextScaleX(1);
                span.updateMeasureState(scaled);
                assertTrue(spanned.subSequence(start, visibleEnd).toString(), scaled.getTextScaleX() > 1);
            }
            if (spans.length > 0) {
                stretchedLines++;
                float drawn = Layout.getDesiredWidth(spanned, start, visibleEnd, view.getPaint());
                // A stretched line must fill the width to within one space plus 2 px, and never go
                // past it. For example, with width 600 and a space of 8, the drawn width must be
                // in (590, 600].
                assertTrue(drawn + " of " + width, drawn > width - space - 2 && drawn <= width);
            }
        }
        // More than four stretched lines, so the test cannot pass with justification off.
        assertTrue(stretchedLines > 4);
        assertEquals(0, spanned.getSpans(layout.getLineStart(layout.getLineCount() - 1), spanned.length(), ScaleSpan.class).length);
    }

    @Test
    public void dividersTakeOnlyALinearLayoutOrientation() {
        MainActivity main = launch();
        try {
            // LinearLayout.HORIZONTAL is 0 and VERTICAL is 1, so 2 must throw
            // IllegalArgumentException.
            new DividerItemDecoration(main, 2);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        RecyclerView parent = new RecyclerView(main);
        Rect vertical = new Rect();
        // A vertical list gets space only below each item, and a horizontal one only to its right.
        new DividerItemDecoration(main, LinearLayout.VERTICAL).getItemOffsets(vertical, 0, parent);
        assertTrue(vertical.bottom > 0 && vertical.right == 0);
        Rect horizontal = new Rect();
        new DividerItemDecoration(main, LinearLayout.HORIZONTAL).getItemOffsets(horizontal, 0, parent);
        assertTrue(horizontal.right > 0 && horizontal.bottom == 0);
    }
}
