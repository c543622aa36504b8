/*
 * A Button subclass that adds nothing; its two-argument constructor is the one layout inflation
 * calls.
 */
package com.jalmerex.ruregions.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The button of the home screen and of the hymn page; its look comes from the layouts.
 */
public class FancyButton extends Button {

	public FancyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
