// Stand-in for Drake Serialize (com.drake.serialize), which no registry here serves: turns a non-primitive field value into bytes and back.
package com.drake.serialize.serialize;

import java.lang.reflect.Type;

public interface SerializeHook {
    byte[] serialize(String name, Type type, Object data);

    Object deserialize(String name, Type type, byte[] bytes);
}
