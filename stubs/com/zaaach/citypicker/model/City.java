// Stand-in for the CityPicker fork used in this project: a city of the picker's list.
package com.zaaach.citypicker.model;

public class City {
    private final String name, province, pinyin;

    public City(String name, String province, String pinyin) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }
}
