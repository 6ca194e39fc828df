/*
 * The open base of every service error here; the tests expect unmodeled error codes to arrive as
 * this exact class.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

import aws.sdk.kotlin.runtime.AwsServiceException

open class Route53RecoveryControlConfigException(message: String? = null, cause: Throwable? = null) : AwsServiceException(message, cause)
