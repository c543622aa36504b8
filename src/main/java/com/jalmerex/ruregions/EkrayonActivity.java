/*
 * Opens the same detail screen as OkrugActivity but overrides loadGroup, so the application loads
 * an economic-region group from the four extras and the tabs get "Ekrayons".
 */
package com.jalmerex.ruregions;

import android.content.Intent;

/**
 * Shows one economic region, chosen by the same extras as OkrugActivity.
 */
public class EkrayonActivity extends OkrugActivity {

	@Override
	protected String loadGroup(Intent intent) {
		((RURegions) getApplication()).loadEkrayonGroup(intent.getStringExtra("id"),
				intent.getStringExtra("city"), intent.getStringExtra("shortname"),
				intent.getStringExtra("site"));
		return "Ekrayons";
	}
}
