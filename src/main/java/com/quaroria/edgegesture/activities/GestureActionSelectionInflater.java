/*
 * Singleton one-argument function that inflates the gesture action selection screen's view binding
 * from a LayoutInflater; GestureActionSelectionActivity passes INSTANCE to BaseActivity's
 * constructor.
 */
package com.quaroria.edgegesture.activities;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;

import app.binding.ActivityGestureActionSelectionBinding;

import kotlin.jvm.functions.Function1;

final class GestureActionSelectionInflater extends Lambda<ActivityGestureActionSelectionBinding> implements Function1<LayoutInflater, ActivityGestureActionSelectionBinding> {
    public static final GestureActionSelectionInflater INSTANCE = new GestureActionSelectionInflater();

    GestureActionSelectionInflater() {
        super(1);
    }

    @Override
    public final ActivityGestureActionSelectionBinding invoke(LayoutInflater inflater) {
        // A null inflater throws here, before ActivityGestureActionSelectionBinding.inflate is
        // called.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ActivityGestureActionSelectionBinding.inflate(inflater);
    }
}
