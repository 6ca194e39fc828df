/*
 * Builds a ConflictException from an error response's message through ErrorMessageDeserializer.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.transform

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ConflictException

internal class ConflictExceptionDeserializer : ErrorMessageDeserializer<ConflictException>(::ConflictException)
