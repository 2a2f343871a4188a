/*
 * Answers whether this is a production build by testing a lowercased string for the text prod.
 */
package com.tornedor.access.util

fun isProd(): Boolean {
    return "prod".lowercase().contains("prod")
}
