/*
 * Small builder helpers. Each one creates a default Jackson mapper, OkHttp builder or Retrofit
 * builder, applies the caller's block to it and returns the result. The mapper's block runs after
 * the unknown-field setting, so a block can change that setting again.
 */
package dsl

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Jackson mapper with the Kotlin module; fields the app's classes don't declare are skipped.
 */
fun objectMapper(block: ObjectMapper.() -> Unit): ObjectMapper =
    jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).apply(block)

/**
 * build runs after the block, so every client setting must be made inside the block.
 */
fun httpClient(block: OkHttpClient.Builder.() -> Unit): OkHttpClient =
    OkHttpClient.Builder().apply(block).build()

fun retrofitClient(block: Retrofit.Builder.() -> Unit): Retrofit =
    Retrofit.Builder().apply(block).build()
