/*
 * Stores a group's title, region list and totals as given and computes only the density from them.
 */
package com.jalmerex.ruregions;

import java.util.ArrayList;

/**
 * A federal okrug or an economic region: its regions under type headers, with total area and
 * population. The list is one list under the three names its readers use, and name is the title.
 */
public class RegionGroup {
	public final String city;
	public final String title;
	public final String name;
	public final ArrayList<ListItem> items;
	public final ArrayList<ListItem> regions;
	public final ArrayList<ListItem> entries;
	public final int area;
	public final int population;
	/**
	 * People per km², shown rounded.
	 */
	public final double density;

	public RegionGroup(String id, String city, String title, String site, ArrayList<ListItem> items,
			int area, int population) {
		this.city = city;
		this.title = title;
		this.name = title;
		this.items = items;
		this.regions = items;
		this.entries = items;
		this.area = area;
		this.population = population;
		// The cast to double keeps the fraction: 1000000 people over 3000 km² gives 333.33…; an
		// area of 0 gives Infinity, or NaN if population is also 0, instead of throwing.
		this.density = (double) population / area;
	}
}
