/*
 * Wraps the created panel and is built through Builder; controlPanel stays null unless the builder
 * sets it.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

class CreateControlPanelResponse private constructor(builder: Builder) {
    val controlPanel: ControlPanel? = builder.controlPanel

    class Builder {
        var controlPanel: ControlPanel? = null

        fun build() = CreateControlPanelResponse(this)
    }
}
