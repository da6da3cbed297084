// Stand-in for MMKV's native store (libmmkv.so can't load on the JVM): a Robolectric shadow that keeps each
// MMKV instance's values in memory, so the real com.tencent.mmkv Java API (served) runs under Robolectric.
package standin;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {
    private static final List<String> IDS = new ArrayList<>();
    private static final Map<Long, Map<String, Object>> STORES = new ConcurrentHashMap<>();

    @RealObject
    private MMKV real;

    private static synchronized long handle(String id) {
        int i = IDS.indexOf(id);
        if (i < 0) {
            IDS.add(id);
            i = IDS.size() - 1;
        }
        long h = i + 1;
        STORES.computeIfAbsent(h, k -> new ConcurrentHashMap<>());
        return h;
    }

    private static Map<String, Object> store(long h) {
        return STORES.computeIfAbsent(h, k -> new ConcurrentHashMap<>());
    }

    private long self() {
        return ReflectionHelpers.getField(real, "nativeHandle");
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long h, String key, T def) {
        Object v = store(h).get(key);
        return v == null ? def : (T) v;
    }

    private static boolean put(long h, String key, Object value) {
        if (value == null) store(h).remove(key);
        else store(h).put(key, value);
        return true;
    }

    @Implementation
    protected static void jniInitialize(String rootDir, String cacheDir, int logLevel, boolean wantLogReDirecting) {
    }

    /**
     * Mode, crypt key, root path and capacity are all ignored, so each ID is one unencrypted
     * in-memory map. MMKV would encrypt with the key and map a file under the root path.
     */
    @Implementation
    protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath, long capacity) {
        return handle(id);
    }

    @Implementation
    protected static long getMMKVWithIDAndSize(String id, int size, int mode, String cryptKey) {
        return handle(id);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return handle("mmkv.default");
    }

    /**
     * Always true here; MMKV returns false when the instance was opened in another process mode.
     */
    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation
    protected static void setLogLevel(int level) {
    }

    @Implementation
    protected static void setCallbackHandler(boolean logReDirecting, boolean hasCallback) {
    }

    @Implementation
    protected static void setWantsContentChangeNotify(boolean notify) {
    }

    @Implementation
    protected static void onExit() {
    }

    @Implementation
    protected String mmapID() {
        return IDS.get((int) self() - 1);
    }

    @Implementation
    protected void clearAll() {
        store(self()).clear();
    }

    @Implementation
    protected void clearAllWithKeepingSpace() {
        store(self()).clear();
    }

    @Implementation
    protected void removeValuesForKeys(String[] keys) {
        for (String k : keys) store(self()).remove(k);
    }

    @Implementation
    protected void sync(boolean sync) {
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void trim() {
    }

    @Implementation
    protected void clearMemoryCache() {
    }

    @Implementation
    protected boolean encodeBool(long h, String k, boolean v) {
        return put(h, k, v);
    }

    @Implementation
    protected boolean decodeBool(long h, String k, boolean def) {
        return get(h, k, def);
    }

    @Implementation
    protected boolean encodeInt(long h, String k, int v) {
        return put(h, k, v);
    }

    @Implementation
    protected int decodeInt(long h, String k, int def) {
        return get(h, k, def);
    }

    @Implementation
    protected boolean encodeLong(long h, String k, long v) {
        return put(h, k, v);
    }

    @Implementation
    protected long decodeLong(long h, String k, long def) {
        return get(h, k, def);
    }

    @Implementation
    protected boolean encodeFloat(long h, String k, float v) {
        return put(h, k, v);
    }

    @Implementation
    protected float decodeFloat(long h, String k, float def) {
        return get(h, k, def);
    }

    @Implementation
    protected boolean encodeDouble(long h, String k, double v) {
        return put(h, k, v);
    }

    @Implementation
    protected double decodeDouble(long h, String k, double def) {
        return get(h, k, def);
    }

    @Implementation
    protected boolean encodeString(long h, String k, String v) {
        return put(h, k, v);
    }

    @Implementation
    protected String decodeString(long h, String k, String def) {
        return get(h, k, def);
    }

    @Implementation
    protected boolean encodeSet(long h, String k, String[] v) {
        return put(h, k, v == null ? null : v.clone());
    }

    @Implementation
    protected String[] decodeStringSet(long h, String k) {
        return get(h, k, null);
    }

    @Implementation
    protected boolean encodeBytes(long h, String k, byte[] v) {
        return put(h, k, v == null ? null : v.clone());
    }

    @Implementation
    protected byte[] decodeBytes(long h, String k) {
        return get(h, k, null);
    }

    @Implementation
    protected boolean containsKey(long h, String k) {
        return store(h).containsKey(k);
    }

    /**
     * Expiry is not kept, so filterExpire changes nothing here, as in count; MMKV can leave
     * expired keys out.
     */
    @Implementation
    protected String[] allKeys(long h, boolean filterExpire) {
        return new HashSet<>(store(h).keySet()).toArray(new String[0]);
    }

    @Implementation
    protected long count(long h, boolean filterExpire) {
        return store(h).size();
    }

    @Implementation
    protected void removeValueForKey(long h, String k) {
        store(h).remove(k);
    }

    /** Every test starts from an empty store, as a fresh install would. */
    @org.robolectric.annotation.Resetter
    public static synchronized void reset() {
        STORES.clear();
        IDS.clear();
    }
}
