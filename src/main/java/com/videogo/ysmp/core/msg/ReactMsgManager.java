/*
 * Routes pushed device messages to the React Native script. Listeners are registered by id, each
 * with a device serial and a list of types. dispatchMsg wraps its arguments in a Msg and emits a
 * "YSMPMessagePush" event for every listener whose serial matches and whose types include the
 * message type. Registration, removal and dispatch are synchronized on the single shared instance
 * that getInstance returns.
 */
package com.videogo.ysmp.core.msg;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.videogo.ysmp.core.YsmpReactNativeHost;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class ReactMsgManager {

    public final static String DISPATCH_ACTION = "com.videogo.action.dispatch_rn_push_msg";

    public static volatile ReactMsgManager INSTANCE = null;
    /**
     * Keyed by listener id, so registering an id that is already present replaces the earlier
     * listener.
     */
    public ConcurrentHashMap listenerMap = new ConcurrentHashMap<String,Listener>();

    private void dispatchMsgInner(Msg msg){

        Collection values = listenerMap.values();
        for (Iterator iterator = values.iterator(); iterator.hasNext(); ) {

            Listener listener = (Listener) iterator.next();
            if(listener.deviceSerial.equals(msg.deviceSerial)){
                // The break after the first matching type means one listener emits at most one
                // event per message. Two listeners on the same serial and type each emit, so the
                // script receives the same event twice.
                for (int i = 0; i < listener.types.length; i++) {
                    if(msg.type.equals(listener.types[i])){
                        sendJsEvent(listener.deviceSerial, msg.type, msg.content);
                        break;
                    }
                }

            }

        }

    }

    public static ReactMsgManager getInstance(){
        if(INSTANCE==null){

            // Double-checked creation. The volatile INSTANCE lets the unsynchronized first check
            // see only a fully constructed object.
            synchronized (ReactMsgManager.class){
                if(INSTANCE==null){
                    INSTANCE = new ReactMsgManager();
                }
            }

        }
        return INSTANCE;
    }

    private void sendJsEvent(String deviceSerial, String type, String content){

        try {
            WritableMap param = new WritableNativeMap();
            param.putString("deviceSerial",deviceSerial);
            param.putString("type",type);
            param.putString("content",content);
            ReactContext rc = YsmpReactNativeHost.getInstance().getReactInstanceManager().getCurrentReactContext();
            // With no current React context the event is dropped. Any exception while building or
            // emitting the event is printed and not rethrown.
            if(rc!=null){
                rc.getJSModule(RCTNativeAppEventEmitter.class).emit("YSMPMessagePush",param);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The message goes out synchronously on the calling thread while the manager's lock is held.
     */
    public synchronized void dispatchMsg(String type, String deviceSerial,String content){
        Msg msg = new Msg();
        msg.type = type;
        msg.deviceSerial = deviceSerial;
        msg.content = content;
        dispatchMsgInner(msg);
    }

    public synchronized void registerMsgListener(String id, String deviceSerial,String[] types){
        listenerMap.put(id,new Listener(id,deviceSerial,types));
    }

    public synchronized void unregisterMsgListener(String id){
        listenerMap.remove(id);
    }

}
