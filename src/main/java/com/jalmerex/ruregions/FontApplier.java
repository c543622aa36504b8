/*
 * Loads one typeface from the app's assets once, then sets it on every TextView in a view tree,
 * recursing into nested groups.
 */
package com.jalmerex.ruregions;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives every TextView under a view group, at any depth, the typeface of one font asset.
 */
public class FontApplier {
	private final Typeface typeface;

	public FontApplier(AssetManager assets, String fontPath) {
		typeface = Typeface.createFromAsset(assets, fontPath);
	}

	public void applyFont(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// Buttons extend TextView, so they take the typeface too; a view group is only
			// descended into, never given the typeface itself.
			if (child instanceof ViewGroup) {
				applyFont((ViewGroup) child);
			} else if (child instanceof TextView) {
				((TextView) child).setTypeface(typeface);
			}
		}
	}
}
