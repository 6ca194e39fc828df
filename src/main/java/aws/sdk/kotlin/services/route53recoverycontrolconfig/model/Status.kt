/*
 * The states of a control panel; the deserializer maps the JSON string by its exact constant name.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

enum class Status { PENDING, DEPLOYED, PENDING_DELETION }
