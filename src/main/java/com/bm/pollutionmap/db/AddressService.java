/*
 * Static helpers that each fetch the province, city or district DAO from the shared app database
 * at call time; the private constructor keeps other classes from creating instances.
 */
package com.bm.pollutionmap.db;

import com.bm.pollutionmap.db.daos.CityDao;
import com.bm.pollutionmap.db.daos.DistrictDao;
import com.bm.pollutionmap.db.daos.ProvinceDao;

/**
 * 区域数据（省、市、区县）的数据访问辅助类
 */
public class AddressService {

    private AddressService() {
    }

    private static CityDao getCityRepository() {
        return DatabaseInitialize.getAppDatabase().cityDao();
    }

    private static ProvinceDao getProvinceRepository() {
        return DatabaseInitialize.getAppDatabase().provinceDao();
    }

    private static DistrictDao getDistrictRepository() {
        return DatabaseInitialize.getAppDatabase().districtDao();
    }
}
