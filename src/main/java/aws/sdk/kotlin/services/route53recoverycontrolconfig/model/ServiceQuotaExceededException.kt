/*
 * A service error subclass built from a message alone, with no cause.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

class ServiceQuotaExceededException(message: String?) : Route53RecoveryControlConfigException(message)
