package com.jalmerex.ruregions;

import static com.jalmerex.ruregions.AppTestSupport.*;
import static org.junit.Assert.*;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmerex.ruregions.utils.DividerItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

    /** Section headers take the light font, every other text the condensed one. */
    private static void checkFont(View view, Typeface font, Typeface headerFont) {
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void justifiedTextStretchesTheSpacesOfEveryLineButTheLast() {
        JustifiedTextView view = new JustifiedTextView(Robolectric.buildActivity(MainActivity.class).get(), null);
        String text = "Россия занимает восток Европы и север Азии";
        view.setText(text);
        int width = (int) (view.getPaint().measureText(text) * 0.75f);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, width, view.getMeasuredHeight());
        assertEquals(2, view.getLayout().getLineCount());

        Spanned spanned = (Spanned) view.getText();
        int lineEnd = view.getLayout().getLineEnd(0);
        ScaleSpan[] firstLine = spanned.getSpans(0, lineEnd - 1, ScaleSpan.class);
        assertTrue(firstLine.length > 0);
        for (ScaleSpan span : firstLine) {
            assertEquals(" ", spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString());
        }
        assertEquals(0, spanned.getSpans(lineEnd, text.length(), ScaleSpan.class).length);
        float stretched = view.getLayout().getLineWidth(0);
        assertTrue(stretched > width - 2 && stretched <= width);
    }

    @Test
    public void dividersTakeOnlyALinearLayoutOrientation() {
        MainActivity main = launch();
        try {
            new DividerItemDecoration(main, 2);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        RecyclerView parent = new RecyclerView(main);
        Rect vertical = new Rect();
        new DividerItemDecoration(main, LinearLayout.VERTICAL).getItemOffsets(vertical, 0, parent);
        assertTrue(vertical.bottom > 0 && vertical.right == 0);
        Rect horizontal = new Rect();
        new DividerItemDecoration(main, LinearLayout.HORIZONTAL).getItemOffsets(horizontal, 0, parent);
        assertTrue(horizontal.right > 0 && horizontal.bottom == 0);
    }
}
