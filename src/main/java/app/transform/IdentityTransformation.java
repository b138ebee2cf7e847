/*
 * Hands every resource back as given, whatever the context and target size, through one shared
 * static instance.
 */
package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import load.Transformation;

import engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T> {

    public static final IdentityTransformation TRANSFORMATION = new IdentityTransformation<>();

    // Hands the resource back unchanged.
    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Adds nothing to the digest.
     */
    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
    }
}
