/*
 * Dialog button handler that cancels the dialog for any button index, keeping the owning fragment
 * reference.
 */
package com.jalmerex.ruregions;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{
	final RegionFragment owner;
	
	CancelClickListener(RegionFragment owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
