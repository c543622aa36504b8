/*
 * Holds the text of one region's reference record in public String fields, filled by the
 * constructor and read directly by callers. Every value, including coordinates, area and
 * population figures, stays as text, and nothing is parsed or checked here.
 */
package com.jalmerex.ruregions;

public class RegionInfo {
    public String name;
    public String climate;
    public String cityName;
    public String ekrayonName;
    public String fullName;
    public String geography;
    public String okrugName;
    public String okato;
    public String nationalComposition;
    public String economy;
    public String resources;
    public String urbanPopulation2015;
    public String area;
    public String territorialDivision;
    public String ruralPopulation2015;
    public String adminCenterPopulation;
    public String gibdd;
    public String subjectNumber;
    public String shortName;
    public String iso;
    public String latitude;
    public String longitude;
    public String coatOfArms;
    public String timeZone;
    public String tourism;
    public String adminCenter;

    /**
     * These four stay writable like the fields above, unlike the four declared next.
     */
    public String nature,urbanPopulation2010,ruralPopulation2010,language;
    /**
     * Final, so these four can only be set through the constructor.
     */
    public final String grossProduct2011,grossProduct2012,growth,growthPercent;

    /**
     * Takes all 34 values by position, in an order that differs from the field order above.
     * Because every parameter is a String, passing two in swapped places still compiles and
     * quietly stores them in the wrong fields, so callers must follow this parameter list exactly.
     */
    public RegionInfo(String name, String shortName, String fullName, String cityName,
                      String okrugName, String ekrayonName, String territorialDivision, String area,
                      String geography, String climate, String urbanPopulation2015,
                      String ruralPopulation2015, String adminCenterPopulation,
                      String nationalComposition, String resources, String subjectNumber,
                      String gibdd, String okato, String iso, String timeZone, String latitude,
                      String longitude, String coatOfArms, String economy, String tourism,
                      String adminCenter, String nature, String urbanPopulation2010,
                      String ruralPopulation2010, String language, String grossProduct2011,
                      String grossProduct2012, String growth, String growthPercent) {

        // Each argument is stored as given, nulls included, with no trimming or validation.
        this.name = name;
        this.climate = climate;
        this.cityName = cityName;
        this.ekrayonName = ekrayonName;
        this.fullName = fullName;
        this.geography = geography;
        this.okrugName = okrugName;
        this.okato = okato;
        this.nationalComposition = nationalComposition;
        this.economy = economy;
        this.resources = resources;
        this.urbanPopulation2015 = urbanPopulation2015;
        this.area = area;
        this.territorialDivision = territorialDivision;
        this.ruralPopulation2015 = ruralPopulation2015;
        this.adminCenterPopulation = adminCenterPopulation;
        this.gibdd = gibdd;
        this.subjectNumber = subjectNumber;
        this.shortName = shortName;
        this.iso = iso;
        this.latitude = latitude;
        this.longitude = longitude;
        this.coatOfArms = coatOfArms;
        this.timeZone = timeZone;
        this.tourism = tourism;
        this.adminCenter = adminCenter;

        this.nature = nature;
        this.urbanPopulation2010 = urbanPopulation2010;
        this.ruralPopulation2010 = ruralPopulation2010;
        this.language = language;
        // The final fields must each be assigned exactly once in the constructor, or it will not
        // compile.
        this.grossProduct2011 = grossProduct2011;
        this.grossProduct2012 = grossProduct2012;
        this.growth = growth;
        this.growthPercent = growthPercent;
    }
}
