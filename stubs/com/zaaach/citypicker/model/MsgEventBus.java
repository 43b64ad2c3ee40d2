// Stand-in for the CityPicker fork used in this project: the event carrying the picked city.
package com.zaaach.citypicker.model;

public class MsgEventBus {
    private final City city;

    public MsgEventBus(City city) {
        this.city = city;
    }

    public City getCity() {
        return city;
    }
}
