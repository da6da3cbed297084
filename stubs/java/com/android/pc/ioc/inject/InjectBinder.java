// Stand-in for the old IOC framework's InjectBinder (com.android.pc.ioc), which no registry here serves: binds the
// listed listener kinds of a view to a method of the owner.
package com.android.pc.ioc.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface InjectBinder {
    Class<?>[] listeners();

    String method();
}
