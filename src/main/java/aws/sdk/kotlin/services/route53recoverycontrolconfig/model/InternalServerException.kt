/*
 * A service error subclass built from a message alone, with no cause.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

class InternalServerException(message: String?) : Route53RecoveryControlConfigException(message)
