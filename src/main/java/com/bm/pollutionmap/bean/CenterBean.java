/*
 * Declares an empty class that has no fields, constructors or methods.
 */
package com.bm.pollutionmap.bean;

public class CenterBean {
}
