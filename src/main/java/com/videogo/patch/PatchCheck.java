package com.videogo.patch;

import android.os.Build;
import android.text.TextUtils;

import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

/**
 * app online check and hotfix
 */
public class PatchCheck {

    public static String TAG = "PatchCheck";

    /**
     * check that location
     * @param loc location string
     * @param addr address spec string splitting by "-"
     * @return true if success
     */
    public static boolean checkLocation(String loc, String addr){
        // Every non-empty part of addr must occur in loc. "A-B" needs both A and B, and an empty
        // addr matches any loc.
        String[] userSpecs = addr.split("-");
        for (int j = 0; j < userSpecs.length; j++) {
            if(!TextUtils.isEmpty((userSpecs[j]))) {
                if (!loc.contains(userSpecs[j])) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * check that user phone
     * @param phoneSpec user phone spec string splitting by "," permit "*" exist for num
     * @return true if success
     */
    public static boolean checkUserPhone(String phoneSpec){
        // An empty spec means no restriction, so every user passes.
        if(TextUtils.isEmpty(phoneSpec)){
            return true;
        }

        LogUtil.d(TAG, "checkUserPhone start");
        // When no phone is stored, the user name is compared instead.
        String phone = LocalInfo.getInstance().getUserPhone();
        if (TextUtils.isEmpty(phone)) {
            phone = LocalInfo.getInstance().getUserName();
        }

        if(TextUtils.isEmpty(phone)){
            LogUtil.d(TAG, "checkUserPhone is empty");
            return false;
        }

        String[] userSpecs = phoneSpec.split(",");
        for (int j = 0; j < userSpecs.length; j++) {
            // An empty entry matches everyone: ",138" splits to ["", "138"]. A trailing comma adds
            // no entry, because split drops trailing empty strings.
            if(TextUtils.isEmpty(userSpecs[j])) return true;
            if(comparePhone(userSpecs[j], phone)){
                return true;
            }
        }
        LogUtil.d(TAG, "checkUserPhone fail:" + phone);
        return false;
    }

    /**
     * check that user model
     * @param modelSpec user model spec string splitting by ","
     * @return true if success
     */
    public static boolean checkUerModel(String modelSpec){
        if(TextUtils.isEmpty(modelSpec)){
            return true;
        }

        LogUtil.d(TAG, "checkUerModel start");
        String deviceManufacturer = Build.MANUFACTURER;
        String deviceBrand = Build.BRAND;
        String deviceModel = Build.MODEL;
        // Fails only when all three build fields are empty; otherwise the empty ones are skipped
        // below.
        if(TextUtils.isEmpty(deviceManufacturer) && TextUtils.isEmpty(deviceBrand)
                && TextUtils.isEmpty(deviceModel)){
            LogUtil.d(TAG, "checkUerModel is empty");
            return false;
        }

        String[] userSpecs = modelSpec.split(",");
        for (int j = 0; j < userSpecs.length; j++) {
            if(TextUtils.isEmpty(userSpecs[j])) return true;
            // Case-insensitive substring match on manufacturer, brand or model; any one is enough.
            if((!TextUtils.isEmpty(deviceManufacturer) && deviceManufacturer.toLowerCase().contains(userSpecs[j].toLowerCase())) ||
                    (!TextUtils.isEmpty(deviceBrand) && deviceBrand.toLowerCase().contains(userSpecs[j].toLowerCase())) ||
                    (!TextUtils.isEmpty(deviceModel) && deviceModel.toLowerCase().contains(userSpecs[j].toLowerCase()))){
                return true;
            }
        }
        LogUtil.d(TAG, "checkUerModel fail:" + deviceManufacturer+"/"+deviceBrand+"/"+deviceModel);
        return false;
    }

    /**
     * check that user os
     * @param osSpec user os spec string splitting by ","
     * @return true if success
     */
    public static boolean checkUserOs(String osSpec){
        if(TextUtils.isEmpty(osSpec)){
            return true;
        }

        LogUtil.d(TAG, "checkUserOs start");
        String os = android.os.Build.VERSION.RELEASE;
        if(TextUtils.isEmpty(os)){
            LogUtil.d(TAG, "checkUserOs is empty");
            return false;
        }

        String[] userSpecs = osSpec.split(",");
        for (int j = 0; j < userSpecs.length; j++) {
            if(TextUtils.isEmpty(userSpecs[j])) return true;
            // Plain substring match: entry "1" matches release "10" and "11" as well as "1".
            if(os.contains(userSpecs[j])){
                return true;
            }
        }
        LogUtil.d(TAG, "checkUserOs fail:" + os);
        return false;
    }

    /**
     * check that user hardware info
     * @param hardwareSpec user hardware spec string splitting by ","
     * @return true if success
     */
    public static boolean checkUserHc(String hardwareSpec){
        if(TextUtils.isEmpty(hardwareSpec)){
            return true;
        }

        LogUtil.d(TAG, "checkUserHc start");
        String hardwareCode = LocalInfo.getInstance().getHardwareCode();
        if(TextUtils.isEmpty(hardwareCode)){
            LogUtil.d(TAG, "checkUserHc is empty");
            return false;
        }

        String[] userSpecs = hardwareSpec.split(",");
        for (int j = 0; j < userSpecs.length; j++) {
            if(TextUtils.isEmpty(userSpecs[j])) return true;
            if(hardwareCode.toLowerCase().contains(userSpecs[j].toLowerCase())){
                return true;
            }
        }
        LogUtil.d(TAG, "checkUserHc fail:" + hardwareCode);
        return false;
    }

    /**
     * check that user address spec
     * @param addrSpec user address spec string splitting by ","
     * @return true if success
     */
    public static boolean checkUserAddr(String addrSpec){
        if(TextUtils.isEmpty(addrSpec)){
            return true;
        }

        LogUtil.d(TAG, "checkUserAddr start");
        // no address source, so a non-empty spec never matches
        String addr = null;
        if(TextUtils.isEmpty(addr)){
            LogUtil.d(TAG, "checkUserAddr is empty");
            return false;
        }

        String[] userSpecs = addrSpec.split(",");
        for (int j = 0; j < userSpecs.length; j++) {
            if(TextUtils.isEmpty(userSpecs[j])) return true;
            // Each entry is a "-"-separated group whose parts must all occur in addr.
            if(checkLocation(addr, userSpecs[j])){
                return true;
            }
        }
        LogUtil.d(TAG, "checkUserAddr fail:" + addr);
        return false;
    }

    /**
     * check that patch spec are OK
     * @param spec spec bean
     * @return true if success
     */
    public static boolean checkUserSpec(PatchSpec spec) {
        // Each check has its own try, so an exception in one is logged and treated as a pass, and
        // the next check still runs.
        LogUtil.d(TAG, "checkUserSpec start");
        try {
            if (!checkUserPhone(spec.phone)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!checkUerModel(spec.model)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!checkUserOs(spec.os)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!checkUserHc(spec.hc)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!checkUserAddr(spec.addr)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d(TAG, "checkUserSpec success");
        return true;
    }

    /**
     * compare phone number
     * @param phone1 phone spec, "*" matches any character at its position
     * @param phone2 phone number to check
     * @return true if phone2 matches phone1
     */
    public static boolean comparePhone(String phone1, String phone2) {
        if(!TextUtils.isEmpty(phone1) && !TextUtils.isEmpty(phone2)) {
            // Compares the default-charset bytes position by position, so the spec acts as a
            // prefix. "138****5678" matches "13812345678", and "138" matches any number starting
            // with 138.
            byte[] phone1Bytes = phone1.getBytes();
            byte[] phone2Bytes = phone2.getBytes();
            for (int i = 0; i < phone1Bytes.length; i++) {
                if(phone1Bytes[i] == '*') {
                    continue;
                }
                // A '*' past the end of phone2 is skipped, so "1234**" matches "1234".
                if(i >= phone2Bytes.length || phone1Bytes[i] != phone2Bytes[i]) {
                    return false;
                }
            }
        }
        return true;
    }
}
