/*
 * Attaches the same four layers of request handling to each Route53 Recovery Control Config
 * operation: endpoint resolution, retries, user-agent metadata and SigV4 signing. Each register
 * function takes the client Config and one typed SdkHttpOperation, and calls install on it four
 * times, always in the order endpoint, retry, user agent, signing. The endpoint resolver, retry
 * strategy and credentials provider come from Config, while the service id, signing name and retry
 * policy are literals. A single top-level awsUserAgentMetadata value is built once and shared by
 * every operation except UpdateRoutingControl and UpdateSafetyRule, which pass named installer
 * objects instead.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig

import aws.sdk.kotlin.runtime.auth.signing.AwsSigV4SigningMiddleware
import aws.sdk.kotlin.runtime.http.ApiMetadata
import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.middleware.ResolveAwsEndpoint
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.http.retries.AwsDefaultRetryPolicy
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateClusterRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateClusterResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateControlPanelRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateControlPanelResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateRoutingControlRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateRoutingControlResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateSafetyRuleRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.CreateSafetyRuleResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DeleteClusterRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DeleteClusterResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DeleteControlPanelRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DeleteControlPanelResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DeleteRoutingControlRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DeleteRoutingControlResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DeleteSafetyRuleRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DeleteSafetyRuleResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeClusterRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeClusterResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeControlPanelRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeControlPanelResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeRoutingControlRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeRoutingControlResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeSafetyRuleRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeSafetyRuleResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ListAssociatedRoute53HealthChecksRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ListAssociatedRoute53HealthChecksResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ListClustersRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ListClustersResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ListControlPanelsRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ListControlPanelsResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ListRoutingControlsRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ListRoutingControlsResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ListSafetyRulesRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ListSafetyRulesResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.UpdateControlPanelRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.UpdateControlPanelResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.UpdateRoutingControlRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.UpdateRoutingControlResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.UpdateSafetyRuleRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.UpdateSafetyRuleResponse
import aws.smithy.kotlin.runtime.http.middleware.RetryFeature
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

// registration functions for use in operation execution
internal val awsUserAgentMetadata: AwsUserAgentMetadata = AwsUserAgentMetadata.fromEnvironment(
    ApiMetadata("Route53 Recovery Control Config", "0.9.2-alpha")
)

/**
 * The generic SdkHttpOperation type ties this function to the CreateClusterRequest and
 * CreateClusterResponse pair, which is why each operation has its own copy of an otherwise
 * matching body.
 */
internal fun registerCreateClusterMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<CreateClusterRequest, CreateClusterResponse>
) {
    // serviceId is the readable service name, the same text given to ApiMetadata for the user
    // agent. It is a separate value from the hyphenated signing name set below, so editing one
    // leaves the other unchanged.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    // The retry strategy is read from Config and can differ between clients. The policy is fixed
    // to AwsDefaultRetryPolicy for this operation, as it is in every function here.
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    // Points at the shared awsUserAgentMetadata, so every operation that configures UserAgent
    // inline sends the same static metadata.
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    // SigV4 puts the signing service name into the credential scope, so changing this literal
    // changes the signature of every request this operation sends.
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * CreateControlPanel repeats the CreateCluster installs exactly. No common helper holds the body,
 * so adding or removing a middleware means editing every register function in turn.
 */
internal fun registerCreateControlPanelMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<CreateControlPanelRequest, CreateControlPanelResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        // The resolver is the one configured on the client, so all operations from the same client
        // resolve endpoints the same way.
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * CreateRoutingControl configures UserAgent inline with the shared metadata. UpdateRoutingControl,
 * further down, differs by using a named installer.
 */
internal fun registerCreateRoutingControlMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<CreateRoutingControlRequest, CreateRoutingControlResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    // credentialsProvider is taken from the client Config at registration and not stored in this
    // file, which holds no credentials of its own.
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * CreateSafetyRule matches the other create operations in every installed value; only its request
 * and response types differ.
 */
internal fun registerCreateSafetyRuleMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<CreateSafetyRuleRequest, CreateSafetyRuleResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    // Whatever retry strategy the client Config holds is passed through unchanged; nothing here
    // adjusts it per operation.
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * DeleteCluster gets the same retry setup as the create and read operations, since
 * AwsDefaultRetryPolicy is used in all twenty register functions.
 */
internal fun registerDeleteClusterMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<DeleteClusterRequest, DeleteClusterResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * Three of the installed values come from the config argument: endpoint resolver, retry strategy
 * and credentials provider. The rest are literals written into the body.
 */
internal fun registerDeleteControlPanelMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<DeleteControlPanelRequest, DeleteControlPanelResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * Unlike UpdateRoutingControl, DeleteRoutingControl shares awsUserAgentMetadata for its user
 * agent.
 */
internal fun registerDeleteRoutingControlMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<DeleteRoutingControlRequest, DeleteRoutingControlResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * No shown code checks the Config values for null or validity, so whatever the Config holds is
 * handed to the middleware as is.
 */
internal fun registerDeleteSafetyRuleMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<DeleteSafetyRuleRequest, DeleteSafetyRuleResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * DescribeCluster starts the describe group, whose bodies match the create and delete
 * registrations line for line.
 */
internal fun registerDescribeClusterMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<DescribeClusterRequest, DescribeClusterResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * The function returns nothing. Its only effect is the four install calls on the op passed in.
 */
internal fun registerDescribeControlPanelMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<DescribeControlPanelRequest, DescribeControlPanelResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * DescribeRoutingControl uses the same endpoint, retry, user-agent and signing values as the other
 * routing-control operations, apart from UpdateRoutingControl's user agent.
 */
internal fun registerDescribeRoutingControlMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<DescribeRoutingControlRequest, DescribeRoutingControlResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * DescribeSafetyRule keeps the inline user-agent block, so its metadata comes from the shared
 * top-level value.
 */
internal fun registerDescribeSafetyRuleMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<DescribeSafetyRuleRequest, DescribeSafetyRuleResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * ListAssociatedRoute53HealthChecks gets no paging- or list-specific middleware here, only the
 * common four installs.
 */
internal fun registerListAssociatedRoute53HealthChecksMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<ListAssociatedRoute53HealthChecksRequest, ListAssociatedRoute53HealthChecksResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * ListClusters registration, with the same body as the other list operations.
 */
internal fun registerListClustersMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<ListClustersRequest, ListClustersResponse>
) {
    // The serviceId literal is repeated in every function instead of being a shared constant. A
    // rename has to touch all twenty copies, and the ApiMetadata string as well.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * ListControlPanels follows the same four-install sequence as the create, delete and describe
 * operations.
 */
internal fun registerListControlPanelsMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<ListControlPanelsRequest, ListControlPanelsResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    // Signing uses the client credentials provider. The hyphenated signing name is the same
    // literal in all twenty functions.
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * ListRoutingControls shares the shared-metadata user agent, so it sends the same static metadata
 * as the other inline-block operations.
 */
internal fun registerListRoutingControlsMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<ListRoutingControlsRequest, ListRoutingControlsResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * ListSafetyRules is the last list operation and matches the others in every installed value.
 */
internal fun registerListSafetyRulesMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<ListSafetyRulesRequest, ListSafetyRulesResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    // Keeping signing as the final install matches every other function in this file, so the order
    // stays uniform across operations.
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * UpdateControlPanel is the only update operation here that still uses the inline UserAgent block
 * with the shared metadata.
 */
internal fun registerUpdateControlPanelMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<UpdateControlPanelRequest, UpdateControlPanelResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        staticMetadata = awsUserAgentMetadata
    }

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * UpdateRoutingControl keeps the common endpoint, retry and signing setup; it differs from the
 * other routing-control operations only in its UserAgent install.
 */
internal fun registerUpdateRoutingControlMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<UpdateRoutingControlRequest, UpdateRoutingControlResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    // UpdateRoutingControlUserAgentInstaller is passed as the UserAgent configuration in place of
    // an inline block, so this function does not set awsUserAgentMetadata itself. The metadata
    // this operation sends depends on that installer.
    op.install(UserAgent, UpdateRoutingControlUserAgentInstaller)

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}

/**
 * UpdateSafetyRule is the second of the two operations whose user agent is configured outside this
 * file's shared value.
 */
internal fun registerUpdateSafetyRuleMiddleware(
    config: Route53RecoveryControlConfigClient.Config,
    op: SdkHttpOperation<UpdateSafetyRuleRequest, UpdateSafetyRuleResponse>
) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Route53 Recovery Control Config"
        resolver = config.endpointResolver
    }

    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    // The named UpdateSafetyRuleUserAgentInstaller supplies the UserAgent configuration. A change
    // to awsUserAgentMetadata reaches this operation only if that installer uses it.
    op.install(UserAgent, UpdateSafetyRuleUserAgentInstaller)

    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "route53-recovery-control-config"
    }
}
