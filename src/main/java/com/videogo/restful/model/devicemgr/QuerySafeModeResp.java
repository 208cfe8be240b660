/*
 * Parses a safe-mode query response into a flat List of DeviceSafeModePlan objects, each filled
 * from one JSON object by ReflectionUtils.convJSONToObject. The Config.IS_INTL flag picks the
 * layout that is read. When it is set, every entry of each plan's schedules array becomes its own
 * plan object. Otherwise each element of the top-level safeModePlan array becomes one.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.constant.Config;
import com.videogo.device.DeviceSafeModePlan;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuerySafeModeResp
  extends BaseResponse
{
  public static final String PLANS = "safeModePlan";
  public static final String SCHEDULES = "schedules";
  
  public QuerySafeModeResp()
  {
    // Sets the inherited mobileStatKey field once, on construction.
    this.mobileStatKey = 4218;
  }
  
  @Override
  public Object paser(String response)
    throws VideoGoNetSDKException, JSONException
  {
    if (!paserCode(response)) {
      return null;
    }
    JSONArray planArray = new JSONObject(response).optJSONArray("safeModePlan");
    // A missing safeModePlan array yields an empty list rather than null; null comes only when
    // paserCode rejects the response.
    List plans = new ArrayList();
    int j;
    int i;
    if (planArray != null)
    {
      if (Config.IS_INTL)
      {
        // International plans carry their entries in a nested "schedules" array
        j = 0;
        while (j < planArray.length())
        {
          JSONArray scheduleArray = planArray.getJSONObject(j).optJSONArray("schedules");
          i = 0;
          // A plan without a schedules array adds nothing; for example, two plans holding three
          // and zero schedules give a list of three.
          while (scheduleArray != null && i < scheduleArray.length())
          {
            if (scheduleArray != null)
            {
              JSONObject scheduleObject = scheduleArray.getJSONObject(i);
              DeviceSafeModePlan plan = new DeviceSafeModePlan();
              ReflectionUtils.convJSONToObject(scheduleObject, plan);
              plans.add(plan);
            }
            i += 1;
          }
          j += 1;
        }
      }
      else
      {
        i = 0;
        while (i < planArray.length())
        {
          JSONObject planObject = planArray.getJSONObject(i);
          DeviceSafeModePlan plan = new DeviceSafeModePlan();
          ReflectionUtils.convJSONToObject(planObject, plan);
          plans.add(plan);
          i += 1;
        }
      }
    }
    return plans;
  }
}
