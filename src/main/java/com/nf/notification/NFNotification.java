/*
 * Keeps a static map from channel name to an ordered list of subscribers. Each subscriber is a
 * target object paired with a reflected method that takes one NFEvent. Subscribe resolves that
 * method by walking the target's class chain and stores one entry per target and method name. Push
 * and its variants call the channel's subscribers in subscription order, each with a fresh
 * NFEvent, and keep the first non-null return value. A subscriber that throws is logged and
 * skipped, so later subscribers still run.
 */
package com.nf.notification;

import com.nf.event.NFEvent;
import com.nf.util.NFDebug;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bus between modules. A subscriber is a target object and the name of one of its methods
 * that takes an NFEvent; Push calls every subscriber of a channel name.
 */
public class NFNotification {
    private static final Map<String, List<Subscriber>> mSubscribers = new HashMap<>();

    private static class Subscriber {
        final Object mTarget;
        final Method mMethod;

        Subscriber(Object target, Method method) {
            mTarget = target;
            mMethod = method;
        }
    }

    /**
     * The method may be private. Subscribing the same target and method again keeps one entry.
     */
    public static void Subscribe(String name, Object target, String methodName) {
        // The channel list is created on first use even when the method lookup below fails, which
        // leaves an empty list for that channel.
        List<Subscriber> list = mSubscribers.computeIfAbsent(name, k -> new ArrayList<>());
        for (Subscriber subscriber : list) {
            // The target is compared by identity, so two equal but distinct objects both get
            // subscribed.
            if (subscriber.mTarget == target && subscriber.mMethod.getName().equals(methodName)) {
                return;
            }
        }
        // getDeclaredMethod sees only one class, hence the climb from the runtime class up to
        // Object. The first match, the one nearest the subclass, wins.
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Method method = cls.getDeclaredMethod(methodName, NFEvent.class);
                method.setAccessible(true);
                list.add(new Subscriber(target, method));
                return;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        NFDebug.LogE("NFNotification: " + target.getClass().getName() + " has no " + methodName + "(NFEvent)");
    }

    public static void Push(String name, String type, Object... args) {
        PushGetObject(name, type, args);
    }

    /**
     * The first non-null answer of the subscribers, as text; "" when none answers.
     */
    public static String PushGetString(String name, String type, Object... args) {
        // PushGetObject never returns null, so toString always has a receiver.
        return PushGetObject(name, type, args).toString();
    }

    /**
     * The first non-null answer of the subscribers; "" when none answers.
     */
    public static Object PushGetObject(String name, String type, Object... args) {
        Object answer = null;
        List<Subscriber> list = mSubscribers.get(name);
        if (list != null) {
            // Iterating over a copy lets a subscriber subscribe to this channel during the push
            // without a ConcurrentModificationException. Subscribers added that way are not called
            // in this round.
            for (Subscriber subscriber : new ArrayList<>(list)) {
                try {
                    Object result = subscriber.mMethod.invoke(subscriber.mTarget, new NFEvent(type, args));
                    if (answer == null) {
                        answer = result;
                    }
                } catch (Exception e) {
                    NFDebug.LogE("NFNotification: " + name + " failed: " + e);
                }
            }
        }
        return answer != null ? answer : "";
    }
}
