/*
 * Declares an empty abstract generic class with no members or behavior.
 */
package com.bm.pollutionmap.http.api;

public abstract class BaseApi_backup<T> {
}
