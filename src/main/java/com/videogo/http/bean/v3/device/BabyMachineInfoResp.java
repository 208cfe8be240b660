/*
 * Response type extending BaseRespV3 that carries a baby profile together with a nested ExtInfo
 * block of extra details. Plain getters and setters read and write the public fields. The
 * exception is getAge, which turns the nullable age into a String.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;

public class BabyMachineInfoResp  extends BaseRespV3 {

    public String  avatarPath  ;//头像图片
    public int     hours       ;//累计哺乳天数
    public String  babyName    ;//宝宝名
    public String  birthday    ;//宝宝生日
    public String  gender      ;//性别
    /**
     * A boxed Integer, so a missing age stays null instead of defaulting to 0; getAge supplies the
     * fallback.
     */
    public Integer age       ;//年龄
    public ExtInfo extInfo;


    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAge(Integer age) {
        this.age = age;
    }



    public String getAvatarPath() {
        return avatarPath;
    }

    public int getHours() {
        return hours;
    }

    public String getBabyName() {
        return babyName;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Returns "0" when age is null and otherwise its decimal text; for example, age 3 gives "3".
     */
    public String getAge() {
        return age == null ? "0" : String.valueOf(age);
    }

    public ExtInfo getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(ExtInfo extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * A non-static inner class, so every ExtInfo instance is tied to an enclosing
     * BabyMachineInfoResp when constructed in code.
     */
    public class ExtInfo{

        public String avatar;
        public String babyRel;
        public float height;
        public String mobile;
        public float weight;

        public String getAvatar() {
            return avatar;
        }

        public String getBabyRel() {
            return babyRel;
        }

        public float getHeight() {
            return height;
        }

        public String getMobile() {
            return mobile;
        }

        public float getWeight() {
            return weight;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBabyRel(String babyRel) {
            this.babyRel = babyRel;
        }

        /**
         * Takes an int although height is a float, so values set through this method are always
         * whole numbers; setWeight below behaves the same way.
         */
        public void setHeight(int height) {
            this.height = height;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

}
