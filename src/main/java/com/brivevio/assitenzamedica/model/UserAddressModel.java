/*
 * Mutable holder for one address entry: street text, pin code, and a city and an area each kept as
 * both a display name and an id. Every field starts null and is filled only through its setter, so
 * any part not yet set reads back as null.
 */
package com.brivevio.assitenzamedica.model;

/**
 * The pickup address the user types in UserInputAddressDialogFragment.
 */
public class UserAddressModel {

    private String userAddress;
    private String userPinCode;
    /**
     * City name and id are separate fields with nothing tying them together, so a caller changing
     * the city should set both.
     */
    private String userCity;
    private String userCityId;
    private String userArea;
    private String userAreaId;

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserPinCode() {
        return userPinCode;
    }

    public void setUserPinCode(String userPinCode) {
        this.userPinCode = userPinCode;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getUserCityId() {
        return userCityId;
    }

    public void setUserCityId(String userCityId) {
        this.userCityId = userCityId;
    }

    public String getUserArea() {
        return userArea;
    }

    public void setUserArea(String userArea) {
        this.userArea = userArea;
    }

    public String getUserAreaId() {
        return userAreaId;
    }

    public void setUserAreaId(String userAreaId) {
        this.userAreaId = userAreaId;
    }
}
