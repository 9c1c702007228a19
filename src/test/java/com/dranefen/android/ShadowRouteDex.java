/*
 * Robolectric shadow that makes DexFile list the route classes compiled under target/classes as
 * names in ARouter's routes package. The constructor and close do nothing, so no file is ever
 * opened.
 */
package com.dranefen.android;

import dalvik.system.DexFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On the JVM there is no dex file: lists the compiled route classes that ARouter looks for.
 */
@Implements(DexFile.class)
public class ShadowRouteDex {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        // Relative to the working directory, so tests must run from the module root. A missing
        // directory yields an empty enumeration.
        String[] files = new File("target/classes/com/alibaba/android/arouter/routes").list();
        if (files != null) {
            for (String file : files) {
                if (file.endsWith(".class")) {
                    // Removes ".class" (six characters), so "Foo.class" becomes
                    // "com.alibaba.android.arouter.routes.Foo".
                    names.add("com.alibaba.android.arouter.routes." + file.substring(0, file.length() - 6));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
