/*
 * Turns a class name into a GlideModule instance by reflection. It loads the class, calls its
 * no-argument constructor and checks the result's type, and each failure becomes an unchecked
 * exception that keeps the underlying error as its cause.
 */
package app.glide.modules;

import app.splash.MiscUtils;

import android.content.Context;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

/** Handles reflective instantiation and validation of {@link GlideModule} implementation. */
@Deprecated
public final class GlideModuleLoader {
    public final Context context;
    
    public GlideModuleLoader(Context context) {
        this.context = context;
    }
    
    /**
     * Needs a class that Class.forName can load through this class's loader and that declares a
     * no-argument constructor; it throws rather than return null.
     */
    public static GlideModule instantiateModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        
        Object module;
        try {
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            // reportInstantiationFailure always throws, so the throw null after it never runs; it
            // only ends the branch so that module is definitely assigned after the try.
            reportInstantiationFailure(clazz, e);
            throw null;
        } catch (IllegalAccessException e) {
            reportInstantiationFailure(clazz, e);
            throw null;
        } catch (NoSuchMethodException e) {
            reportInstantiationFailure(clazz, e);
            throw null;
        } catch (InvocationTargetException e) {
            reportInstantiationFailure(clazz, e);
            throw null;
        }
        
        // A class that loads and constructs but does not implement GlideModule is rejected here,
        // and the instance's toString goes into the message.
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (GlideModule) module;
    }
    
    /** Always throws, wrapping the reflection failure. */
    public static void reportInstantiationFailure(Class<?> exceptionClazz, ReflectiveOperationException e) {
        throw new RuntimeException(MiscUtils.concatClassName("Unable to instantiate GlideModule implementation for ", exceptionClazz), e);
    }
}
