// Stand-in for the maker's runtime: an operation's serializer, deserializer and middleware, in
// the order installed.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class SdkHttpOperation<I, O>(private val serializer: HttpSerialize<I>, private val deserializer: HttpDeserialize<O>) {
    private val features = mutableListOf<Feature>()

    fun <C : Feature> install(key: FeatureKey<C>, configure: C.() -> Unit) {
        features += key.create().apply(configure)
    }

    suspend fun roundTrip(engine: HttpClientEngine, context: ExecutionContext, input: I): O {
        val send = features.foldRight<Feature, suspend (HttpRequestBuilder) -> HttpResponse>(engine::roundTrip) { feature, next ->
            { request -> feature.handle(context, request, next) }
        }
        return deserializer.deserialize(context, send(serializer.serialize(context, input)))
    }
}
