package com.velmero.saas.Models;

/**
 * A row of OperationAdapter, which binds no data from it.
 */
public class OperationBean {
}
