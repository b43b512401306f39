/*
 * Routes lifecycle events to a SaymanRifat receiver: only ON_START is forwarded, to onStart, and
 * calls made with onAny return at once.
 */
package com.renlanex.renlanex.AdsManagers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Generated lifecycle adapter for SaymanRifat
 */
public class SaymanRifat_LifecycleAdapter implements GeneratedAdapter {
    final SaymanRifat mReceiver;

    SaymanRifat_LifecycleAdapter(SaymanRifat receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the call always goes through; with a logger, approveCall decides
            // whether onStart runs for this dispatch.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
