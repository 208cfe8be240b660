// Stand-in for HermesEventBus (cross-process EventBus): hands every call on to greenrobot EventBus's default bus.
package xiaofei.library.hermeseventbus;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

public class HermesEventBus {

    private static final HermesEventBus INSTANCE = new HermesEventBus();

    public static HermesEventBus getDefault() {
        return INSTANCE;
    }

    /** One process on the JVM: nothing to connect. */
    public void init(Context context) {
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
