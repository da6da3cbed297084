package com.galbenia.activity.map;

import java.lang.reflect.Method;

/** Logs a new account in through the account tests' shared steps (package-private there). */
final class MapLogin {
    static void logIn() {
        try {
            Method m = Class.forName("com.galbenia.activity.account.Accounts").getDeclaredMethod("loggedIn", String.class);
            m.setAccessible(true);
            m.invoke(null, "map123456");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
