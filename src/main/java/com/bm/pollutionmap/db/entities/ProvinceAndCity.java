/*
 * Declares an empty entity type with no fields, constructors or methods of its own.
 */
package com.bm.pollutionmap.db.entities;

public class ProvinceAndCity
{
}
