/*
 * A plain list entry with a title and summary that is never a section header.
 */
package com.jalmerex.ruregions;

public class TextRow implements ListItem {
	public String title;
	public String summary;

	@Override
	public boolean isSection() {
		return false;
	}

	@Override
	public boolean isEntry() {
		return true;
	}
}
