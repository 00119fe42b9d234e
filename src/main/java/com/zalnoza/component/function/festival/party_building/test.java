/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalnoza.component.function.festival.party_building;

public class test {}
