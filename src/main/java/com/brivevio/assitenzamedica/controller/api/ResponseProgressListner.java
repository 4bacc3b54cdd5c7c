/*
 * Callbacks for an asynchronous request: progress started, completed with a typed result, or
 * failed with a FailureCodes reason.
 */
package com.brivevio.assitenzamedica.controller.api;

public interface ResponseProgressListner<T> {
    void onResponseCompleted(T t);

    void onResponseFailed(FailureCodes failureCodes);

    void onResponseInProgress();
}
