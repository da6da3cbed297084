// Stand-in for the old IOC framework's InjectView (com.android.pc.ioc), which no registry here serves: a view field
// set by id (without an id, the id named like the field) with the listeners its binders name.
package com.android.pc.ioc.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectView {
    int value() default 0;

    InjectBinder[] binders() default {};
}
