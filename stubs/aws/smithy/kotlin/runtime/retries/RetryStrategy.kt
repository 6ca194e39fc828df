// Stand-in for the maker's runtime: up to maxAttempts attempts, with a growing pause between them.
package aws.smithy.kotlin.runtime.retries

import kotlinx.coroutines.delay

class RetryStrategy(private val maxAttempts: Int = 3) {
    suspend fun <R> retry(policy: (Result<R>) -> Boolean, block: suspend () -> R): R {
        var attempt = 1
        while (true) {
            val result = runCatching { block() }
            if (attempt == maxAttempts || !policy(result)) return result.getOrThrow()
            delay(100L * attempt++)
        }
    }
}
