/*
 * Carries a birthday string, an int sex value and a scene string. The constructor sets all three,
 * and each also has a public getter and setter.
 */
package com.videogo.eventbus.mixedevent;

/**
 * 用户信息修改事件
 */
public class UserInfoModifyEvent {


    /**
     * The fields are declared below their accessors, which Java allows because declaration order
     * does not matter for use inside methods.
     */
    public UserInfoModifyEvent(String birthday, int sex, String scene) {
        this.birthday = birthday;
        this.sex = sex;
        this.scene = scene;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String birthday;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String scene;


    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int sex;


}
