/*
 * Request bean holding editable user profile values: nickname, category, company address, contact,
 * email, fixed and mobile phone, and location. Every field is public with an unchecked setter, and
 * the BaseInfo session and client fields come with it.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class ModifyUserInfo extends BaseInfo {

    /**
     * The String fields stay null until set, so an unset value can be told apart from an empty
     * one.
     */
    public String nickName;

    /**
     * An int defaulting to 0, so an unset category cannot be told apart from 0.
     */
    public int category;

    public String companyAddress;

    public String contact;

    public String email;

    public String fixedPhone;

    public String location;

    public String phone;

    public int getCategory() {
        return category;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getContact() {
        return contact;
    }

    public String getEmail() {
        return email;
    }

    public String getFixedPhone() {
        return fixedPhone;
    }

    public String getLocation() {
        return location;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFixedPhone(String fixedPhone) {
        this.fixedPhone = fixedPhone;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
