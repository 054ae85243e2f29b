// Stand-in for the runtime's HTTP request builder.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

class HttpRequestBuilder {
    /**
     * Defaults to POST; the library's builder defaults to GET.
     */
    var method: HttpMethod = HttpMethod.POST
    val url: UrlBuilder = UrlBuilder()
    val headers: Headers = Headers()
    var body: HttpBody = HttpBody.Empty

    class UrlBuilder {
        var path: String = "/"
    }
}

fun HttpRequestBuilder.url(block: HttpRequestBuilder.UrlBuilder.() -> Unit) {
    url.apply(block)
}
