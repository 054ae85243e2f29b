// Stand-in for the runtime's execution context: carries what one operation call needs to know of itself.
package aws.smithy.kotlin.runtime.client

class ExecutionContext(val operationName: String)
