/*
 * Declares an empty public class with no fields or methods.
 */
package com.mibelix.common.base;

public class IPEApplication{
}
