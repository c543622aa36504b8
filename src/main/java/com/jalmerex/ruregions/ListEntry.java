/*
 * An immutable row of strings and an id: the constructor copies each argument into every field
 * that aliases it, so shortName, name and title hold one value, as do city and fullName, flag,
 * flagName and imageName, codes and gibdd, site and url, and mapId and key.
 */
package com.jalmerex.ruregions;

/**
 * One row of a list: a region, an okrug, an economic region or another app. isSection and isEntry
 * are both false, so adapters draw it as an entry row. Each name its readers use is set from its
 * argument, so several fields hold the same value.
 */
public class ListEntry implements ListItem {
	public final String shortName, name, title;
	public final String city, fullName;
	public final String flag, flagName, imageName;
	public final String codes, gibdd;
	public final int id;
	public final String summary;
	public final String site, url;
	public final String mapId, key;

	/**
	 * The eighth argument is read by nobody.
	 */
	public ListEntry(String shortName, String city, String flag, String codes, int id,
			String summary, String site, String description, String mapId) {
		// All fields are final and set only here, so aliased fields can never drift apart later.
		this.shortName = shortName;
		this.name = shortName;
		this.title = shortName;
		this.city = city;
		this.fullName = city;
		this.flag = flag;
		this.flagName = flag;
		this.imageName = flag;
		this.codes = codes;
		this.gibdd = codes;
		this.id = id;
		this.summary = summary;
		this.site = site;
		this.url = site;
		this.mapId = mapId;
		this.key = mapId;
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
