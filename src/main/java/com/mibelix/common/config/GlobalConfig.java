/*
 * Holds one shared string constant meant as a key name.
 */
package com.mibelix.common.config;

public class GlobalConfig {
    /** key 类型 */
    public final static String TYPE = "title_type";
}
