// Stand-in for the maker's runtime: HTTP headers, one value a name, names in any case.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

class Headers : TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {
    fun setMissing(name: String, value: String) {
        putIfAbsent(name, value)
    }
}
