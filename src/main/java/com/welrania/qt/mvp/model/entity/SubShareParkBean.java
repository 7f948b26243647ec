package com.welrania.qt.mvp.model.entity;

import java.io.Serializable;

/**
 * Carries one shareable parking spot as plain string fields, each with a getter and setter. These
 * include its day, week and month prices, its start and end times and a contact phone. Being
 * Serializable, a whole instance can be passed between screens as an Intent extra.
 */
public class SubShareParkBean implements Serializable {
  private String address;
  /**
   * Separate from address: the two are set and read independently and nothing here keeps them in
   * step.
   */
  private String addresses;
  private String berthCode;
  private String carNumber;
  private String cycle;
  /**
   * Prices stay as strings, so any arithmetic needs parsing by the caller, and a null or
   * non-numeric value passes through unchanged.
   */
  private String dayPrice;
  private String distance;
  /**
   * No check ties endTime to startTime; both are free text and either may be null.
   */
  private String endTime;
  private String mouthPrice;
  private String parklotCode;
  private String parklotName;
  private String phone;
  private String startTime;
  private String title;
  private String weekPrice;
  /**
   * Public selection flags with no accessors; both start false, unlike BerthList where isSub
   * starts true.
   */
  public boolean isSub;
  public boolean isCheck;

  public String getAddress() {
    return this.address;
  }

  public String getAddresses() {
    return this.addresses;
  }

  public String getBerthCode() {
    return this.berthCode;
  }

  public String getCarNumber() {
    return this.carNumber;
  }

  public String getCycle() {
    return this.cycle;
  }

  public String getDayPrice() {
    return this.dayPrice;
  }

  public String getDistance() {
    return this.distance;
  }

  public String getEndTime() {
    return this.endTime;
  }

  public String getMouthPrice() {
    return this.mouthPrice;
  }

  public String getParklotCode() {
    return this.parklotCode;
  }

  public String getParklotName() {
    return this.parklotName;
  }

  public String getPhone() {
    return this.phone;
  }

  public String getStartTime() {
    return this.startTime;
  }

  public String getTitle() {
    return this.title;
  }

  public String getWeekPrice() {
    return this.weekPrice;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAddresses(String addresses) {
    this.addresses = addresses;
  }

  public void setBerthCode(String berthCode) {
    this.berthCode = berthCode;
  }

  public void setCarNumber(String carNumber) {
    this.carNumber = carNumber;
  }

  public void setCycle(String cycle) {
    this.cycle = cycle;
  }

  public void setDayPrice(String dayPrice) {
    this.dayPrice = dayPrice;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setMouthPrice(String mouthPrice) {
    this.mouthPrice = mouthPrice;
  }

  public void setParklotCode(String parklotCode) {
    this.parklotCode = parklotCode;
  }

  public void setParklotName(String parklotName) {
    this.parklotName = parklotName;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setWeekPrice(String weekPrice) {
    this.weekPrice = weekPrice;
  }
}
