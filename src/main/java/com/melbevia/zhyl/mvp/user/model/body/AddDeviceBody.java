/*
 * Describes a device for a request, from name, model and versions to price, purchasing contacts,
 * images and a device id. Unlike the constructor-built bodies, it starts empty and is filled one
 * setter at a time, so any field never set stays null. Gson reads the private fields directly and
 * writes them under the annotated keys, so the m-prefixed Java names never reach the JSON.
 */
package com.melbevia.zhyl.mvp.user.model.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddDeviceBody {
  @SerializedName("deviceName")
  private String     mDeviceName;//	设备名称
  @SerializedName("deviceModel")
  private String     mDeviceModel;//	设备型号
  @SerializedName("deviceConfig")
  private String     mDeviceConfig;//	设备配置
  @SerializedName("softVersion")
  private String     mSoftVersion;//	软件版本
  @SerializedName("partsNo")
  private String     mPartsNo;//	零件号
  @SerializedName("factoryDate")
  private String     mFactoryDate;//	出厂日期
  /**
   * Price is a primitive long, so an unset price is sent as 0 instead of being dropped like an
   * unset String.
   */
  @SerializedName("money")
  private long       mMoney;//	购买价格
  @SerializedName("department")
  private String     mDepartment;//	供应部门
  @SerializedName("phone")
  private String     mPhone;//	采购人电话
  @SerializedName("contacts")
  private String     mContacts;//采购人
  @SerializedName("unitName")
  private String     mUnitName;//采购单位
  /**
   * The list reference is stored and handed back as is, so changes the caller makes to it after
   * setImages show up in the serialized body.
   */
  @SerializedName("images")
  private List<String> mImages;//	设备图片
  /**
   * deviceId has its own setter and getter at the end of the class; if it is never set, Gson's
   * default drops the key from the JSON.
   */
  @SerializedName("deviceId")
  private String     mDeviceId;
  
  public void setDeviceName(String mDeviceName) {
    this.mDeviceName = mDeviceName;
  }
  
  public void setDeviceModel(String mDeviceModel) {
    this.mDeviceModel = mDeviceModel;
  }
  
  public void setDeviceConfig(String mDeviceConfig) {
    this.mDeviceConfig = mDeviceConfig;
  }
  
  public void setSoftVersion(String mSoftVersion) {
    this.mSoftVersion = mSoftVersion;
  }
  
  public void setPartsNo(String mPartsNo) {
    this.mPartsNo = mPartsNo;
  }
  
  public void setFactoryDate(String mFactoryDate) {
    this.mFactoryDate = mFactoryDate;
  }
  
  public void setMoney(long mMoney) {
    this.mMoney = mMoney;
  }
  
  public void setDepartment(String mDepartment) {
    this.mDepartment = mDepartment;
  }
  
  public void setContacts(String mContacts) {
    this.mContacts = mContacts;
  }
  
  public void setPhone(String mPhone) {
    this.mPhone = mPhone;
  }
  
  public void setUnitName(String mUnitName) {
    this.mUnitName = mUnitName;
  }
  
  public void setImages(List<String> mImages) {
    this.mImages = mImages;
  }
  
  public String getDeviceName() {
    return mDeviceName;
  }
  
  public String getDeviceModel() {
    return mDeviceModel;
  }
  
  public String getDeviceConfig() {
    return mDeviceConfig;
  }
  
  public String getSoftVersion() {
    return mSoftVersion;
  }
  
  public String getPartsNo() {
    return mPartsNo;
  }
  
  public String getFactoryDate() {
    return mFactoryDate;
  }
  
  public long getMoney() {
    return mMoney;
  }
  
  public String getDepartment() {
    return mDepartment;
  }
  
  public String getContacts() {
    return mContacts;
  }

  public String getPhone() {
    return mPhone;
  }
  
  public String getUnitName() {
    return mUnitName;
  }
  
  public List<String> getImages() {
    return mImages;
  }
  
  public String getDeviceId() {
    return mDeviceId;
  }
  
  public void setDeviceId(String mDeviceId) {
    this.mDeviceId = mDeviceId;
  }
}
