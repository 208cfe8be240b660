package com.videogo.reactnative;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.oblatix.xrouter.XRouter;
import com.videogo.reactnative.activity.PayActivity;
import com.videogo.reactnative.moudle.EZRNCommonMoudle;
import com.videogo.util.LocalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A page's pay call from JS: the order goes through the pay screen to the Alipay service, and its
 * answer (unpaid, as the billing stand-in gives) comes back to the page's callback as a failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RNPayTest {

    @Test
    public void alipayOrderThatIsNotPaidAnswersCode3() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalInfo.init(app, app.getPackageName());
        XRouter.init(app);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext react = new ReactApplicationContext(app);
        react.onHostResume(page);
        WritableMap options = new WritableNativeMap();
        options.putString("type", "alipay");
        options.putString("content", "order_no=7");
        ReadableMap[] answer = new ReadableMap[1];

        new EZRNCommonMoudle(react).pay(options, args -> answer[0] = (ReadableMap) args[0]);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals("order_no=7", pay.getStringExtra("com.oblatix.smart.EXTRA_PAY_CONTENT"));
        Robolectric.buildActivity(PayActivity.class, pay).setup();
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, answer[0].getInt("code"));
        assertEquals("4000", answer[0].getString("msg"));
    }
}
