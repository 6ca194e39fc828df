/*
 * Declares a class with no constructor arguments, properties or members.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

class ListClustersResponse
