/*
 * Logs a user action for view clicks by running before every onClick of any View.OnClickListener
 * implementation. It reports the clicked view's content description when that description is made
 * only of digits. sView holds the handled view until RESET_VIEW runs from that view's message
 * queue, and clicks arriving before then are skipped.
 */
package com.videogo.log;

import android.text.TextUtils;
import android.view.View;

import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.log.control.AppActionEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class LogInject {

    public static final String TAG = LogInject.class.getSimpleName();

    private static final LogInject ajc$perSingletonInstance = new LogInject();

    /**
     * Returns the single shared instance created when the class loads.
     */
    public static LogInject aspectOf() {
        return ajc$perSingletonInstance;
    }

    public static View sView;

    public static final Runnable RESET_VIEW = new Runnable() {
        @Override
        public void run() {
            sView = null;
        }
    };

    @SuppressWarnings("EmptyMethod")
    @Pointcut("execution(* android.view.View.OnClickListener+.onClick(android.view.View))")
    public void executionOnClick() {
    }

    @Before("executionOnClick()")
    public void injectClick(JoinPoint joinPoint) {
        if (sView != null) {
            return;
        }
        View view = (View) joinPoint.getArgs()[0];
        sView = view;

        //RESET_VIEW执行前的重复点击不处理
        view.post(RESET_VIEW);
        CharSequence contentDescription = view.getContentDescription();

        // Only purely numeric descriptions are logged, e.g. "1024" is sent, while "Play" or an
        // empty description is not.
        if (!TextUtils.isEmpty(contentDescription) && TextUtils.isDigitsOnly(contentDescription)) {
            OblatixLog.log(new AppActionEvent(view.getContentDescription().toString()));
        }
    }
}
