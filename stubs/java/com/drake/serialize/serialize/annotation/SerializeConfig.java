// Stand-in for Drake Serialize (com.drake.serialize), which no registry here serves: names the MMKV instance a class's serial fields use.
package com.drake.serialize.serialize.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SerializeConfig {
    String mmapID();
}
