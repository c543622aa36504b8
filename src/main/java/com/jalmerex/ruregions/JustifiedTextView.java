/*
 * Stores its text as spannable and hands the view to TextJustifier after a layout that resized it
 * or followed new text; the justified flag stops the extra layout that the justifier's spans cause
 * from justifying again.
 */
package com.jalmerex.ruregions;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text is justified: the text is kept as a Spannable, and after each layout that
 * changes its size or text, TextJustifier scales the whitespace of every full line.
 */
public class JustifiedTextView extends TextView implements JustifiableTextView {
	private boolean justified;

	public JustifiedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Each span the justifier sets lays the text out again. The simple line breaker keeps the
		// lines before it as they are; the default one may rebalance the whole paragraph.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Clearing the flag makes the next onLayout justify the new text even when the view's
		// bounds did not change.
		justified = false;
		// The requested buffer type is ignored: the text is always stored spannable, so spans can
		// be set on it in place.
		super.setText(text, BufferType.SPANNABLE);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Setting the spans lays the view out again; that pass leaves them as they are.
		if (changed || !justified) {
			justified = true;
			int length = getText().length();
			TextJustifier.justify(this, new int[length], new int[length], new ScaleSpan[length]);
		}
	}

	@Override
	public float getMaxProportion() {
		return 10f;
	}

	@Override
	public TextView getTextView() {
		return this;
	}
}
