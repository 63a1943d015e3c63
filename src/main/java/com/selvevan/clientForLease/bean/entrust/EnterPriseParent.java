/*
 * Empty class: no fields or methods, so instances carry no state.
 */
package com.selvevan.clientForLease.bean.entrust;

public class EnterPriseParent {

}
