/*
 * Holds two process flags, serialized under the key names given to nl4.
 */
package unnamed

data class SdkEnvironment(
    @field:nl4("instant_app") var isInstantApp: Boolean? = null,
    @field:nl4("is_privileged_process") var isPrivilegedProcess: Boolean = false
)
