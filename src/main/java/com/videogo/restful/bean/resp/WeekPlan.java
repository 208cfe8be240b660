package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of a defence plan: the week day (0-6) and its time spans.
 */
@Serializable
public class WeekPlan {
	@Serializable(name = "weekDay")
	public int weekDay;
	@Serializable(name = "timePlan")
	public List<TimePlanInfo> timePlan;

	public WeekPlan() {
	}

	public WeekPlan(int weekDay, List<TimePlanInfo> timePlan) {
		this.weekDay = weekDay;
		this.timePlan = timePlan;
	}

	public int getWeekDay() {
		return weekDay;
	}

	public List<TimePlanInfo> getTimePlan() {
		return timePlan;
	}

	/**
	 * A copy whose time spans are copies too, so editing it leaves this plan as it was.
	 */
	public WeekPlan newCopy() {
		List<TimePlanInfo> spans = new ArrayList<TimePlanInfo>();
		if (timePlan != null) {
			for (TimePlanInfo info : timePlan) {
				spans.add(info.newCopy());
			}
		}
		return new WeekPlan(weekDay, spans);
	}
}
