/*
 * Stand-in for cc.runa.rsupport: static helpers over EventBus.getDefault().
 */
package cc.runa.rsupport.utils;

import cc.runa.rsupport.bean.DefaultEvent;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(DefaultEvent<?> event) {
        EventBus.getDefault().post(event);
    }
}
