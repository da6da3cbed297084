// Stand-in for Drake Serialize (com.drake.serialize), which no registry here serves: holds the hook that serial fields use for objects.
package com.drake.serialize.serialize;

public final class Serialize {
    public static SerializeHook hook;

    private Serialize() {
    }
}
