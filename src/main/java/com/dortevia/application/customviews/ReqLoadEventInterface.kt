package com.dortevia.application.customviews

/**
 * Told by RequestLoadingView when its request ends: success on value 1, failure otherwise.
 */
interface ReqLoadEventInterface {
    fun methodImplementAfterSuccessRequest()
    fun methodImplementAfterFailedRequest()
}
