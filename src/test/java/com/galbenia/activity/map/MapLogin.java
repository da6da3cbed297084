package com.galbenia.activity.map;

import com.galbenia.activity.account.Accounts;

/** Logs a new account in through the account tests' shared steps. */
final class MapLogin {
    static void logIn() {
        Accounts.loggedIn("map123456");
    }
}
