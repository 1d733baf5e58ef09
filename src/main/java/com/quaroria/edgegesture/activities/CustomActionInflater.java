/*
 * Singleton one-argument function that inflates the custom action screen's view binding from a
 * LayoutInflater; CustomActionActivity passes INSTANCE to BaseActivity's constructor.
 */
package com.quaroria.edgegesture.activities;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;

import app.binding.ActivityCustomActionBinding;

import kotlin.jvm.functions.Function1;

final class CustomActionInflater extends Lambda<ActivityCustomActionBinding> implements Function1<LayoutInflater, ActivityCustomActionBinding> {
    public static final CustomActionInflater INSTANCE = new CustomActionInflater();

    CustomActionInflater() {
        super(1);
    }

    @Override
    public final ActivityCustomActionBinding invoke(LayoutInflater inflater) {
        // Throws if inflater is null, instead of passing null on to inflate.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ActivityCustomActionBinding.inflate(inflater);
    }
}
