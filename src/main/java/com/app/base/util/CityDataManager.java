/*
 * Builds, on the first getInstance call, one shared list of provinces and a parallel list of each
 * province's cities by parsing the asset city.json with Gson. The two lists line up by index, so
 * cityList.get(i) holds the cities of provinceList.get(i). Reading and parsing finish before
 * either list is filled, so any failure is logged and leaves both lists empty.
 */
package com.app.base.util;

import base.common.core.util.LogUtil;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Provinces and their cities, read once from the app's asset city.json.
 */
public class CityDataManager {
    private static CityDataManager instance;
    private final List<Area> provinceList = new ArrayList<>();
    private final List<List<Area>> cityList = new ArrayList<>();

    /**
     * Synchronized so that two threads calling at once cannot each build and parse a separate
     * instance.
     */
    public static synchronized CityDataManager getInstance() {
        if (instance == null) {
            instance = new CityDataManager();
        }
        return instance;
    }

    private CityDataManager() {
        try (Reader reader = new InputStreamReader(BaseApplication.getAppContext().getAssets().open("city.json"), StandardCharsets.UTF_8)) {
            List<Area> provinces = new Gson().fromJson(reader, new TypeToken<List<Area>>() {
            }.getType());
            for (Area province : provinces) {
                provinceList.add(province);
                // A province with no cities array adds null here, which keeps the index pairing
                // with provinceList.
                cityList.add(province.cities);
            }
        } catch (Exception e) {
            LogUtil.error("city data: " + e);
        }
    }

    public List<Area> getProvinceList() {
        return provinceList;
    }

    public List<List<Area>> getCityList() {
        return cityList;
    }

    /** A province (with its cities) or a city. */
    public static class Area {
        private int code;
        private String name;
        private List<Area> cities;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
