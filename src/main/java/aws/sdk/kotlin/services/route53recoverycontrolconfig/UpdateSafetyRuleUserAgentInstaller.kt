/*
 * Acts as a callable user-agent config installer that overwrites any existing static metadata with
 * the shared awsUserAgentMetadata value.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config as UserAgentConfig

internal object UpdateSafetyRuleUserAgentInstaller : (UserAgentConfig) -> Unit {
    override fun invoke(config: UserAgentConfig) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
