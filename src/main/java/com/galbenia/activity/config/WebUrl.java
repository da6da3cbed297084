/*
 * Builds absolute addresses for in-app web pages by joining a path template to the web base
 * address read from AppConfig. Each static getter passes a fixed path to getFullUrl, which trims
 * one leading slash and joins it to getBASE_URL. getBASE_URL trims one trailing slash from the
 * configured base and reads it again on every call, so a change to that base shows up at once.
 * Many results still hold format placeholders for the caller to fill with String.format. A few
 * addresses are stored whole in mutable static fields and bypass the base entirely.
 */
package com.galbenia.activity.config;

import kotlin.text.StringsKt;

public final class WebUrl {
    public static final WebUrl INSTANCE = new WebUrl();
    public static final int $stable = 8;

    /**
     * Unlike the getters below, these absolute values ignore the configured base and are not
     * final, so any code may reassign them at run time and later readers see the new value.
     */
    public static String HOME_WEATHER_ICON = "https://assets.example/weathericons/index/";
    public static String MAP_WEATHER_FORECAST = "https://assets.example/weathericons/map/";
    public static String APPLE_LEGAL = "https://portal.example/apphelp/legal/appleLegal.html";
    public static String APPLE_AGREEMENT = "https://portal.example/apphelp/legal/appleAgreement.html";
    public static String APP_DOWNLOAD = "https://portal.example/PollutionMapApp_DownLoad.aspx";

    /**
     * Two %s slots, filled in order by String.format: the user id first, then the city id.
     */
    public static final String getCITY_DETAIL() {
        return INSTANCE.getFullUrl("/apphelp/garbage/garbageCityDetail.html?userid=%s&cityid=%s");
    }

    public static final String getNEWS_DETAILS() {
        return INSTANCE.getFullUrl("/apphelp/news/index.html");
    }

    public static final String getNEWS_DETAILS_SHARE() {
        return INSTANCE.getFullUrl("/apphelp/newsdetail/index.html?newid=%s");
    }

    public static final String getNEWS_SHARE() {
        return INSTANCE.getFullUrl("/apphelp/videoShare/index.html?url=%s&cover=%s");
    }

    public static final String getENTERPRISE_DETAILS_LIST() {
        return INSTANCE.getFullUrl("/apphelp/blueMap/explain.html?type=1");
    }

    public static final String getSTORY_LIST() {
        return INSTANCE.getFullUrl("/apphelp/news/list.html");
    }

    public static final String getMAP_ONLINE_DETAIL() {
        return INSTANCE.getFullUrl("/apphelp/industry/OnlineDetail.aspx?industryid=%s&indexid=%s");
    }

    public static final String getMAP_SOIL_DESC() {
        return INSTANCE.getFullUrl("/apphelp/Des/soil.html");
    }

    public static final String getMAP_VOICE_DESC() {
        // %d accepts only integral arguments, so String.format throws
        // IllegalFormatConversionException if it is given a String here.
        return INSTANCE.getFullUrl("/apphelp/Des/voice.html?type=%d");
    }

    public static final String getMAP_WATER_DESC() {
        return INSTANCE.getFullUrl("/apphelp/Des/water.html");
    }

    public static final String getMAP_AIR_DESC() {
        return INSTANCE.getFullUrl("/apphelp/Des/air.html");
    }

    public static final String getMAP_SOURCE_DESC() {
        return INSTANCE.getFullUrl("/apphelp/Des/enterprise.html");
    }

    public static final String getCOMPANY_DETAIL() {
        return INSTANCE.getFullUrl("/apphelp/APPIndustry/IndustryDetail.html?cid=%s");
    }

    public static final String getCOMPANY_DETAIL_LIST() {
        return INSTANCE.getFullUrl("/apphelp/APPIndustry/IndustryList.html?datatype=%d");
    }

    public static final String getRADIATION() {
        return INSTANCE.getFullUrl("/apphelp/Des/radiation.html");
    }

    public static final String getRADIATION_DETAILS() {
        return INSTANCE.getFullUrl("/MapRadiation/IAEA/index.html");
    }

    public static final String getAIR_INDEX_LIST() {
        return INSTANCE.getFullUrl(
            "/CityEnvironment/Air_H5.aspx?cityid_ser=%s&provinceid_ser=%s&bigareaid_ser=%s&cityid=%s"
        );
    }

    public static final String getCITI_DETAIL() {
        return INSTANCE.getFullUrl("/GreenSupplyChain/CITIDetailV2_other.aspx?id=%s");
    }

    public static final String getMAP_WET_DETAIL() {
        return INSTANCE.getFullUrl("/MapEcology/h5/WetlandDetail.aspx?dataid=%s");
    }

    public static final String getDONOATE() {
        return INSTANCE.getFullUrl("/apphelp/blueMap/donation.html");
    }

    public static final String getFEEDBACK_DETAIL() {
        // %1s, %2s and %3s set widths, not argument indexes, so String.format fills the four slots
        // from four arguments in order: id, then ftype, mk and sd. A width only pads, so an empty
        // value under %2s becomes two spaces.
        return INSTANCE.getFullUrl(
            "/IndustryRecord/CommonDetail.aspx?id=%s&type=fdback&isidustry=1&ftype=%1s&mk=%2s&sd=%3s"
        );
    }

    public static final String getSHARE_URL_AIR_MAP_DYNAMIC() {
        return INSTANCE.getFullUrl("/PhoneShare/Share.aspx");
    }

    public static final String getAQHI_DESC() {
        return INSTANCE.getFullUrl("/apphelp/Des/AQHI.html");
    }

    public static final String getAIR_FIRE() {
        return INSTANCE.getFullUrl("/apphelp/Des/fire.html");
    }

    public static final String getMAP_CARBON_COMPANY() {
        // Ends in a bare ?, so callers append their own query string; appending nothing leaves the
        // trailing ? in place.
        return INSTANCE.getFullUrl("/IndustryRecord/Regulatoryrecord.aspx?");
    }

    public static final String getWATER_WIKI() {
        return INSTANCE.getFullUrl("/apphelp/blueMap/wiki.html");
    }

    public static final String getBLUE_MAP_AI() {
        return INSTANCE.getFullUrl("/apphelp/blueMap/ai.html");
    }

    public static final String getHOME_BAI_KE() {
        return INSTANCE.getFullUrl("/apphelp/blueMap/EncyclopediaDetails.html?typeid=%s");
    }

    public static final String getCPV_CASE_INFO() {
        return INSTANCE.getFullUrl("/MapPowerStation/TransferApp.aspx");
    }

    public static final String getCompany_legal() {
        return INSTANCE.getFullUrl("/apphelp/legal/legal.html");
    }

    public static final String getMAP_ECOLOGY_PROTECTION() {
        return INSTANCE.getFullUrl("/MapEcology/h5/detail.aspx?id=%s&type=%d");
    }

    public static final String getPARK() {
        // Both slots are %d, so id and type must be integers, whereas the similar ecology template
        // above takes its id as %s.
        return INSTANCE.getFullUrl("/MapEcology/h5/Parkdetail.aspx?id=%d&type=%d");
    }

    public static final String getCALENDAR() {
        return INSTANCE.getFullUrl("/apphelp/annualReport/calendar.html?");
    }

    public static final String getMAP_WINDY_WORLD() {
        return INSTANCE.getFullUrl("/apphelp/windMap/global.html");
    }

    public static final String getWET_DES_URL() {
        return INSTANCE.getFullUrl("/apphelp/Des/wetland.html");
    }

    public static final String getCARBON_DETAIL() {
        return INSTANCE.getFullUrl("/Climate/ClimateDetail.aspx?");
    }

    public static final String getSDG() {
        return INSTANCE.getFullUrl("/MapPowerStation/h5/SDGsDetail.html");
    }

    public static final String getRAIN() {
        // %f prints six decimals and follows the default locale, so 31.2 becomes 31.200000, and a
        // locale with a decimal comma would put commas into the query.
        return INSTANCE.getFullUrl("/apphelp/blueMap/rainfallMap.html?detailLat=%f&detailLon=%f");
    }

    public static final String getMEDAL() {
        return INSTANCE.getFullUrl("/apphelp/blueMap/medalIntroduction.html");
    }

    /**
     * removeSuffix strips at most one slash, so a base ending in two slashes keeps one and joined
     * addresses carry a double slash.
     */
    public final String getBASE_URL() {
        String base = AppConfig.INSTANCE.getWebBaseUrl();
        return StringsKt.removeSuffix(base, "/");
    }

    // Joins the base URL and the path with exactly one slash between them.
    private String getFullUrl(String endpoint) {
        // Only one leading slash is removed: base "B/" and "/apphelp/Des/air.html" give
        // "B/apphelp/Des/air.html".
        String cleanEndpoint = StringsKt.removePrefix(endpoint, "/");
        return getBASE_URL() + "/" + cleanEndpoint;
    }

    private WebUrl() { }
}
