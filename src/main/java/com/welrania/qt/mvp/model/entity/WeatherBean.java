/*
 * Read-only pair of weather description and temperature, both kept as unparsed text.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 天气
 */
public class WeatherBean {
    private String weather;
    private String temperature;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
