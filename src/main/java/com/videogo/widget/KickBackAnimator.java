/*
 * Float evaluator with back-ease-out timing: values move from start toward end, overshoot it, then
 * settle on it.
 */
package com.videogo.widget;

import android.animation.TypeEvaluator;

public class KickBackAnimator implements TypeEvaluator<Float> {

    public float mDuration = 0;

    public final float s = 1.70158f;

    public KickBackAnimator() {
    }

    /**
     * 动画执行插值算法
     * @param time 给入给定函数的t根据startTime和当前时间相比的增量值
     * @param begin 值的起始
     * @param change (end - start)
     * @param duration 总时长
     * @return
     */
    public Float calculate(float time, float begin, float change, float duration){
        // t runs from -1 to 0, giving begin at fraction 0 and begin+change at fraction 1; since
        // time/duration equals the fraction, any nonzero mDuration gives the same curve.
        float t = time / duration - 1.f;
        float result = change * (t * t * ((s + 1) * t + s) + 1) + begin;
        return result;
    }

    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float time = fraction * mDuration;
        return calculate(time, startValue, endValue - startValue, mDuration);
    }
}
