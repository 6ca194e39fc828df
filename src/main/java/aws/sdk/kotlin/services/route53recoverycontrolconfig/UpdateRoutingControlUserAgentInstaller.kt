/*
 * Acts as a callable user-agent config installer that replaces the config's static metadata with
 * the shared awsUserAgentMetadata value.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config as UserAgentConfig

internal object UpdateRoutingControlUserAgentInstaller : (UserAgentConfig) -> Unit {
    override fun invoke(config: UserAgentConfig) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
