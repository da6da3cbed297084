// Part of the stand-in server (see StandInServer): the endpoint groups it serves.
package standin;

final class Endpoints {
    static void registerAll() {
        StartApi.register();
        CityApi.register();
        HomeApi.register();
        RiskApi.register();
        NewsApi.register();
        MapAirApi.register();
        MapWaterApi.register();
        MapRiverApi.register();
        Uploads.register();
        AccountApi.register();
        ShareApi.register();
        CalendarApi.register();
        MapCompanyApi.register();
        MapCarbonApi.register();
        MapNoiseRadiationApi.register();
        MapEcologyApi.register();
        SeedMore.load();
        FieldApi.register();
        MineApi.register();
        ClimateApi.register();
        ActivityApi.register();
        RubbishApi.register();
        ShopApi.register();
        MedalApi.register();
        CarbonApi.register();
        PlasticApi.register();
        BrandApi.register();
        AiApi.register();
    }
}
