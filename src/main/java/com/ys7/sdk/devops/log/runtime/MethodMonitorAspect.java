/*
 * Times and logs calls to methods and constructors that carry the MethodMonitor annotation, or
 * that are declared inside a type carrying it (synthetic members excluded). The around advice
 * first asks MethodMonitorManager whether monitoring is on and whether the resolved class and
 * method pass its black and white lists. Only then does it create a MethodMonitorCollector, record
 * the arguments, run the call, and pass the result and elapsed milliseconds back to the same
 * collector for logging.
 */
package com.ys7.sdk.devops.log.runtime;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.CodeSignature;

/**
 * 方法耗时统计切面
 */
@Aspect
public class MethodMonitorAspect {

    /**
     * Each call builds a new aspect instance; the advice keeps no fields, so instances share no
     * state.
     */
    public static MethodMonitorAspect aspectOf() {
        return new MethodMonitorAspect();
    }

    @Pointcut("execution(@com.ys7.sdk.devops.log.runtime.annotations.MethodMonitor *.new(..)) || constructorInsideAnnotatedType()")
    public void constructor() {
    }

    @Pointcut("execution(!synthetic *.new(..)) && withinAnnotatedClass()")
    public void constructorInsideAnnotatedType() {
    }

    @Pointcut("execution(@com.ys7.sdk.devops.log.runtime.annotations.MethodMonitor * *(..)) || methodInsideAnnotatedType()")
    public void method() {
    }

    @Pointcut("execution(!synthetic * *(..)) && withinAnnotatedClass()")
    public void methodInsideAnnotatedType() {
    }

    @Pointcut("within(@com.ys7.sdk.devops.log.runtime.annotations.MethodMonitor *)")
    public void withinAnnotatedClass() {
    }

    @Around("method() || constructor()")
    public Object collect(ProceedingJoinPoint joinPoint) throws Throwable {
        // 如果没有开启则直接返回
        if (!MethodMonitorManager.getInstance().isEnabled()) {
            // With monitoring off, the call runs with no collector created and nothing recorded.
            return joinPoint.proceed();
        }

        Signature signature = joinPoint.getSignature();
        // The cast holds for both kinds of join point matched here, since method and constructor
        // signatures are both code signatures.
        CodeSignature codeSignature = (CodeSignature) signature;
        Class<?> realDeclareType = codeSignature.getDeclaringType();
        // Anonymous classes resolve to their enclosing class name, so both lists must key such
        // code by the outer class.
        String clazzName = MethodMonitorCollector.getClazzName(realDeclareType);
        String methodName = signature.getName();

        // 根据黑名单配置，如果黑名单里有这个类，并且黑名单中限定了这个方法或者没有限定，则不统计
        Map<String, ?> blackMethods = MethodMonitorManager.getInstance().getBlackMethodMap();
        List<String> blackClazzMethods = (List<String>) blackMethods.get(clazzName);
        if (blackClazzMethods != null) {
            // A listed class with an empty method list blocks every method; for example,
            // "com.a.Foo" -> [] skips all of Foo, while "com.a.Foo" -> ["bar"] skips only bar.
            if (blackClazzMethods.isEmpty() || blackClazzMethods.contains(methodName)) {
                return joinPoint.proceed();
            }
        }

        // 如果白名单中有配置，并且没有找到配置的有此类或白名单里没有设置此方法，则不统计
        Map<String, List<String>> whiteClazzMethods = MethodMonitorManager.getInstance().getWhiteMethodMap();
        List<String> constrainedMethods = whiteClazzMethods.get(clazzName);
        // Traced case by case: an empty white map records everything; a class missing from a
        // non-empty map is skipped; a class mapped to an empty list records every method; a class
        // mapped to ["bar"] records only bar.
        if (!whiteClazzMethods.isEmpty() &&
                (constrainedMethods == null || !constrainedMethods.isEmpty()) && (constrainedMethods == null || !constrainedMethods.contains(methodName)))
            return joinPoint.proceed();

        // 采集方法参数
        MethodMonitorCollector collector = new MethodMonitorCollector();
        // Arguments are captured before proceed, so they are recorded as they were passed in,
        // before the call can change them.
        collector.collectMethod(joinPoint);

        // 执行方法
        long beforeMs = System.nanoTime();
        // If the call throws, the exception propagates from here, collectResult never runs, and
        // nothing is logged for that call.
        Object result = joinPoint.proceed();
        long afterMs = System.nanoTime();

        // 采集结果
        long took = TimeUnit.NANOSECONDS.toMillis(afterMs - beforeMs);
        collector.collectResult(joinPoint, result, took);

        return result;
    }

}
