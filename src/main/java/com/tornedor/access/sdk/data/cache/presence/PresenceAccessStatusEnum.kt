/*
 * Access outcomes whose ordinals are stored in presence rows, so entry order matters.
 */
package com.tornedor.access.sdk.data.cache.presence

enum class PresenceAccessStatusEnum {
    ALLOW,
    RESTRICTED,
    DENY
}
