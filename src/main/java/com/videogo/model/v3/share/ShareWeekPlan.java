/*
 * One weekday's list of time plans, with a factory that fills a whole week with one default plan
 * per day.
 */
package com.videogo.model.v3.share;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
public class ShareWeekPlan {
    public int weekDay;
    public List<ShareTimePlan> timePlan;

    /**
     * 构建一个全部时间段的数据
     */
    public static List<ShareWeekPlan> createAllTimePlan() {
        // Each call returns a new list of seven plans with weekDay 0 through 6. Each day gets its
        // own new list holding one ShareTimePlan built from the two strings shown, so changing one
        // day's list leaves the others untouched.
        List<ShareWeekPlan> planList = new ArrayList<ShareWeekPlan>();
        for (int i = 0; i < 7; ++i) {
            ShareWeekPlan plan = new ShareWeekPlan();
            plan.weekDay = i;
            plan.timePlan = new ArrayList<ShareTimePlan>();
            plan.timePlan.add(new ShareTimePlan("00:00", "n00:00"));
            planList.add(plan);
        }
        return planList;
    }

    public List<ShareTimePlan> getTimePlan() {
        return timePlan;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setTimePlan(List<ShareTimePlan> timePlan) {
        this.timePlan = timePlan;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }
}
