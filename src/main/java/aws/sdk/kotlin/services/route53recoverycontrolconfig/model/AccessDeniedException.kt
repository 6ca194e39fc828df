/*
 * A service error subclass that carries only the response's message.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

class AccessDeniedException(message: String?) : Route53RecoveryControlConfigException(message)
