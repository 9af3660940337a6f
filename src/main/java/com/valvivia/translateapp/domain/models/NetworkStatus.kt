/*
 * Two-state connectivity value: connected or disconnected.
 */
package com.valvivia.translateapp.domain.models

enum class NetworkStatus {
    CONNECTED,
    DISCONNECTED
}
