/*
 * Builds an AccessDeniedException from an error response, passing the body's message through
 * ErrorMessageDeserializer.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.transform

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.AccessDeniedException

internal class AccessDeniedExceptionDeserializer : ErrorMessageDeserializer<AccessDeniedException>(::AccessDeniedException)
