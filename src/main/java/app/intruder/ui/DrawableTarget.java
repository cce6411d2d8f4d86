package app.intruder.ui;

import android.graphics.drawable.Drawable;

import e3.r_2;

import u3.f_2;

/**
 * Both callbacks ignore their input; a still casts, so a non-Drawable argument throws.
 */
public final class DrawableTarget implements f_2<Drawable> {
    @Override
    public final void a(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    @Override
    public final void b(r_2 failure) {
    }
}
