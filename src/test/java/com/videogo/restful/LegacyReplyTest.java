/*
 * Fills two legacy REST response beans from long-form JSON replies through
 * ReflectionUtils.convJSONToObject under Robolectric. It then checks what each bean derives: the
 * short-key JSON a defence plan writes back, and the light status a channel takes from its switch
 * list.
 */
package com.videogo.restful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.videogo.restful.bean.resp.DefencePlanInfo;
import com.videogo.restful.bean.resp.DeviceChannelInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Replies of the legacy REST SDK read into the beans that the device settings use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LegacyReplyTest {

    @Test
    public void defencePlanIsReadAndSentBackInShortForm() throws Exception {
        DefencePlanInfo plan = new DefencePlanInfo();
        ReflectionUtils.convJSONToObject(new JSONObject("{\"enable\":1,\"channelNo\":2,\"subSerial\":\"S1\","
                + "\"weekPlans\":[{\"weekDay\":3,\"timePlan\":[{\"beginTime\":\"08:00\",\"endTime\":\"18:00\"}]}]}"), plan);
        // The copy's end time is changed to 20:00 so that the 18:00 asserted below shows the
        // copy's nested time plan is separate from the plan's own.
        DefencePlanInfo copy = plan.newCopy();
        copy.getWeekPlans().get(0).getTimePlan().get(0).setEndTime("20:00");

        JSONObject sent = new JSONObject(plan.toJson());
        // toJson writes short keys, as the values show: channelNo as CN, enable as EL, weekPlans
        // as WP, weekDay as WD and endTime as ET.
        assertEquals(2, sent.getInt("CN"));
        assertEquals(1, sent.getInt("EL"));
        JSONObject day = sent.getJSONArray("WP").getJSONObject(0);
        assertEquals(3, day.getInt("WD"));
        assertEquals("18:00", day.getJSONArray("TP").getJSONObject(0).getString("ET"));
    }

    @Test
    public void firstInfraredSwitchGivesTheLightStatus() throws Exception {
        DeviceChannelInfo channel = new DeviceChannelInfo();
        ReflectionUtils.convJSONToObject(new JSONObject("{\"channelNo\":1,\"switchStatus\":["
                + "{\"type\":7,\"enable\":true},{\"type\":10,\"enable\":true},{\"type\":10,\"enable\":false}]}"), channel);
        // Of the two type-10 entries, the first, enabled, gives status 1, and the later disabled
        // one does not change it.
        assertEquals(1, channel.getInfraredLightStatus());
        // After reading, the raw switch list is expected to be null, while the status read again
        // stays 1.
        assertNull(channel.getSwitchStatus());
        assertEquals(1, channel.getInfraredLightStatus());
    }
}
