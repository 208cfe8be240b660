/*
 * Answers device feature queries by name. Each getter first asks the FeatureModel for an integer
 * constant. If there is no model or no value, it falls back to a JSON object parsed from the
 * product model string. A name absent from both sources gives 0.
 */
package com.videogo.model.v3.device;

import org.json.JSONObject;

public class DeviceCapability {
    public FeatureModel featureModel;
    public JSONObject capability;

    /**
     * A product model string that fails to parse prints the stack trace and leaves an empty
     * JSONObject, so capability is not null when construction ends.
     */
    public DeviceCapability(String productModel, FeatureModel featureModel) {
        this.featureModel = featureModel;
        try {
            this.capability = new JSONObject(productModel);
        } catch (Exception e) {
            e.printStackTrace();
            this.capability = new JSONObject();
        }
    }

    /**
     * Example: with featureModel null and a product model of {"V3":2}, getV3 returns 2 and this
     * getter returns 0, because optInt gives 0 for a missing key.
     */
    public int getDirectPlaybackEndFlag() {
        if (featureModel != null) {
            // A non-null constant from featureModel wins even if the JSON holds a different value
            // for the same name.
            Integer intConstValue = featureModel.getIntConstValue("DirectPlayback_EndFlag");
            if (intConstValue != null) {
                return intConstValue;
            }
        }
        // The null check matters because capability is a public field that can be reassigned after
        // construction. optInt gives 0 for a missing or non-numeric value.
        return capability != null ? capability.optInt("DirectPlayback_EndFlag") : 0;
    }

    public int getNewDirectReverse() {
        if (featureModel != null) {
            Integer intConstValue = featureModel.getIntConstValue("NewDirectReverse");
            if (intConstValue != null) {
                return intConstValue;
            }
        }
        return capability != null ? capability.optInt("NewDirectReverse") : 0;

    }

    /**
     * Each getter below repeats the same lookup with its own key name. That name must be spelled
     * identically in both sources to be found.
     */
    public int getSc() {
        if (featureModel != null) {
            Integer intConstValue = featureModel.getIntConstValue("sc");
            if (intConstValue != null) {
                return intConstValue;
            }
        }
        return capability != null ? capability.optInt("sc") : 0;

    }

    public int getV3() {
        if (featureModel != null) {
            Integer intConstValue = featureModel.getIntConstValue("V3");
            if (intConstValue != null) {
                return intConstValue;
            }
        }
        return capability != null ? capability.optInt("V3") : 0;

    }

    public int getV3Playback() {
        if (featureModel != null) {
            Integer intConstValue = featureModel.getIntConstValue("V3Playback");
            if (intConstValue != null) {
                return intConstValue;
            }
        }
        return capability != null ? capability.optInt("V3Playback") : 0;

    }

    public int getV3Sec() {
        if (featureModel != null) {
            Integer intConstValue = featureModel.getIntConstValue("V3Sec");
            if (intConstValue != null) {
                return intConstValue;
            }
        }
        return capability != null ? capability.optInt("V3Sec") : 0;

    }
}
