package com.jalmerex.ruregions;

/**
 * Plain record in which every value is a String, including numeric ones such as population and
 * coordinates.
 */
public class RegionInfo {
    public String id;
    public String kind;
    public String status;
    public String fullName;
    public String flagName;
    public String imageName;
    public String area;
    public String site;
    public String nameRu;
    public String regionCode;
    public String okrug;
    public String capital;
    public String population;
    public String genitive;
    public String topic;
    public String landmark;
    public String city;
    public String province;
    public String shortName;
    public String email;
    public String latitude;
    public String longitude;
    public String zone;
    public String notes;
    public String url;
    public String tag;

    public String extraA,extraB,extraC,extraD;
    /**
     * These four are final and can only be set through the constructor. The other fields stay
     * mutable.
     */
    public final String extraE,extraF,extraG,extraH;

    /**
     * The parameter order differs from the field order, so callers must pass values in exactly
     * this positional order.
     */
    public RegionInfo(String id, String shortName, String flagName, String status, String area,
                      String fullName, String genitive, String population, String imageName,
                      String kind, String capital, String topic, String landmark, String nameRu,
                      String okrug, String province, String city, String site, String email,
                      String notes, String latitude, String longitude, String zone, String regionCode,
                      String url, String tag, String extraA, String extraB, String extraC,
                      String extraD, String extraE, String extraF, String extraG, String extraH) {

        this.id = id;
        this.kind = kind;
        this.status = status;
        this.fullName = fullName;
        this.flagName = flagName;
        this.imageName = imageName;
        this.area = area;
        this.site = site;
        this.nameRu = nameRu;
        this.regionCode = regionCode;
        this.okrug = okrug;
        this.capital = capital;
        this.population = population;
        this.genitive = genitive;
        this.topic = topic;
        this.landmark = landmark;
        this.city = city;
        this.province = province;
        this.shortName = shortName;
        this.email = email;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zone = zone;
        this.notes = notes;
        this.url = url;
        this.tag = tag;

        this.extraA = extraA;
        this.extraB = extraB;
        this.extraC = extraC;
        this.extraD = extraD;
        this.extraE = extraE;
        this.extraF = extraF;
        this.extraG = extraG;
        this.extraH = extraH;
    }
}
