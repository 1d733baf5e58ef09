/*
 * Singleton one-argument function that inflates the demo screen's view binding; DemoActivity hands
 * INSTANCE to BaseActivity's constructor.
 */
package com.quaroria.edgegesture.activities;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;

import app.binding.ActivityDemoBinding;

import kotlin.jvm.functions.Function1;

final class DemoInflater extends Lambda<ActivityDemoBinding> implements Function1<LayoutInflater, ActivityDemoBinding> {
    public static final DemoInflater INSTANCE = new DemoInflater();

    DemoInflater() {
        super(1);
    }

    @Override
    public final ActivityDemoBinding invoke(LayoutInflater inflater) {
        // Rejects a null inflater with an exception before inflate is called.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ActivityDemoBinding.inflate(inflater);
    }
}
