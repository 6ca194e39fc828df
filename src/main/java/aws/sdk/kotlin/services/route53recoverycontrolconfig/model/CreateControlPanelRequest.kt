/*
 * The input of control panel creation; each null property is left out of the JSON body.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

class CreateControlPanelRequest(val clusterArn: String?, val controlPanelName: String?)
