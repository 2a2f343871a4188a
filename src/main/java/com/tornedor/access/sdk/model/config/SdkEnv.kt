/*
 * Ties each environment to its API base URL; builders default to PROD.
 */
package com.tornedor.access.sdk.model.config

enum class SdkEnv(val apiBaseUrl: String){
    STAGE("https://api.staging.sample-access.example/api/"),
    PROD("https://api.sample-access.example/api/");
}
