package com.velmero.saas.Models;

/**
 * A row of SpecAdapter, ColourAdapter and ToushuAdapter, which binds no data from it.
 */
public class SpecBean {
}
