/*
 * Reasons ApiManager passes to onResponseFailed when a request does not succeed.
 */
package com.brivevio.assitenzamedica.controller.api;

public enum FailureCodes {
    NO_INTERNET,
    RESPONSE_NULL,
    API_ERROR,
    STATUS_0
}
