package com.quaroria.edgegesture.activities;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;

import app.binding.ActivityCustomActionBinding;

import kotlin.jvm.functions.Function1;

/**
 * A shared, stateless function object that inflates the custom action screen's binding. It is
 * handed to the base activity constructor.
 */
final class CustomActionInflater implements Function1<LayoutInflater, ActivityCustomActionBinding> {
    public static final CustomActionInflater INSTANCE = new CustomActionInflater();

    @Override
    public final ActivityCustomActionBinding invoke(LayoutInflater p0) {
        // A null inflater is rejected before inflation.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ActivityCustomActionBinding.inflate(p0);
    }
}
