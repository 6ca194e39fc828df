/*
 * A service error subclass built from a message, with no cause.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

class ConflictException(message: String?) : Route53RecoveryControlConfigException(message)
