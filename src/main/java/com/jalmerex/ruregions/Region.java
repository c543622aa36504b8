/*
 * An immutable record that stores each constructor argument unchanged; derived figures such as
 * density and growth are worked out by the caller, as MainActivity.loadRegions does, before they
 * reach here.
 */
package com.jalmerex.ruregions;

/**
 * A region with the figures the statistics pages rank and the maps colour. Every number is a String
 * of a plain integer. isSection and isEntry are both false, so the stat adapters cast it to Region.
 */
public class Region implements ListItem {
	public final String name;
	public final String fullName;
	public final String flag;
	public final String area;
	public final String population;
	public final String density;
	public final String grossProduct;
	/**
	 * growth is current minus previous gross product, and growthPercent is its truncated
	 * percentage of the previous value, both computed in MainActivity.loadRegions.
	 */
	public final String growth;
	public final String growthPercent;
	public final String mapId;

	public Region(String name, String fullName, String flag, String area, String population,
			String density, String grossProduct, String growth, String growthPercent, String mapId) {
		this.name = name;
		this.fullName = fullName;
		this.flag = flag;
		this.area = area;
		this.population = population;
		this.density = density;
		this.grossProduct = grossProduct;
		this.growth = growth;
		this.growthPercent = growthPercent;
		this.mapId = mapId;
	}

	@Override
	public boolean isSection() {
		return false;
	}

	@Override
	public boolean isEntry() {
		return false;
	}
}
