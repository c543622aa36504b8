package com.jalmerex.ruregions;

/**
 * Marks a list row as a section header, an entry, or neither; adapters branch on these flags.
 */
public interface ListItem {

	boolean isSection();

	boolean isEntry();

}
