/*
 * Touch modes for NiceRatingBar; only Enable lets touches change the rating.
 */
package com.selvevan.clientForLease.view.rating_bar;

/**
 * NiceRatingBar 是否可点选.
 */
public enum RatingStatus {
    Enable, Disable
}
