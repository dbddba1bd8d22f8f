/*
 * Plain carrier passed to every bus subscriber: a type string and the raw varargs array from the
 * push.
 */
package com.nf.event;

/**
 * What a bus subscriber receives: the event type and the pushed arguments.
 */
public class NFEvent {
    public String mType;
    public Object[] mArgs;

    public NFEvent(String type, Object[] args) {
        mType = type;
        mArgs = args;
    }
}
