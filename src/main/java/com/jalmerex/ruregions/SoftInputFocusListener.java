/*
 * Focus listener that sets the dialog's window to always show the soft keyboard when the watched
 * view gains focus; losing focus changes nothing.
 */
package com.jalmerex.ruregions;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

class SoftInputFocusListener implements View.OnFocusChangeListener
{
	final RegionFragment owner;
	
	private final AlertDialog dialog;
	
	SoftInputFocusListener(RegionFragment owner, final AlertDialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onFocusChange(View view, boolean hasFocus)
	{
		if(hasFocus) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
	}
}
