/*
 * Holds one control panel and is made only through its Builder. The private constructor copies
 * each builder property once, so changing the builder afterwards leaves a built panel unchanged.
 * Properties never set keep null, false or 0.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

class ControlPanel private constructor(builder: Builder) {
    val clusterArn: String? = builder.clusterArn
    val controlPanelArn: String? = builder.controlPanelArn
    val defaultControlPanel: Boolean = builder.defaultControlPanel
    val name: String? = builder.name
    val routingControlCount: Int = builder.routingControlCount
    val status: Status? = builder.status

    class Builder {
        var clusterArn: String? = null
        var controlPanelArn: String? = null
        var defaultControlPanel: Boolean = false
        var name: String? = null
        var routingControlCount: Int = 0
        var status: Status? = null

        fun build() = ControlPanel(this)
    }
}
