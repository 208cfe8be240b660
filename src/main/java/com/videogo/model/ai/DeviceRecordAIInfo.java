/*
 * Plain data holder for per-recording AI results: AIInfo is created eagerly, while its person and
 * car lists stay null until assigned, and each entry holds a time string and integer codes.
 */
package com.videogo.model.ai;

import java.util.List;

public class DeviceRecordAIInfo {
    public RecordAIInfo AIInfo = new RecordAIInfo();

    public class RecordAIInfo{
        public List<AIPersonInfo> person;
        public List<AICarInfo> car;
    }

    public static class AIPersonInfo{
        public String time;
        public int type;
        public int gender;
        public int cloth;
        public int pants;
    }

    public static class AICarInfo{
        public String time;
        public int type;
    }
}
